/*
 * Fills the fragment's two view fields from the inflated layout and clears them again. The
 * constructor looks each view up by id and type, and the lookup fails if the view is missing or
 * has another type. unbind nulls both fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.example.administrator.learningdrops.act.course.frg;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TryCourseRepliesFragment_ViewBinding implements Unbinder
{
	private TryCourseRepliesFragment target;

	@UiThread
	public TryCourseRepliesFragment_ViewBinding(TryCourseRepliesFragment target, View source)
	{
		this.target = target;

		target.recyclerViewAudition = Utils.findRequiredViewAsType(source, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
		target.refreshLayoutMyAudition = Utils.findRequiredViewAsType(source, R.id.refresh_layout_my_audition, "field 'refreshLayoutMyAudition'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind()
	{
		TryCourseRepliesFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerViewAudition = null;
		target.refreshLayoutMyAudition = null;
	}
}
