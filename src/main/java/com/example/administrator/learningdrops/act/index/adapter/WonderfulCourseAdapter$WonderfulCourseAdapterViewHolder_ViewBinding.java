/*
 * Connects the five view fields of a course-row holder to views found by id in the row layout, and
 * clears them again on unbind. The constructor does every lookup at once, so a row layout that
 * lacks one of these ids fails when the holder is built, not when a field is first used.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class WonderfulCourseAdapter$WonderfulCourseAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks this binding as used
   * up.
   */
  private WonderfulCourseAdapter.WonderfulCourseAdapterViewHolder target;

  public WonderfulCourseAdapter$WonderfulCourseAdapterViewHolder_ViewBinding(
      WonderfulCourseAdapter.WonderfulCourseAdapterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // the quoted field name appears in that error.
    target.imvItemWonderfulCourseSelectionPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_wonderful_course_selection_picture, "field 'imvItemWonderfulCourseSelectionPicture'", ImageView.class);
    target.txvItemWonderfulCourseSelectionTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_wonderful_course_selection_title, "field 'txvItemWonderfulCourseSelectionTitle'", TextView.class);
    target.txvItemWonderfulCourseSelectionPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_wonderful_course_selection_present_price, "field 'txvItemWonderfulCourseSelectionPresentPrice'", TextView.class);
    target.txvItemWonderfulCourseSelectionOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_wonderful_course_selection_original_price, "field 'txvItemWonderfulCourseSelectionOriginalPrice'", TextView.class);
    target.txvItemWonderfulCourseSelectionPopularity = Utils.findRequiredViewAsType(source, R.id.txv_item_wonderful_course_selection_popularity, "field 'txvItemWonderfulCourseSelectionPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    WonderfulCourseAdapter.WonderfulCourseAdapterViewHolder target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemWonderfulCourseSelectionPicture = null;
    target.txvItemWonderfulCourseSelectionTitle = null;
    target.txvItemWonderfulCourseSelectionPresentPrice = null;
    target.txvItemWonderfulCourseSelectionOriginalPrice = null;
    target.txvItemWonderfulCourseSelectionPopularity = null;
  }
}
