/*
 * Connects OrderDetailActivity to its layout. The constructor finds each annotated view under the
 * given root, stores it in the matching activity field, and gives six of those views a click
 * listener that calls the activity's onClick. unbind undoes this once, clearing the fields and
 * removing the listeners.
 */
package com.example.administrator.learningdrops.act.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

/**
 * Each instance serves one bind; unbind can succeed only once on it.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each clickable view is also kept in its own field, so that unbind can remove its listener
   * after the activity's fields have been nulled.
   */
  private View viewImvIncHeadLeft;

  private View viewRelCourseDetail;

  private View viewLilNavi;

  private View viewBtnTel;

  private View viewBtnCenter;

  private View viewBtnRight;

  /**
   * source is the root view searched for the ids; ButterKnife.bind(Activity) passes the window's
   * decor view.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and the method when the id is not in the
    // layout, so a layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    // Checks that the found view is an ImageView and fails with the field name if it is not.
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after the previous one.
    // Otherwise it forwards the clicked view to onClick, whose switch on the view id picks the
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.imvMore = Utils.findRequiredViewAsType(source, R.id.imv_more, "field 'imvMore'", ImageView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    // The product row follows the same pattern, and its clicks reach the detail branch of onClick.
    view = Utils.findRequiredView(source, R.id.rel_course_detail, "field 'relCourseDetail' and method 'onClick'");
    target.relCourseDetail = Utils.castView(view, R.id.rel_course_detail, "field 'relCourseDetail'", RelativeLayout.class);
    viewRelCourseDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvCurriculumDetailMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_detail_mechanism_name, "field 'txvCurriculumDetailMechanismName'", TextView.class);
    target.txvTeachingLocation = Utils.findRequiredViewAsType(source, R.id.txv_teaching_location, "field 'txvTeachingLocation'", TextView.class);
    target.relAgencyInfo = Utils.findRequiredViewAsType(source, R.id.rel_agency_info, "field 'relAgencyInfo'", RelativeLayout.class);
    target.txvMechanismNavigation = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_navigation, "field 'txvMechanismNavigation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lil_navi, "field 'lilNavi' and method 'onClick'");
    target.lilNavi = Utils.castView(view, R.id.lil_navi, "field 'lilNavi'", LinearLayout.class);
    viewLilNavi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvOrderType = Utils.findRequiredViewAsType(source, R.id.txv_order_type, "field 'txvOrderType'", TextView.class);
    target.txvOrderTime = Utils.findRequiredViewAsType(source, R.id.txv_order_time, "field 'txvOrderTime'", TextView.class);
    target.txvOrderTotal = Utils.findRequiredViewAsType(source, R.id.txv_order_total, "field 'txvOrderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tel, "field 'btnTel' and method 'onClick'");
    target.btnTel = Utils.castView(view, R.id.btn_tel, "field 'btnTel'", Button.class);
    viewBtnTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_center, "field 'btnCenter' and method 'onClick'");
    target.btnCenter = Utils.castView(view, R.id.btn_center, "field 'btnCenter'", Button.class);
    viewBtnCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right button's clicks run the status-specific action in onClick.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilBtn = Utils.findRequiredViewAsType(source, R.id.lil_btn, "field 'lilBtn'", LinearLayout.class);
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_order_num, "field 'txvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call to unbind fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity holding no references to the bound views.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvState = null;
    target.imvPicture = null;
    target.imvMore = null;
    target.txvCurriculumName = null;
    target.txvPrice = null;
    target.relCourseDetail = null;
    target.txvCurriculumDetailMechanismName = null;
    target.txvTeachingLocation = null;
    target.relAgencyInfo = null;
    target.txvMechanismNavigation = null;
    target.lilNavi = null;
    target.txvOrderNo = null;
    target.txvOrderType = null;
    target.txvOrderTime = null;
    target.txvOrderTotal = null;
    target.btnTel = null;
    target.btnCenter = null;
    target.btnRight = null;
    target.lilBtn = null;
    target.txvOrderNum = null;

    // Removing the listeners stops these views from calling back into the old target.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewRelCourseDetail.setOnClickListener(null);
    viewRelCourseDetail = null;
    viewLilNavi.setOnClickListener(null);
    viewLilNavi = null;
    viewBtnTel.setOnClickListener(null);
    viewBtnTel = null;
    viewBtnCenter.setOnClickListener(null);
    viewBtnCenter = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
