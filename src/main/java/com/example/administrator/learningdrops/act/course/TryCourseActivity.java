/*
 * Hosts the user's audition courses as tabbed pages. onCreate binds the header and pager and
 * builds the pager adapter with titles from a string array. It then links the tab strip to the
 * pager and restores the page that was showing before the activity was recreated. Tab selection
 * jumps the pager without animation. onSaveInstanceState stores the current page index under
 * curItem for that restore.
 */
package com.example.administrator.learningdrops.act.course;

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
import com.example.administrator.learningdrops.adapter.pager.TryCoursePagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbeframe.util.StatusBarUtils;

public class TryCourseActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener,
        View.OnClickListener {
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
    @BindView(R.id.tab_layout_try_course)
    TabLayout tabLayoutTryCourse;
    @BindView(R.id.view_pager_try_course)
    NoScrollViewPager viewPagerTryCourse;

    private TryCoursePagerAdapter pagerAdapter;

    /**
     * Maps tab positions 0 to 4 directly to the same pager index with smooth scrolling off; any
     * other position leaves the pager where it is.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                viewPagerTryCourse.setCurrentItem(0, false);
                break;

            case 1:
                viewPagerTryCourse.setCurrentItem(1, false);
                break;

            case 2:
                viewPagerTryCourse.setCurrentItem(2, false);
                break;

            case 3:
                viewPagerTryCourse.setCurrentItem(3, false);
                break;

            case 4:
                viewPagerTryCourse.setCurrentItem(4, false);
                break;
        }
    }

    /**
     * Required by TabLayout.OnTabSelectedListener; reselecting or leaving a tab needs no action.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }

    /**
     * These ViewPager.OnPageChangeListener callbacks are registered but do nothing, since
     * setupWithViewPager already keeps the tabs in step with page changes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_try_course);
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        // This title is replaced below by my_audition, which is the one the user sees.
        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvRight.setText(R.string.screen);

        tabLayoutTryCourse.addOnTabSelectedListener(this);
        viewPagerTryCourse.addOnPageChangeListener(this);

        pagerAdapter = new TryCoursePagerAdapter(this, getSupportFragmentManager(), viewPagerTryCourse.getId());
        viewPagerTryCourse.setAdapter(pagerAdapter);

        final String[] title = getResources().getStringArray(R.array.my_try_course);
        pagerAdapter.setTitles(title);

        // Linking after the adapter and titles are set lets the tab strip build its tabs from the
        // adapter's page titles.
        tabLayoutTryCourse.setupWithViewPager(viewPagerTryCourse);

        txvIncHeadCenterTitle.setText(R.string.my_audition);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPagerTryCourse.setOffscreenPageLimit(4);
        // Restores the saved page, falling back to page 0 on a fresh start or if the key is
        // missing.
        int type = savedInstanceState == null ? 0 : savedInstanceState.getInt("curItem", 0);

        viewPagerTryCourse.setCurrentItem(type, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curItem", viewPagerTryCourse.getCurrentItem());
    }
}
