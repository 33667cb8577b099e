/*
 * Connects AgencyCustomerActivity's @BindView fields and its back-icon click to views found in a
 * given root view, and undoes this in unbind. The constructor looks up each required id, casts the
 * view to the field's type and assigns it straight into the activity's fields, which is why those
 * fields are not private. unbind nulls the fields, detaches the click listener, and may run only
 * once.
 */
package com.example.administrator.learningdrops.act.agency;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyCustomerActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private AgencyCustomerActivity target;

    /**
     * The back icon has no field in the activity, so the view is kept here only so its listener
     * can be removed later.
     */
    private View headLeftView;

    public AgencyCustomerActivity_ViewBinding(final AgencyCustomerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or has another type, and
        // the quoted text names the field in that error.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.txvMyCustomerCount = Utils.findRequiredViewAsType(source, R.id.txv_my_customer_count, "field 'txvMyCustomerCount'", TextView.class);
        target.recyclerViewCustomer = Utils.findRequiredViewAsType(source, R.id.recycler_view_customer, "field 'recyclerViewCustomer'", RecyclerView.class);
        target.refreshLayoutCustomer = Utils.findRequiredViewAsType(source, R.id.refresh_layout_customer, "field 'refreshLayoutCustomer'", SmartRefreshLayout.class);
        target.txvMyFansHint = Utils.findRequiredViewAsType(source, R.id.txv_my_fans_hint, "field 'txvMyFansHint'", TextView.class);
        target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
        headLeftView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClick, and
        // with it onBackPressed, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgencyCustomerActivity target = this.target;
        // A second call throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.relIncHeadContent = null;
        target.txvMyCustomerCount = null;
        target.recyclerViewCustomer = null;
        target.refreshLayoutCustomer = null;
        target.txvMyFansHint = null;
        target.imvHeadPicture = null;

        headLeftView.setOnClickListener(null);
        headLeftView = null;
    }
}
