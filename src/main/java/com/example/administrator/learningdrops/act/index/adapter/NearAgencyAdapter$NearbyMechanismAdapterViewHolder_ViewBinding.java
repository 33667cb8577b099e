/*
 * Binds the eight view fields of the nearby-agency row holder by id and clears them on unbind.
 * Typed fields are looked up with Utils.findRequiredViewAsType, which fails if an id is missing or
 * its view is of another class. The divider is a plain View, so it uses Utils.findRequiredView,
 * which checks only that the view exists. unbind nulls the stored holder first, so calling it a
 * second time throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.StarGradeView;

public class NearAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run.
   */
  private NearAgencyAdapter.NearbyMechanismAdapterViewHolder target;

  public NearAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding(NearAgencyAdapter.NearbyMechanismAdapterViewHolder target,
      View source) {
    this.target = target;

    target.imvItemNearbyMechanismPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_nearby_mechanism_picture, "field 'imvItemNearbyMechanismPicture'", ImageView.class);
    target.txvItemNearbyMechanismTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_title, "field 'txvItemNearbyMechanismTitle'", TextView.class);
    target.startGradeViewItemNearbyMechanism = Utils.findRequiredViewAsType(source, R.id.start_grade_view_item_nearby_mechanism, "field 'startGradeViewItemNearbyMechanism'", StarGradeView.class);
    target.txvItemNearbyMechanismEvaluateNum = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_evaluate_num, "field 'txvItemNearbyMechanismEvaluateNum'", TextView.class);
    target.txvItemNearbyMechanismDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_distance, "field 'txvItemNearbyMechanismDistance'", TextView.class);
    // No type is requested because the field is declared as a plain View.
    target.viewItemNearbyMechanismClassDivider = Utils.findRequiredView(source, R.id.view_item_nearby_mechanism_class_divider, "field 'viewItemNearbyMechanismClassDivider'");
    target.relCourse = Utils.findRequiredViewAsType(source, R.id.rel_course, "field 'relCourse'", RelativeLayout.class);
    // The field lilLables is bound to the id lil_labels; the names differ, so the id is what must
    // match the layout.
    target.lilLables = Utils.findRequiredViewAsType(source, R.id.lil_labels, "field 'lilLables'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearAgencyAdapter.NearbyMechanismAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemNearbyMechanismPicture = null;
    target.txvItemNearbyMechanismTitle = null;
    target.startGradeViewItemNearbyMechanism = null;
    target.txvItemNearbyMechanismEvaluateNum = null;
    target.txvItemNearbyMechanismDistance = null;
    target.viewItemNearbyMechanismClassDivider = null;
    target.relCourse = null;
    target.lilLables = null;
  }
}
