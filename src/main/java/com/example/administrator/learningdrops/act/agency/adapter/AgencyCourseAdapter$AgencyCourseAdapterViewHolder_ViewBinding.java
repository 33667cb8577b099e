/*
 * Binds the five views of a course-row holder by resource id from the row's root view: the picture
 * ImageView and the title, present price, original price and popularity TextViews. Each lookup is
 * required and typed, so a layout lacking one of these ids, or holding another view class under
 * it, fails when the holder is built. unbind nulls the target first and then every field, so
 * calling it twice throws.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AgencyCourseAdapter$AgencyCourseAdapterViewHolder_ViewBinding implements Unbinder {
  private AgencyCourseAdapter.AgencyCourseAdapterViewHolder target;

  public AgencyCourseAdapter$AgencyCourseAdapterViewHolder_ViewBinding(
      AgencyCourseAdapter.AgencyCourseAdapterViewHolder target, View source) {
    this.target = target;

    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_present_price, "field 'txvPresentPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyCourseAdapter.AgencyCourseAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPicture = null;
    target.txvTitle = null;
    target.txvPresentPrice = null;
    target.txvOriginalPrice = null;
    target.txvPopularity = null;
  }
}
