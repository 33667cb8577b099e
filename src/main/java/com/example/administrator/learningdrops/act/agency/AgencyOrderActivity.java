/*
 * Shows an agency's orders in five pager pages, one fragment per order status, with the tabs
 * linked to the pager. onCreate reads a day offset and an agency id from the bundle, derives start
 * and end date strings for the query window, and restores the selected page after recreation. The
 * values are exposed through the AgencyInfo methods: getName returns the start date, getImageUrl
 * the end date and getCount the agency id.
 */
package com.example.administrator.learningdrops.act.agency;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.model.AgencyInfo;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderAlreadyFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderCompleteFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderRefundFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderTotalFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderWaitFragment;
import com.example.administrator.learningdrops.adapter.pager.DynamicPagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AgencyOrderActivity extends BaseActivity implements
        TabLayout.OnTabSelectedListener,
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        AgencyInfo {

    private static final String TAG = AgencyOrderActivity.class.getName();

    @BindView(R.id.imv_inc_head_left)
    ImageView        imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView         txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView        imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView         txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout   relIncHeadContent;
    @BindView(R.id.tab_layout_order)
    TabLayout        tabLayoutOrder;
    @BindView(R.id.view_pager_collection)
    NoScrollViewPager viewPagerCollection;

    /**
     * Stays null when no bundle was passed, and becomes 0 when a bundle lacks the "agencyId" key.
     */
    private Integer agencyId;
    /**
     * Both dates stay null if formatting throws, and the AgencyInfo getters then return null.
     */
    private String startDate;
    private String endDate;

    /**
     * 1 selects the yesterday title and window; every other value, including the default 0,
     * selects today's.
     */
    private int dayOffset = 0;

    private DynamicPagerAdapter orderPagerAdapter;

    /**
     * List order is page order: position 0 is the total list and position 4 refunds, matching the
     * cases in onTabSelected. Titles come from R.array.my_order in the same order.
     */
    private List<String> buildFragmentNames() {
        List<String> collectionNameList = new ArrayList<>();
        collectionNameList.add(AgencyOrderTotalFragment.class.getName());
        collectionNameList.add(AgencyOrderWaitFragment.class.getName());
        collectionNameList.add(AgencyOrderAlreadyFragment.class.getName());
        collectionNameList.add(AgencyOrderCompleteFragment.class.getName());
        collectionNameList.add(AgencyOrderRefundFragment.class.getName());
        return collectionNameList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_list);
        ButterKnife.bind(this);

        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);

        tabLayoutOrder.addOnTabSelectedListener(this);
        viewPagerCollection.addOnPageChangeListener(this);
        orderPagerAdapter = new DynamicPagerAdapter(getSupportFragmentManager(), viewPagerCollection);
        viewPagerCollection.setAdapter(orderPagerAdapter);

        orderPagerAdapter.setFragments(buildFragmentNames(), getResources().getStringArray(R.array.my_order));
        // Tabs are linked after the adapter holds its pages, so setupWithViewPager can create the
        // tabs from them.
        tabLayoutOrder.setupWithViewPager(viewPagerCollection);

        Bundle args = getBundleArgs();
        if (args != null) {
            dayOffset = args.getInt("day", 0);
            agencyId = args.getInt("agencyId", 0);
        }
        txvIncHeadCenterTitle.setText(dayOffset == 0 ? R.string.today_order
                : R.string.yesterday_order_num);

        // Any exception is only logged, leaving both date fields null.
        try {
            // With dayOffset 1 the window runs from addDaysFormatted(-1, 2) to formatNow(2);
            // otherwise it runs from formatNow(2) to addDaysFormatted(1, 2). formatString then
            // converts each string from format 2 to format 6.
            startDate = TimeUtils.formatString(dayOffset == 1
                    ? TimeUtils.addDaysFormatted(-1, 2) : TimeUtils.formatNow
                    (2), 2, 6);
            endDate = TimeUtils.formatString(dayOffset == 1
                    ? TimeUtils.formatNow(2) : TimeUtils.addDaysFormatted(1, 2), 2, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restores the page stored by onSaveInstanceState, and a fresh start opens page 0; the
        // switch is made without animation.
        int pagePosition = savedInstanceState == null ? 0: savedInstanceState.getInt
                ("curItemPosition", 0);
        viewPagerCollection.setCurrentItem(pagePosition, false);
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putInt("curItemPosition", viewPagerCollection.getCurrentItem());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each of the five tab positions moves the pager to the same index without a scroll
        // animation; any other position is ignored.
        switch (tab.getPosition()) {
            case 0:
                viewPagerCollection.setCurrentItem(0, false);
                break;
            case 1:
                viewPagerCollection.setCurrentItem(1, false);
                break;
            case 2:
                viewPagerCollection.setCurrentItem(2, false);
                break;
            case 3:
                viewPagerCollection.setCurrentItem(3, false);
                break;
            case 4:
                viewPagerCollection.setCurrentItem(4, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Returns the start date string built in onCreate.
     */
    @Override
    public String getName() {
        return startDate;
    }

    /**
     * Returns the end date string built in onCreate.
     */
    @Override
    public String getImageUrl() {
        return endDate;
    }

    /**
     * Returns the agency id, which may be null or 0 as described on the field.
     */
    @Override
    public Integer getCount() {
        return agencyId;
    }
}
