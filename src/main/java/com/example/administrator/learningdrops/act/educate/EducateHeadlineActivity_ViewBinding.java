/*
 * Connects EducateHeadlineActivity's seven view fields and its back-arrow click to views in the
 * given source, and undoes both in unbind. The back arrow is looked up once and serves as both the
 * imvIncHeadLeft field and the click target. leftView keeps that view so unbind can remove the
 * listener after the fields are nulled. Each lookup fails if the id is missing or the view has
 * another type, and calling unbind twice throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.educate;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EducateHeadlineActivity_ViewBinding implements Unbinder
{
	private EducateHeadlineActivity target;
	private View leftView;

	@UiThread
	public EducateHeadlineActivity_ViewBinding(final EducateHeadlineActivity target, View source)
	{
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
		target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
		// Kept separately because unbind nulls imvIncHeadLeft but still needs this view to detach
		// the listener.
		leftView = view;
		// The debouncing listener ignores clicks that follow another too closely, so a quick
		// double tap reaches onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onClick(clickedView);
			}
		});

		target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
		target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
		target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
		target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
		target.recyclerViewEducationHeadline = Utils.findRequiredViewAsType(source, R.id.recycler_view_education_headline, "field 'recyclerViewEducationHeadline'", RecyclerView.class);
		target.smartRefreshLayoutEducationHeadline = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_education_headline, "field 'smartRefreshLayoutEducationHeadline'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind()
	{
		EducateHeadlineActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imvIncHeadLeft = null;
		target.txvIncHeadCenterTitle = null;
		target.imvIncHeadRight = null;
		target.txvRight = null;
		target.relIncHeadContent = null;
		target.recyclerViewEducationHeadline = null;
		target.smartRefreshLayoutEducationHeadline = null;

		// Clearing the listener lets the view drop the target that the anonymous listener
		// captured.
		leftView.setOnClickListener(null);
		leftView = null;
	}
}
