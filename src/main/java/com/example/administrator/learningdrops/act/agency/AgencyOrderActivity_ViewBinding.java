/*
 * Wires AgencyOrderActivity's @BindView fields to views found in a root view, and routes back-icon
 * clicks to onClick. The back icon is both a field and a click target, so it is looked up once,
 * cast into the field and given the listener. unbind clears every field and the listener, and can
 * run only once.
 */
package com.example.administrator.learningdrops.act.agency;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;

public class AgencyOrderActivity_ViewBinding implements Unbinder {

    private AgencyOrderActivity target;

    private View headLeftView;

    public AgencyOrderActivity_ViewBinding(final AgencyOrderActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' " +
                "and " +
                "method 'onClick'");
        // castView checks the view already found against ImageView instead of searching for it
        // again.
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        headLeftView = view;
        // Debounced so that quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tabLayoutOrder'", TabLayout.class);
        target.viewPagerCollection = Utils.findRequiredViewAsType(source, R.id.view_pager_collection, "field 'viewPagerCollection'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        AgencyOrderActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.tabLayoutOrder = null;
        target.viewPagerCollection = null;

        // headLeftView is the same view as imvIncHeadLeft, so the listener is detached through
        // this reference after the field was nulled above.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
    }
}
