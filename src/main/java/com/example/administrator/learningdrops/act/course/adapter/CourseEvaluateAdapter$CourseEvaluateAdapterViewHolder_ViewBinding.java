/*
 * Binds the four views of one course evaluation row into a CourseEvaluateAdapterViewHolder and
 * later lets them go. The constructor looks up each view by id in the row's root view and stores
 * it in the matching holder field. The lookup fails if an id is absent or the view has the wrong
 * type. unbind clears those fields and may run only once.
 */
package com.example.administrator.learningdrops.act.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.StarGradeView;

public class CourseEvaluateAdapter$CourseEvaluateAdapterViewHolder_ViewBinding implements Unbinder {
	private CourseEvaluateAdapter.CourseEvaluateAdapterViewHolder target;

	public CourseEvaluateAdapter$CourseEvaluateAdapterViewHolder_ViewBinding(CourseEvaluateAdapter.CourseEvaluateAdapterViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from source or the view is not the
		// requested class, so the row layout must contain all four ids.
		target.imvItemCurriculumEvaluatePicture = Utils.findRequiredViewAsType(source, R.id.imv_item_curriculum_evaluate_picture, "field 'imvItemCurriculumEvaluatePicture'", ImageView.class);
		target.txvItemCurriculumEvaluateName = Utils.findRequiredViewAsType(source, R.id.txv_item_curriculum_evaluate_name, "field 'txvItemCurriculumEvaluateName'", TextView.class);
		target.startGradeViewItemCurriculumEvaluate = Utils.findRequiredViewAsType(source, R.id.start_grade_view_item_curriculum_evaluate, "field 'startGradeViewItemCurriculumEvaluate'", StarGradeView.class);
		target.txvItemCurriculumEvaluateContent = Utils.findRequiredViewAsType(source, R.id.txv_item_curriculum_evaluate_content, "field 'txvItemCurriculumEvaluateContent'", TextView.class);
	}

	@Override
	public void unbind() {
		CourseEvaluateAdapter.CourseEvaluateAdapterViewHolder target = this.target;
		// A second call finds target already null and throws, so each binding is unbound at most
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imvItemCurriculumEvaluatePicture = null;
		target.txvItemCurriculumEvaluateName = null;
		target.startGradeViewItemCurriculumEvaluate = null;
		target.txvItemCurriculumEvaluateContent = null;
	}
}
