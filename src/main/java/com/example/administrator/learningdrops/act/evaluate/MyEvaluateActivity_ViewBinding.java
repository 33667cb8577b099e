/*
 * Attaches MyEvaluateActivity's header, tab strip and pager views to its fields, and sends clicks
 * on the left header icon to its onClick through a debouncing listener. That icon is also kept in
 * its own field so unbind can detach the listener after the activity's fields are cleared. unbind
 * nulls every bound field and may be called only once.
 */
package com.example.administrator.learningdrops.act.evaluate;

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

public class MyEvaluateActivity_ViewBinding implements Unbinder {
	private MyEvaluateActivity target;

	private View viewIncHeadLeft;

	public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
		this.target = target;

		View view;
		// Fetched as a plain View first so the same reference can be cast into the field and also
		// given the click listener.
		view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
		target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
		viewIncHeadLeft = view;
		// The debouncing listener filters out rapid repeated taps, so a quick double tap does not
		// call onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
		target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
		target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
		target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
		target.tabLayoutMyEvaluate = Utils.findRequiredViewAsType(source, R.id.tab_layout_my_evaluate, "field 'tabLayoutMyEvaluate'", TabLayout.class);
		// A view of another type under this id fails here with an exception that names the field.
		target.viewPagerCollection = Utils.findRequiredViewAsType(source, R.id.view_pager_collection, "field 'viewPagerCollection'", NoScrollViewPager.class);
	}

	@Override
	public void unbind() {
		MyEvaluateActivity target = this.target;
		// A repeated unbind throws rather than running the teardown twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imvIncHeadLeft = null;
		target.txvIncHeadCenterTitle = null;
		target.imvIncHeadRight = null;
		target.txvRight = null;
		target.relIncHeadContent = null;
		target.tabLayoutMyEvaluate = null;
		target.viewPagerCollection = null;

		// Uses the kept reference because target.imvIncHeadLeft was already set to null above.
		viewIncHeadLeft.setOnClickListener(null);
		viewIncHeadLeft = null;
	}
}
