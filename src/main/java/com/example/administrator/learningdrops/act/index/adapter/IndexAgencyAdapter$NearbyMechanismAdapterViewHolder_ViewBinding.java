/*
 * Wires twelve view fields of an IndexAgencyAdapter NearbyMechanismAdapterViewHolder to the agency
 * row layout, and clears them again. The constructor runs every lookup against the source view and
 * stores the results in the holder. unbind nulls each field once and rejects a second call.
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

public class IndexAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding implements Unbinder {
  private IndexAgencyAdapter.NearbyMechanismAdapterViewHolder target;

  public IndexAgencyAdapter$NearbyMechanismAdapterViewHolder_ViewBinding(
      IndexAgencyAdapter.NearbyMechanismAdapterViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws, naming its field, when the id is missing or the view's class does
    // not match the field's type, including the custom StarGradeView.
    target.imvItemNearbyMechanismPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_nearby_mechanism_picture, "field 'imvItemNearbyMechanismPicture'", ImageView.class);
    target.txvItemNearbyMechanismTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_title, "field 'txvItemNearbyMechanismTitle'", TextView.class);
    target.startGradeViewItemNearbyMechanism = Utils.findRequiredViewAsType(source, R.id.start_grade_view_item_nearby_mechanism, "field 'startGradeViewItemNearbyMechanism'", StarGradeView.class);
    target.txvItemNearbyMechanismEvaluateNum = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_evaluate_num, "field 'txvItemNearbyMechanismEvaluateNum'", TextView.class);
    target.txvItemNearbyMechanismDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_distance, "field 'txvItemNearbyMechanismDistance'", TextView.class);
    target.relItemNearbyMechanismContent = Utils.findRequiredViewAsType(source, R.id.rel_item_nearby_mechanism_content, "field 'relItemNearbyMechanismContent'", RelativeLayout.class);
    target.txvItemNearbyMechanismClassHour = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_class_hour, "field 'txvItemNearbyMechanismClassHour'", TextView.class);
    target.txvItemNearbyMechanismPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_price, "field 'txvItemNearbyMechanismPrice'", TextView.class);
    target.txvItemNearbyMechanismCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.txv_item_nearby_mechanism_course_introduction, "field 'txvItemNearbyMechanismCourseIntroduction'", TextView.class);
    // This one uses findRequiredView with no type cast, because the field is declared as a plain
    // View. Any view class under this id is accepted.
    target.viewItemNearbyMechanismClassDivider = Utils.findRequiredView(source, R.id.view_item_nearby_mechanism_class_divider, "field 'viewItemNearbyMechanismClassDivider'");
    target.relCourse = Utils.findRequiredViewAsType(source, R.id.rel_course, "field 'relCourse'", RelativeLayout.class);
    // The field name lilLables and the id lil_labels differ in spelling. The string passed here
    // must follow the field name so that errors name the right field.
    target.lilLables = Utils.findRequiredViewAsType(source, R.id.lil_labels, "field 'lilLables'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndexAgencyAdapter.NearbyMechanismAdapterViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind fails at this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemNearbyMechanismPicture = null;
    target.txvItemNearbyMechanismTitle = null;
    target.startGradeViewItemNearbyMechanism = null;
    target.txvItemNearbyMechanismEvaluateNum = null;
    target.txvItemNearbyMechanismDistance = null;
    target.relItemNearbyMechanismContent = null;
    target.txvItemNearbyMechanismClassHour = null;
    target.txvItemNearbyMechanismPrice = null;
    target.txvItemNearbyMechanismCourseIntroduction = null;
    target.viewItemNearbyMechanismClassDivider = null;
    target.relCourse = null;
    target.lilLables = null;
  }
}
