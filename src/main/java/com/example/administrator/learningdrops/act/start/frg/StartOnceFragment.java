/*
 * Inflates the first guide page's layout without attaching it, since the fragment manager adds the
 * returned view to the pager's container.
 */
package com.example.administrator.learningdrops.act.start.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BasePagerFragment;

public class StartOnceFragment extends BasePagerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start_once, container, false);
    }
}
