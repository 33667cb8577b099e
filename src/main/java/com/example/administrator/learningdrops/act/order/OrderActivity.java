/*
 * Shows the user's orders in tabs backed by a ViewPager of fragments, with a header title naming
 * the current tab plus any active time filter. Tabs and pager are linked both ways, and the
 * current page is saved across recreation under "curItemPosition". The header's right text opens a
 * filter dialog: a preset sets startTime, endTime and the label directly, while the custom option
 * opens a picker screen whose result arrives in onActivityResult. After either path, each fragment
 * implementing ActionCallback is told to reload, and the range is exposed through the LabelledItem
 * getters getName2 and getImageUrl.
 */
package com.example.administrator.learningdrops.act.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.example.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.example.administrator.learningdrops.adapter.pager.OrderPagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.dialog.ScreenDialogFragment;
import com.example.administrator.learningdrops.dialog.ScreenListDialogFragment;
import com.example.administrator.learningdrops.entity.ScreenListEntity;
import com.example.administrator.learningdrops.interfaces.ActionCallback;
import com.example.administrator.learningdrops.interfaces.LabelledItem;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 Activity.
 */
public class OrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
    ViewPager.OnPageChangeListener, View.OnClickListener, LabelledItem {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.tab_layout_order)
    TabLayout tabLayoutOrder;
    @BindView(R.id.view_pager_collection)
    NoScrollViewPager viewPagerCollection;
    private OrderPagerAdapter pagerAdapter;

    /**
     * The active filter range as formatted strings; both are null when no filter is set.
     */
    private String startTime, endTime;
    /**
     * Index of the last filter row picked, handed back to the dialog when it reopens.
     */
    private int screenPosition;
    private String screenLabel;

    /**
     * Maps the page index to its status name and appends the filter label in parentheses; e.g.
     * page 1 with the seven-day label gives the pending-payment name followed by the seven-day
     * name in brackets, and any index above 3 falls to the refund name.
     */
    private void updateTitle(int current) {
        String str = StringUtils.isEmpty(screenLabel) ? ""
            : "(" + screenLabel + ")";
        txvIncHeadCenterTitle.setText(
            (current == 0 ? getString(R.string.whole)
                : current == 1 ? getString(R.string.pending_payment)
                    : current == 2 ? getString(R.string.already_paid)
                        : current == 3 ? getString(R.string.completed) : getString(R.string.refund_1))
                + str);
    }

    private void showScreenDialog() {
        ScreenListDialogFragment dialog = ScreenListDialogFragment
            .newInstance(this, getSupportFragmentManager());

        if (null != dialog) {
            // Places the dialog at the bottom edge of the header, so it opens below the title bar.
            dialog.setYOffset(relIncHeadContent.getBottom());
            dialog.setOrderType(screenPosition);
            dialog.setEntities(buildScreenList());

            dialog.setItemListener(new ScreenDialogAdapter.OnItemSelectedListener() {
                @Override
                public void onScreenSelected(int position, Object object) {
                    // The position is stored before the row is checked, so it is updated for the
                    // custom row too.
                    screenPosition = position;
                    ScreenListEntity entity = (ScreenListEntity) object;

                    if (null != entity) {
                        // Row 4 leaves the filter fields untouched here; its range arrives later
                        // through onActivityResult.
                        if (entity.getPosition() != 4) { // 指定时间按钮的下标为 4;
                            switch (entity.getPosition()) {
                                case 0: // "全部"
                                    screenLabel = null;
                                    startTime = null;
                                    endTime = null;
                                    break;

                                case 1: // 近七天
                                    screenLabel = getString(R.string.seven_day);
                                    // Start is seven days before now and end is now, both in the
                                    // same format code 6 that onActivityResult uses.
                                    startTime = TimeUtils.addDaysFormatted(-7, 6);
                                    endTime = TimeUtils.formatNow(6);
                                    break;
                                case 2: // 一个月来
                                    screenLabel = getString(R.string.one_month);
                                    startTime = TimeUtils.addMonthsFormattedFromNow(-1, 6);
                                    endTime = TimeUtils.formatNow(6);
                                    break;
                                case 3: // 三个月内
                                    screenLabel = getString(R.string.three_month);
                                    startTime = TimeUtils.addMonthsFormattedFromNow(-3, 6);
                                    endTime = TimeUtils.formatNow(6);
                                    break;
                            }

                            // Only the page on screen is retitled here; other pages pick up the
                            // label through onPageSelected.
                            updateTitle(viewPagerCollection.getCurrentItem());
                            refreshFragments();

                        } else {
                            // Request code 1246 is matched in onActivityResult; the picker
                            // fragment's class name is passed along to the OtherActivity screen.
                            navigateForResult(OtherActivity.class, 1246,
                                CustomTimeFragment.class.getName(), null);
                        }
                    }

                    // Runs after every pick, preset or custom, passing whether the activity is
                    // resumed.
                    dialog.dismissSafely(isActivityResumed());
                }
            });

            dialog.showDialog(getSupportFragmentManager(),
                ScreenDialogFragment.class.getName(), isActivityResumed());
        }
    }

    private void refreshFragments() {
        // Walks every fragment the manager holds, not just the visible page, so each tab reloads
        // with the new range.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            if (null != fragment && fragment instanceof ActionCallback) {
                ((ActionCallback) fragment).onAction();
            }
        }
    }

    /**
     * The number given with each row must match the cases in onScreenSelected, with 4 reserved for
     * the custom range.
     */
    private ArrayList<ScreenListEntity> buildScreenList() {
        ArrayList<ScreenListEntity> entities = new ArrayList<>();

        entities.add(new ScreenListEntity(getString(R.string.whole), 0));
        entities.add(new ScreenListEntity(getString(R.string.seven_day), 1));
        entities.add(new ScreenListEntity(getString(R.string.one_month), 2));
        entities.add(new ScreenListEntity(getString(R.string.three_month), 3));
        entities.add(new ScreenListEntity(getString(R.string.custom_time), 4));

        return entities;
    }

    /**
     * These getters carry the filter range: this one returns the start and getImageUrl the end,
     * both null when no filter is set.
     */
    @Override
    public String getName2() {
        return startTime;
    }

    @Override
    public String getImageUrl() {
        return endTime;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // 1246 must match the request code passed to navigateForResult in
                // showScreenDialog.
                case 1246:
                    if (null != data) {
                        try {
                            // A missing extra reads as 0 millis; if formatting throws, the
                            // previous range is kept while the label and refresh below still run.
                            startTime = TimeUtils.formatMillis(data.getLongExtra("start_time", 0),
                                6);
                            endTime = TimeUtils.formatMillis(data.getLongExtra("end_time", 0),
                                6);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The label is the literal custom text rather than a string resource.
                        screenLabel = "自定义";
                        refreshFragments();
                        updateTitle(viewPagerCollection.getCurrentItem());
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 点击事件(左侧返回键和右侧筛选键)
     *
     * @param v view.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.txv_right})
    @Override
    public void onClick(View v) {
        // Only the back arrow and the filter text are bound to this handler through the
        // annotation.
        switch (v.getId()) {
            case R.id.imv_inc_head_left: // 左侧返回键
                onBackPressed();
                break;

            case R.id.txv_right: // 筛选
                showScreenDialog();
                break;

            default:
                break;
        }
    }

    /**
     * 初始化界面和数据.
     *
     * @param savedInstanceState 在 onSaveInstanceState 方法中保存的数据信息.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);

        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);

        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvRight.setText(R.string.screen);

        tabLayoutOrder.addOnTabSelectedListener(this);
        viewPagerCollection.addOnPageChangeListener(this);
        pagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager(),
            viewPagerCollection.getId());
        viewPagerCollection.setAdapter(pagerAdapter);
        pagerAdapter.setTitles(getResources().getStringArray(R.array.my_order));
        tabLayoutOrder.setupWithViewPager(viewPagerCollection);

        Bundle bundle;

        Intent intent = getIntent();
        int state = 0;

        // The starting tab comes from the launching Intent's bundle, and a page saved before
        // recreation takes precedence over it.
        if (null != intent && null != (bundle = intent.getBundleExtra(BundleKeys.getKeyName(0)))) {
            state = bundle.getInt("state", 0); // 获得传递过来的订单状态
        }

        if (null != savedInstanceState) {
            state = savedInstanceState.getInt("curItemPosition", state);
        }

        // Uses the same status names as updateTitle, without a filter label, since none is chosen
        // at creation.
        txvIncHeadCenterTitle.setText(
            state == 0 ? R.string.whole
                : state == 1 ? R.string.pending_payment
                    : state == 2 ? R.string.already_paid
                        : state == 3 ? R.string.completed : R.string.refund_1);

        // Retains four pages on each side of the current one, so with five tabs every order
        // fragment stays alive and is reached by refreshFragments.
        viewPagerCollection.setOffscreenPageLimit(4);
        viewPagerCollection.setCurrentItem(state, false);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the title in step with the shown page, including the filter label.
        updateTitle(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to restore the same tab.
        outState.putInt("curItemPosition", viewPagerCollection.getCurrentItem());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each tab moves the pager to the same index without animation; positions beyond 4 are
        // ignored.
        switch (tab.getPosition()) {
            case 0: // 全部
                viewPagerCollection.setCurrentItem(0, false);
                break;

            case 1: // 待支付
                viewPagerCollection.setCurrentItem(1, false);
                break;

            case 2: // 已付款
                viewPagerCollection.setCurrentItem(2, false);
                break;

            case 3: // 已完成
                viewPagerCollection.setCurrentItem(3, false);
                break;

            case 4: // 已退款
                viewPagerCollection.setCurrentItem(4, false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
