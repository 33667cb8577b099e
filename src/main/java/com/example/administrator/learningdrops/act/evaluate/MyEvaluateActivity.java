/*
 * Shows a two-tab evaluation screen: a tab strip drives a pager whose fragments come from
 * EvaluatePagerAdapter, under a header whose left icon acts as back. onCreate binds views, fills
 * the header, builds the pager and links it to the tabs. The visible page index is written to the
 * state bundle under "curItemPosition" in onSaveInstanceState and read back in the next onCreate,
 * so a recreated screen reopens on the same tab.
 */
package com.example.administrator.learningdrops.act.evaluate;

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
import com.example.administrator.learningdrops.adapter.pager.EvaluatePagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbeframe.util.StatusBarUtils;

/**
 * 我的评价
 */
public class MyEvaluateActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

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
	@BindView(R.id.tab_layout_my_evaluate)
	TabLayout tabLayoutMyEvaluate;
	@BindView(R.id.view_pager_collection)
	NoScrollViewPager viewPagerCollection;

	private EvaluatePagerAdapter pagerAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_my_evaluate);
		// Binding must come before any use of the annotated fields below, which are null until
		// then.
		ButterKnife.bind(this);
		StatusBarUtils.applyDefaultColor(this);
		StatusBarUtils.addPaddingTop(this, relIncHeadContent);

		imvIncHeadRight.setVisibility(View.GONE);
		txvIncHeadCenterTitle.setText(R.string.my_evaluate);
		tabLayoutMyEvaluate.addOnTabSelectedListener(this);
		pagerAdapter = new EvaluatePagerAdapter(this, this.getSupportFragmentManager(), viewPagerCollection.getId());
		pagerAdapter.setTitles(getResources().getStringArray(R.array.my_evaluate));
		viewPagerCollection.setAdapter(pagerAdapter);
		// Linked after setAdapter so the tab strip is built from the adapter's pages.
		tabLayoutMyEvaluate.setupWithViewPager(viewPagerCollection);
		// A limit of 2 keeps up to two pages on each side of the current one alive, so with two
		// tabs neither page is torn down when switching.
		viewPagerCollection.setOffscreenPageLimit(2);

		int curItem = 0;
		// Only a recreated activity has a bundle, so a first launch opens on page 0. The key must
		// match the one used in onSaveInstanceState.
		if (savedInstanceState != null) {
			curItem = savedInstanceState.getInt("curItemPosition", 0);
		}
		// Passing false jumps straight to the page without the scroll animation.
		viewPagerCollection.setCurrentItem(curItem, false);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("curItemPosition", viewPagerCollection.getCurrentItem());
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Only positions 0 and 1 are mapped to pages, and any other tab position leaves the pager
		// unchanged.
		switch (tab.getPosition()) {
			case 0:
				viewPagerCollection.setCurrentItem(0);
				break;
			case 1:
				viewPagerCollection.setCurrentItem(1);
				break;
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	@OnClick({R.id.imv_inc_head_left})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imv_inc_head_left:
				// The header's back icon behaves the same as the system back key.
				onBackPressed();
				break;
		}
	}
}
