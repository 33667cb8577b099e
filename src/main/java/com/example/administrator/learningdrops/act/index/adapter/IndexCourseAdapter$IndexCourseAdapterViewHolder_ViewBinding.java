/*
 * Binds the seven view fields of the course row holder to views looked up by id in the row's root
 * view, and sets them back to null on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the id is missing from the layout or the view has
 * a different class, so the inflated layout must contain every id with the expected widget type.
 * unbind works once: it nulls the stored holder first, so a second call throws
 * IllegalStateException.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class IndexCourseAdapter$IndexCourseAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, and that null is what marks the
   * bindings as already cleared.
   */
  private IndexCourseAdapter.IndexCourseAdapterViewHolder target;

  public IndexCourseAdapter$IndexCourseAdapterViewHolder_ViewBinding(IndexCourseAdapter.IndexCourseAdapterViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is only used in the error message raised when this id is
    // missing or is not an ImageView.
    target.imvItemIndexCurriculumPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_index_curriculum_picture, "field 'imvItemIndexCurriculumPicture'", ImageView.class);
    target.txvItemIndexCurriculumTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_title, "field 'txvItemIndexCurriculumTitle'", TextView.class);
    target.txvItemIndexCurriculumPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_present_price, "field 'txvItemIndexCurriculumPresentPrice'", TextView.class);
    target.txvItemIndexCurriculumOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_original_price, "field 'txvItemIndexCurriculumOriginalPrice'", TextView.class);
    target.txvItemIndexCurriculumOrganizationName = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_organization_name, "field 'txvItemIndexCurriculumOrganizationName'", TextView.class);
    target.txvItemIndexCurriculumLocationDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_location_distance, "field 'txvItemIndexCurriculumLocationDistance'", TextView.class);
    target.txvItemIndexCurriculumPopularity = Utils.findRequiredViewAsType(source, R.id.txv_item_index_curriculum_popularity, "field 'txvItemIndexCurriculumPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexCourseAdapter.IndexCourseAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even if unbind is called again later it reaches the
    // guard above and throws instead of nulling twice.
    this.target = null;

    target.imvItemIndexCurriculumPicture = null;
    target.txvItemIndexCurriculumTitle = null;
    target.txvItemIndexCurriculumPresentPrice = null;
    target.txvItemIndexCurriculumOriginalPrice = null;
    target.txvItemIndexCurriculumOrganizationName = null;
    target.txvItemIndexCurriculumLocationDistance = null;
    target.txvItemIndexCurriculumPopularity = null;
  }
}
