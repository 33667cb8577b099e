/*
 * Looks up MyCouponFragment's six view fields by id when constructed, and nulls them again on
 * unbind. Each lookup fails at once if the id is absent from the layout or the view has another
 * type, so the layout and these fields must stay in step.
 */
package com.example.administrator.learningdrops.act.coupon.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 我的优惠券
 */
public class MyCouponFragment_ViewBinding implements Unbinder {
    private MyCouponFragment target;

    @UiThread
    public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
        this.target = target;

        // The description string passed with each lookup names the field in the failure message.
        target.txvCouponTotalHint = Utils.findRequiredViewAsType(source, R.id.txv_coupon_total_hint, "field 'txvCouponTotalHint'", TextView.class);
        target.txvCouponTotal = Utils.findRequiredViewAsType(source, R.id.txv_coupon_total, "field 'txvCouponTotal'", TextView.class);
        target.lilTop = Utils.findRequiredViewAsType(source, R.id.lil_top, "field 'lilTop'", LinearLayout.class);
        target.recyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_view_coupon, "field 'recyclerViewCoupon'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.aviCoupon = Utils.findRequiredViewAsType(source, R.id.avi_coupon, "field 'aviCoupon'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvCouponTotalHint = null;
        target.txvCouponTotal = null;
        target.lilTop = null;
        target.recyclerViewCoupon = null;
        target.refreshLayout = null;
        target.aviCoupon = null;
    }
}
