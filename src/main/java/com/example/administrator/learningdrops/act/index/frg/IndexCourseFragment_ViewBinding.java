/*
 * Connects IndexCourseFragment's annotated fields to the views of its inflated layout and routes
 * clicks on three of them to the fragment's onClick. The constructor looks up each view by ID in
 * the given root and throws if it is missing or has the wrong type; the message names the field
 * involved. unbind reverses this: it nulls every field and detaches the click listeners it set,
 * and it can run only once.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexCourseFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null marks the binding as released.
     */
    private IndexCourseFragment target;
    /**
     * The three clickable views are kept here so unbind can remove their listeners even after the
     * fragment fields are nulled.
     */
    private View imvIncHeadRightView;
    private View relIndexLeftView;
    private View relIndexCenterView;
    @UiThread
    public IndexCourseFragment_ViewBinding(IndexCourseFragment target, View source) {
        this.target = target;
        target.imvIncHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_left, "field " +
            "'imvIncHeadLeft'", ImageView.class);
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title,
            "field 'txvIncHeadCenterTitle'", TextView.class);
        View view;
        // Clickable views are first found as a plain View and cast afterwards, because the same
        // view also gets a click listener; the error message names both the field and the method
        // that need it.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method " +
            "'onClick'");
        target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'",
            ImageView.class);
        imvIncHeadRightView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // re-enabled on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'",
            TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field " +
            "'relIncHeadContent'", RelativeLayout.class);
        target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field " +
            "'txvIndexLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method " +
            "'onClick'");
        target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'",
            RelativeLayout.class);
        relIndexLeftView = view;
        // Same routing as the search icon; onClick tells the three views apart by their IDs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field " +
            "'txvIndexCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method " +
            "'onClick'");
        target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'",
            RelativeLayout.class);
        relIndexCenterView = view;
        // Same routing for the city label; onClick opens the city selector for this ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in one step.
        target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field " +
            "'spinnerIndexRight'", Spinner.class);
        target.recyclerViewCurriculumSelection = Utils.findRequiredViewAsType(source,
            R.id.recycler_view_curriculum_selection, "field 'recyclerViewCurriculumSelection'",
            RecyclerView.class);
        target.smartRefreshLayoutIndexCurriculum = Utils.findRequiredViewAsType(source,
            R.id.smart_refresh_layout_index_curriculum, "field 'smartRefreshLayoutIndexCurriculum'",
            SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexCourseFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the check above fails on any later call.
        this.target = null;
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.txvIndexLeft = null;
        target.relIndexLeft = null;
        target.txvIndexCenter = null;
        target.relIndexCenter = null;
        target.spinnerIndexRight = null;
        target.recyclerViewCurriculumSelection = null;
        target.smartRefreshLayoutIndexCurriculum = null;
        // Each listener is detached before its reference is dropped, so the views stop pointing
        // back to the fragment through the click handlers.
        imvIncHeadRightView.setOnClickListener(null);
        imvIncHeadRightView = null;
        relIndexLeftView.setOnClickListener(null);
        relIndexLeftView = null;
        relIndexCenterView.setOnClickListener(null);
        relIndexCenterView = null;
    }
}
