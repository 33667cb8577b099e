/*
 * Sets the fragment's RecyclerView and SmartRefreshLayout fields from the inflated layout by id,
 * and throws if either view is missing or of another type. unbind nulls both fields and works only
 * once. Clearing target first makes a second call throw IllegalStateException.
 */
package com.example.administrator.learningdrops.act.collect.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyCollectFragment_ViewBinding implements Unbinder {
    private AgencyCollectFragment target;

    public AgencyCollectFragment_ViewBinding(AgencyCollectFragment target, View source) {
        this.target = target;

        // Both lookups run at construction, so the layout inflated in onCreateView must contain
        // both ids.
        target.recyclerViewMmCollection = Utils.findRequiredViewAsType(source, R.id.recycler_view_mm_collection, "field 'recyclerViewMmCollection'", RecyclerView.class);
        target.refreshLayoutMmCollection = Utils.findRequiredViewAsType(source, R.id.refresh_layout_mm_collection, "field 'refreshLayoutMmCollection'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AgencyCollectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewMmCollection = null;
        target.refreshLayoutMmCollection = null;
    }
}
