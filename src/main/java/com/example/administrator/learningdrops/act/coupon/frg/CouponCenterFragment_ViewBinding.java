/*
 * Fills CouponCenterFragment's three view fields from an inflated layout, and clears them again on
 * unbind. Each lookup fails at once if the id is missing from the layout or the view has another
 * type.
 */
package com.example.administrator.learningdrops.act.coupon.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class CouponCenterFragment_ViewBinding implements Unbinder {
    private CouponCenterFragment target;

    @UiThread
    public CouponCenterFragment_ViewBinding(CouponCenterFragment target, View source) {
        this.target = target;

        target.recyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_view_coupon, "field 'recyclerViewCoupon'", RecyclerView.class);
        target.aviCoupon = Utils.findRequiredViewAsType(source, R.id.avi_coupon, "field 'aviCoupon'", AVLoadingIndicatorView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponCenterFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewCoupon = null;
        target.aviCoupon = null;
        target.refreshLayout = null;
    }
}
