/*
 * Shows the last guide page, whose button clears the flag under key 7 and opens IndexActivity.
 * StartActivity reads that same flag, so later launches go straight to the advert.
 */
package com.example.administrator.learningdrops.act.start.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.util.BroadcastHelper;

public class StartThirdFragment extends BasePagerFragment implements View.OnClickListener {

    @BindView(R.id.imb_start_app)
    ImageButton imbStartApp;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound button field is valid only
     * between those two calls.
     */
    Unbinder unbinder;

    @OnClick({ R.id.imb_start_app })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_start_app: {
                // Guide pages are only shown until the user finishes them once
                BroadcastHelper.putBoolean2(getContext(), BundleKeys.getKeyName(7), false);
                // The flag is written before launching, so the guide is skipped next time even if
                // this screen is closed right after.
                launchActivityAndFinish(IndexActivity.class, null, true);
            }
            break;
            default:
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_third, container, false);
        // Binding again whenever the pager rebuilds this page's view keeps imbStartApp pointing at
        // the current view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls imbStartApp and removes its click listener.
        unbinder.unbind();
    }
}
