/*
 * Attaches the three views of one headline row to the holder's fields and can later clear them.
 * The constructor looks up each id in the row view and casts it to the field's type, failing at
 * once with an exception naming the field if an id is missing or the type differs. After unbind
 * the holder's view fields are null, and unbind may run only once.
 */
package com.example.administrator.learningdrops.act.educate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class EducateHeadlineAdapter$ViewHolder_ViewBinding implements Unbinder {
	private EducateHeadlineAdapter.ViewHolder target;

	public EducateHeadlineAdapter$ViewHolder_ViewBinding(EducateHeadlineAdapter.ViewHolder target, View source) {
		this.target = target;

		target.imvItemEducationHeadlinePicture = Utils.findRequiredViewAsType(source, R.id.imv_item_education_headline_picture, "field 'imvItemEducationHeadlinePicture'", ImageView.class);
		target.txvItemEducationHeadlineTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_education_headline_title, "field 'txvItemEducationHeadlineTitle'", TextView.class);
		target.txvItemEducationHeadlineTime = Utils.findRequiredViewAsType(source, R.id.txv_item_education_headline_time, "field 'txvItemEducationHeadlineTime'", TextView.class);
	}

	@Override
	public void unbind() {
		EducateHeadlineAdapter.ViewHolder target = this.target;
		// A second unbind throws instead of silently doing nothing, so double teardown shows up as
		// an error.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imvItemEducationHeadlinePicture = null;
		target.txvItemEducationHeadlineTitle = null;
		target.txvItemEducationHeadlineTime = null;
	}
}
