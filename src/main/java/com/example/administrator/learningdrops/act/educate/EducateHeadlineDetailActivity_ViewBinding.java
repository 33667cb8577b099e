/*
 * Connects EducateHeadlineDetailActivity's six view fields and its back-arrow click to views in
 * the given source, and undoes both in unbind. Unlike the list screen, the back arrow is not
 * stored in a field. It is looked up only to attach the click listener, and leftView keeps it so
 * unbind can detach that listener. Each lookup fails if the id is missing or has another type, and
 * a second unbind throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.educate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class EducateHeadlineDetailActivity_ViewBinding implements Unbinder
{
	private EducateHeadlineDetailActivity target;
	private View leftView;

	@UiThread
	public EducateHeadlineDetailActivity_ViewBinding(final EducateHeadlineDetailActivity target, View source)
	{
		this.target = target;

		target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
		target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
		target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
		target.txvEducationHeadlineDetailTitle = Utils.findRequiredViewAsType(source, R.id.txv_education_headline_detail_title, "field 'txvEducationHeadlineDetailTitle'", TextView.class);
		target.txvEducationHeadlineDetailTime = Utils.findRequiredViewAsType(source, R.id.txv_education_headline_detail_time, "field 'txvEducationHeadlineDetailTime'", TextView.class);
		target.txvEducationHeadlineDetailText = Utils.findRequiredViewAsType(source, R.id.txv_education_headline_detail_text, "field 'txvEducationHeadlineDetailText'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
		leftView = view;
		// Clicks pass through a debouncing listener and then to target.onClick, which dispatches
		// on the view id.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onClick(clickedView);
			}
		});
	}

	@Override
	public void unbind()
	{
		EducateHeadlineDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txvIncHeadCenterTitle = null;
		target.imvIncHeadRight = null;
		target.relIncHeadContent = null;
		target.txvEducationHeadlineDetailTitle = null;
		target.txvEducationHeadlineDetailTime = null;
		target.txvEducationHeadlineDetailText = null;

		// Detaching the listener releases the target captured by the anonymous listener.
		leftView.setOnClickListener(null);
		leftView = null;
	}
}
