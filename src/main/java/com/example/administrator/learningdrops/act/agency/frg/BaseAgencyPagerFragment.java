/*
 * Gives the agency tabs a switchListener. attachListener stores the attaching context as
 * AgencyInfo and throws a RuntimeException if the context is not one, so the field is set once
 * attachment succeeds.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.content.Context;

import com.example.administrator.learningdrops.act.agency.model.AgencyInfo;
import com.example.administrator.learningdrops.base.BasePagerFragment;

public class BaseAgencyPagerFragment extends BasePagerFragment {
    protected AgencyInfo switchListener;

    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        if (context instanceof AgencyInfo) {
            switchListener = (AgencyInfo) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SwitchFrgListener");
        }
    }

}
