/*
 * Binds the nine views of one trial-course application row into a TyrCourseAdapterViewHolder and
 * sends clicks on the cancel and details texts to the holder's onClick. The two clickable views
 * are also kept in fields here, so unbind can detach their listeners after clearing the holder's
 * references. Like any Unbinder here, it may be unbound only once.
 */
package com.example.administrator.learningdrops.act.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class TyrCourseAdapter$TyrCourseAdapterViewHolder_ViewBinding implements Unbinder {
	private TyrCourseAdapter.TyrCourseAdapterViewHolder target;

	/**
	 * Kept so unbind can remove the click listener set in the constructor.
	 */
	private View cancelApplyView;

	private View seeView;

	public TyrCourseAdapter$TyrCourseAdapterViewHolder_ViewBinding(final TyrCourseAdapter.TyrCourseAdapterViewHolder target, View source) {
		this.target = target;

		View view;
		target.txvApplyNo = Utils.findRequiredViewAsType(source, R.id.txv_apply_no, "field 'txvApplyNo'", TextView.class);
		target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
		target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
		target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
		target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
		target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
		target.relCenter = Utils.findRequiredViewAsType(source, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
		// The untyped findRequiredView is used because the raw view is needed both for the cast
		// field and for the click listener.
		view = Utils.findRequiredView(source, R.id.txv_cancel_apply, "field 'txvCancelApply' and method 'onClick'");
		target.txvCancelApply = Utils.castView(view, R.id.txv_cancel_apply, "field 'txvCancelApply'", TextView.class);
		cancelApplyView = view;
		// DebouncingOnClickListener drops clicks that arrive in quick succession and passes one on
		// to doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txv_see, "field 'txvSee' and method 'onClick'");
		target.txvSee = Utils.castView(view, R.id.txv_see, "field 'txvSee'", TextView.class);
		seeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		TyrCourseAdapter.TyrCourseAdapterViewHolder target = this.target;
		// A second unbind finds target already null and throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txvApplyNo = null;
		target.txvState = null;
		target.relHead = null;
		target.imvPicture = null;
		target.txvMechanismName = null;
		target.txvCurriculumName = null;
		target.relCenter = null;
		target.txvCancelApply = null;
		target.txvSee = null;

		// Removing the listeners stops these views from holding a path back to the released
		// holder.
		cancelApplyView.setOnClickListener(null);
		cancelApplyView = null;
		seeView.setOnClickListener(null);
		seeView = null;
	}
}
