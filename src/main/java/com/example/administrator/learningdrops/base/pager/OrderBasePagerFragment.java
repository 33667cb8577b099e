/*
 * Base pager fragment for the order tabs: it captures its host while attaching and hands it out
 * through getListener, and it takes reload requests as an ActionCallback.
 */
package com.example.administrator.learningdrops.base.pager;

import android.content.Context;

import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.interfaces.ActionCallback;
import com.example.administrator.learningdrops.interfaces.LabelledItem;

/**
 * Base of the order tabs: the host gives the time filter through LabelledItem (getName2 is the
 * start, getImageUrl the end, both null when unfiltered) and tells the tabs to reload through
 * onAction.
 */
public class OrderBasePagerFragment extends BasePagerFragment implements ActionCallback {
    private LabelledItem listener;

    @Override
    protected void attachListener(Context context) {
        super.attachListener(context);
        // Throws at attach time when the host lacks LabelledItem, so getListener never returns a
        // host of the wrong type; before attachListener runs, listener is null.
        if (context instanceof LabelledItem) {
            listener = (LabelledItem) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement LabelledItem");
        }
    }

    public LabelledItem getListener() {
        return listener;
    }

    /**
     * Empty here, so calling onAction on this class itself reloads nothing.
     */
    @Override
    public void onAction() {
    }
}
