/*
 * Connects the fragment's layout to its fields and sends taps on ten of those views to the
 * fragment's single onClick method, and unbind undoes both. The constructor looks up each view by
 * id in the source view and casts it to the field's declared type. For each clickable view it also
 * keeps its own reference, so unbind can remove the listener later. The target reference acts as
 * the bound flag: unbind clears it first and throws if it is already null, so unbind may run once
 * per binding.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound fragment and the clickable views between construction and unbind; nothing else
 * keeps state here.
 */
public class IndexMyFragment_ViewBinding implements Unbinder {
    /**
     * Binds in layout-field order; if a required id is missing or has the wrong type, Utils throws
     * and the description string names the field and method involved, but any fields assigned
     * before that point stay set.
     */
    public IndexMyFragment_ViewBinding(final IndexMyFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every view that needs both a field and a click listener,
        // since those take two steps (find, then cast) instead of one.
        View view;
        view = Utils.findRequiredView(source, R.id.imv_set, "field 'imvSet' and method 'onClick'");
        target.imvSet = Utils.castView(view, R.id.imv_set, "field 'imvSet'", ImageView.class);
        // Kept apart from target.imvSet because unbind nulls the fragment's fields before it
        // detaches listeners, so the listener must be removed through this copy.
        imvSetView = view;
        // ButterKnife's debouncing listener ignores further clicks until the one already accepted
        // has been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same target.onClick; the fragment must tell them
                // apart by the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_info, "field 'imvInfo' and method 'onClick'");
        target.imvInfo = Utils.castView(view, R.id.imv_info, "field 'imvInfo'", ImageView.class);
        imvInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one call and
        // needs no stored reference because no listener is attached.
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", LinearLayout.class);
        target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
        target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
        target.imvIdentityIcon = Utils.findRequiredViewAsType(source, R.id.imv_identity_icon, "field 'imvIdentityIcon'", ImageView.class);
        // The id and field name are used exactly as spelled; renaming either side alone breaks the
        // lookup.
        target.imvBankkIcon = Utils.findRequiredViewAsType(source, R.id.imv_bankk_icon, "field 'imvBankkIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_user_info, "field 'relUserInfo' and method 'onClick'");
        target.relUserInfo = Utils.castView(view, R.id.rel_user_info, "field 'relUserInfo'", RelativeLayout.class);
        relUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvMechanismCollectionCount = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_collection_count, "field 'txvMechanismCollectionCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_mechanism_collection_count, "field 'relMechanismCollectionCount' and method 'onClick'");
        target.relMechanismCollectionCount = Utils.castView(view, R.id.rel_mechanism_collection_count, "field 'relMechanismCollectionCount'", RelativeLayout.class);
        relMechanismCollectionCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvCurriculumCollectionCount = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_collection_count, "field 'txvCurriculumCollectionCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_curriculum_collection_count, "field 'relCurriculumCollectionCount' and method 'onClick'");
        target.relCurriculumCollectionCount = Utils.castView(view, R.id.rel_curriculum_collection_count, "field 'relCurriculumCollectionCount'", RelativeLayout.class);
        relCurriculumCollectionCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvActivityCollectionCount = Utils.findRequiredViewAsType(source, R.id.txv_activity_collection_count, "field 'txvActivityCollectionCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_activity_collection_count, "field 'relActivityCollectionCount' and method 'onClick'");
        target.relActivityCollectionCount = Utils.castView(view, R.id.rel_activity_collection_count, "field 'relActivityCollectionCount'", RelativeLayout.class);
        relActivityCollectionCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_my_order, "field 'relMyOrder' and method 'onClick'");
        target.relMyOrder = Utils.castView(view, R.id.rel_my_order, "field 'relMyOrder'", RelativeLayout.class);
        relMyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the field is set here; adapter and layout manager setup is left to the fragment.
        target.recyclerViewMy = Utils.findRequiredViewAsType(source, R.id.recycler_view_my, "field 'recyclerViewMy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txv_common_problem, "field 'txvCommonProblem' and method 'onClick'");
        target.txvCommonProblem = Utils.castView(view, R.id.txv_common_problem, "field 'txvCommonProblem'", TextView.class);
        txvCommonProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_customer_service_center, "field 'txvCustomerServiceCenter' and method 'onClick'");
        target.txvCustomerServiceCenter = Utils.castView(view, R.id.txv_customer_service_center, "field 'txvCustomerServiceCenter'", TextView.class);
        txvCustomerServiceCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_feedback_feedback, "field 'txvFeedbackFeedback' and method 'onClick'");
        target.txvFeedbackFeedback = Utils.castView(view, R.id.txv_feedback_feedback, "field 'txvFeedbackFeedback'", TextView.class);
        txvFeedbackFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id's capital "My" must match the layout resource exactly, or the lookup fails at
        // bind time.
        target.smartRefreshLayoutIndexMy = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_index_My, "field 'smartRefreshLayoutIndexMy'", SmartRefreshLayout.class);
        target.recyclerOrderOption = Utils.findRequiredViewAsType(source, R.id.recycler_order_option, "field 'recyclerOrderOption'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the field can be cleared first, which makes a second unbind fail
        // fast instead of clearing twice.
        IndexMyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the fragment drop its view tree; after this the fragment
        // must not touch these fields until it is bound again.
        target.imvSet = null;
        target.imvInfo = null;
        target.relHead = null;
        target.imvHeadPicture = null;
        target.txvName = null;
        target.imvIdentityIcon = null;
        target.imvBankkIcon = null;
        target.relUserInfo = null;
        target.txvMechanismCollectionCount = null;
        target.relMechanismCollectionCount = null;
        target.txvCurriculumCollectionCount = null;
        target.relCurriculumCollectionCount = null;
        target.txvActivityCollectionCount = null;
        target.relActivityCollectionCount = null;
        target.relMyOrder = null;
        target.recyclerViewMy = null;
        target.txvCommonProblem = null;
        target.txvCustomerServiceCenter = null;
        target.txvFeedbackFeedback = null;
        target.smartRefreshLayoutIndexMy = null;
        target.recyclerOrderOption = null;

        // Each anonymous listener captures the fragment, so clearing them stops the views from
        // keeping it reachable; each view is nulled right after its listener is removed.
        imvSetView.setOnClickListener(null);
        imvSetView = null;
        imvInfoView.setOnClickListener(null);
        imvInfoView = null;
        relUserInfoView.setOnClickListener(null);
        relUserInfoView = null;
        relMechanismCollectionCountView.setOnClickListener(null);
        relMechanismCollectionCountView = null;
        relCurriculumCollectionCountView.setOnClickListener(null);
        relCurriculumCollectionCountView = null;
        relActivityCollectionCountView.setOnClickListener(null);
        relActivityCollectionCountView = null;
        relMyOrderView.setOnClickListener(null);
        relMyOrderView = null;
        txvCommonProblemView.setOnClickListener(null);
        txvCommonProblemView = null;
        txvCustomerServiceCenterView.setOnClickListener(null);
        txvCustomerServiceCenterView = null;
        txvFeedbackFeedbackView.setOnClickListener(null);
        txvFeedbackFeedbackView = null;
    }

    /**
     * Non-null only while bound; unbind sets it to null and uses that to detect a repeated call.
     */
    private IndexMyFragment target;

    /**
     * One reference per clickable view, used only by unbind to detach its listener.
     */
    private View imvSetView;
    private View imvInfoView;
    private View relUserInfoView;
    private View relMechanismCollectionCountView;
    private View relCurriculumCollectionCountView;
    private View relActivityCollectionCountView;
    private View relMyOrderView;
    private View txvCommonProblemView;
    private View txvCustomerServiceCenterView;
    private View txvFeedbackFeedbackView;
}
