/*
 * Wires the audition-application detail screen's views into fields of an
 * AuditionApplyDetailActivity and routes clicks on three views to its onClick method. The
 * constructor looks up each view under the given root and casts it to its declared widget type. It
 * also keeps the three clickable views so their listeners can be removed later. unbind reverses
 * this once: it clears the target's view fields and detaches the listeners, and a second call
 * fails.
 */
package com.example.administrator.learningdrops.act.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AuditionApplyDetailActivity_ViewBinding implements Unbinder {
  private AuditionApplyDetailActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners. The back image is
   * also stored in a target field; the other two are not exposed to the activity.
   */
  private View viewImvIncHeadLeft;

  private View viewLilCourseDetail;

  private View viewRelMechanismNavigation;

  public AuditionApplyDetailActivity_ViewBinding(final AuditionApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The back image is both a bound field and a click source, so it is found once as a plain View
    // and then cast, not looked up twice. A missing id makes the lookup throw with the quoted
    // description in its message.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // The debounced listener drops a click that arrives right after another one. Accepted clicks
    // go to the activity's single onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvCurriculumDetailMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_detail_mechanism_name, "field 'txvCurriculumDetailMechanismName'", TextView.class);
    target.txvTeachingLocation = Utils.findRequiredViewAsType(source, R.id.txv_teaching_location, "field 'txvTeachingLocation'", TextView.class);
    target.txvApplyNo = Utils.findRequiredViewAsType(source, R.id.txv_apply_no, "field 'txvApplyNo'", TextView.class);
    target.txvApplyDatetime = Utils.findRequiredViewAsType(source, R.id.txv_apply_datetime, "field 'txvApplyDatetime'", TextView.class);
    target.txvApplyContent = Utils.findRequiredViewAsType(source, R.id.txv_apply_content, "field 'txvApplyContent'", TextView.class);
    target.txvReply = Utils.findRequiredViewAsType(source, R.id.txv_reply, "field 'txvReply'", TextView.class);
    // The course-detail area and the navigation row are click sources only, so they get no field
    // in the activity.
    view = Utils.findRequiredView(source, R.id.lil_course_detail, "method 'onClick'");
    viewLilCourseDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mechanism_navigation, "method 'onClick'");
    viewRelMechanismNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuditionApplyDetailActivity target = this.target;
    // Guards against unbinding twice: the target reference is nulled before the fields, so a
    // second call throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvState = null;
    target.imvPicture = null;
    target.txvCurriculumName = null;
    target.txvPrice = null;
    target.txvCurriculumDetailMechanismName = null;
    target.txvTeachingLocation = null;
    target.txvApplyNo = null;
    target.txvApplyDatetime = null;
    target.txvApplyContent = null;
    target.txvReply = null;

    // Listeners are removed so the retained views no longer hold the anonymous classes that refer
    // to the activity.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewLilCourseDetail.setOnClickListener(null);
    viewLilCourseDetail = null;
    viewRelMechanismNavigation.setOnClickListener(null);
    viewRelMechanismNavigation = null;
  }
}
