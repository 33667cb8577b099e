/*
 * Shows the user's collected items as three tabs over a NoScrollViewPager. onCreate builds the
 * pager adapter with the fragment manager and the pager id, and gives it the tab titles. It then
 * links the TabLayout to the pager and jumps to the page named in the launch arguments. The back
 * arrow is the only click this activity handles.
 */
package com.example.administrator.learningdrops.act.collect;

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
import com.example.administrator.learningdrops.adapter.pager.CollectPagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbeframe.util.StatusBarUtils;

/**
 * 我的收藏：课程、机构、活动三个标签页，"collection_type"（0课程 1机构 2活动）决定打开哪一页。
 */
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.tab_layout_collection)
    TabLayout tabLayoutCollection;
    @BindView(R.id.view_pager_collection)
    NoScrollViewPager viewPagerCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.my_collection);

        CollectPagerAdapter pagerAdapter = new CollectPagerAdapter(this, getSupportFragmentManager(),
                viewPagerCollection.getId());
        viewPagerCollection.setAdapter(pagerAdapter);
        // Titles are set before setupWithViewPager, because that call creates the tabs from the
        // adapter's page titles at that moment.
        pagerAdapter.setTitles(getResources().getStringArray(R.array.my_collection));
        tabLayoutCollection.setupWithViewPager(viewPagerCollection);

        // With no arguments, or with arguments that lack the key, the first page opens.
        int type = 0;
        Bundle bundle = getBundleArgs();
        if (bundle != null) {
            type = bundle.getInt("collection_type", 0);
        }
        // A limit of 2 keeps every page of a three-page pager alive from any position. For
        // example, on page 0 pages 1 and 2 stay created, so switching tabs does not rebuild their
        // fragments.
        viewPagerCollection.setOffscreenPageLimit(2);
        // Passing false jumps without animation. ViewPager clamps an out-of-range index, so a type
        // past the last page opens the last page.
        viewPagerCollection.setCurrentItem(type, false);
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }
}
