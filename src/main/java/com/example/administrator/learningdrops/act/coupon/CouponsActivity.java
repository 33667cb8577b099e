/*
 * Hosts two coupon tabs on one screen. onCreate binds the views, styles the status bar and header,
 * then fills the pager with two fragments and links the tab strip to that pager. The header's left
 * icon leads back, and the right icon is hidden.
 */
package com.example.administrator.learningdrops.act.coupon;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.coupon.frg.CouponCenterFragment;
import com.example.administrator.learningdrops.act.coupon.frg.MyCouponFragment;
import com.example.administrator.learningdrops.adapter.pager.DynamicPagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbeframe.util.StatusBarUtils;

import java.util.Arrays;

/**
 * 优惠券：我的优惠券和领券中心两个标签页。
 */
public class CouponsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.tab_layout_coupon)
    TabLayout tabLayoutCoupon;
    @BindView(R.id.view_pager_coupon)
    NoScrollViewPager viewPagerCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.my_coupon);

        // The adapter receives the pager as well as the fragment manager, and it is set on the
        // pager before it gets its pages.
        DynamicPagerAdapter pagerAdapter = new DynamicPagerAdapter(getSupportFragmentManager(), viewPagerCoupon);
        viewPagerCoupon.setAdapter(pagerAdapter);
        // Pages are given as class names, paired by index with the titles array. Index 0 is
        // MyCouponFragment and index 1 is CouponCenterFragment, so my_coupon_tabs must list its
        // titles in that order.
        pagerAdapter.setFragments(Arrays.asList(MyCouponFragment.class.getName(), CouponCenterFragment.class.getName()),
                getResources().getStringArray(R.array.my_coupon_tabs));
        // TabLayout builds its tabs from the pager's adapter, so this runs last, after the pages
        // exist.
        tabLayoutCoupon.setupWithViewPager(viewPagerCoupon);
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back icon is bound to this listener; other ids fall through with no effect.
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }
}
