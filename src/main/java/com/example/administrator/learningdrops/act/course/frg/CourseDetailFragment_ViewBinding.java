/*
 * Binds the course detail fragment's view fields and click handlers to views found under a root
 * view, and later releases them. The constructor looks up each required view and assigns the typed
 * field on the fragment. For clickable ids it also installs a debouncing listener that forwards to
 * the fragment's onClick and keeps the view in a private field. unbind reverses this by nulling
 * the fragment's fields, removing each listener and dropping the stored views, and it can succeed
 * only once per instance.
 */
package com.example.administrator.learningdrops.act.course.frg;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.youth.banner.Banner;

/**
 * The clickable views are kept here so unbind removes exactly the listeners the constructor added.
 */
public class CourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private CourseDetailFragment target;

  /**
   * Only views that got a click listener are stored; views bound to fields alone are reached
   * through the target when unbinding.
   */
  private View imvIncHeadRightView;
  private View txvSignUpNowView;
  private View imvIncHeadLeftView;
  private View txvMoreCurriculumView;
  private View relWeChatFriendsView;
  private View relQrCodeView;
  private View relCircleOfFriendsView;
  private View txvTelephoneView;
  private View txvConsultationView;
  private View txvMechanismNavigationView;

  /**
   * Each findRequired call throws if source lacks the id or the view has the wrong type, and its
   * quoted text names the field or method. The layout must therefore contain every id listed here.
   */
  public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    // This id is both a field and a click target, so the view is found once, cast for the field,
    // and kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", AppCompatImageView.class);
    imvIncHeadRightView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only views are found and cast in one call, and no reference is kept here.
    target.bannerCurriculumDetail = Utils.findRequiredViewAsType(source, R.id.banner_curriculum_detail, "field 'bannerCurriculumDetail'", Banner.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvCurriculumPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_present_price, "field 'txvCurriculumPresentPrice'", TextView.class);
    target.txvCurriculumOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_original_price, "field 'txvCurriculumOriginalPrice'", TextView.class);
    target.txvCurriculumDetailMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_detail_mechanism_name, "field 'txvCurriculumDetailMechanismName'", TextView.class);
    target.txvTeachingLocation = Utils.findRequiredViewAsType(source, R.id.txv_teaching_location, "field 'txvTeachingLocation'", TextView.class);
    target.txvIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.txv_introduce_info, "field 'txvIntroduceInfo'", TextView.class);
    // The sign-up button follows the same field-plus-click pattern as the header icon.
    view = Utils.findRequiredView(source, R.id.txv_sign_up_now, "field 'txvSignUpNow' and method 'onClick'");
    target.txvSignUpNow = Utils.castView(view, R.id.txv_sign_up_now, "field 'txvSignUpNow'", TextView.class);
    txvSignUpNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
    target.lilCurriculumDetailTable = Utils.findRequiredViewAsType(source, R.id.lil_curriculum_detail_table, "field 'lilCurriculumDetailTable'", LinearLayout.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // Click-only targets have no field on the fragment, so only the local view reference is kept.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_more_curriculum, "method 'onClick'");
    txvMoreCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_we_chat_friends, "method 'onClick'");
    relWeChatFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_qr_code, "method 'onClick'");
    relQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_circle_of_friends, "method 'onClick'");
    relCircleOfFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_telephone, "method 'onClick'");
    txvTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_consultation, "method 'onClick'");
    txvConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_mechanism_navigation, "method 'onClick'");
    txvMechanismNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. The fragment's fields are nulled first,
   * then each stored view loses its listener, so a click after unbinding no longer reaches
   * onClick.
   */
  @Override
  public void unbind() {
    CourseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.bannerCurriculumDetail = null;
    target.txvCurriculumName = null;
    target.txvCurriculumPresentPrice = null;
    target.txvCurriculumOriginalPrice = null;
    target.txvCurriculumDetailMechanismName = null;
    target.txvTeachingLocation = null;
    target.txvIntroduceInfo = null;
    target.txvSignUpNow = null;
    target.txvPopularity = null;
    target.lilCurriculumDetailTable = null;
    target.relIncHeadContent = null;

    imvIncHeadRightView.setOnClickListener(null);
    imvIncHeadRightView = null;
    txvSignUpNowView.setOnClickListener(null);
    txvSignUpNowView = null;
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvMoreCurriculumView.setOnClickListener(null);
    txvMoreCurriculumView = null;
    relWeChatFriendsView.setOnClickListener(null);
    relWeChatFriendsView = null;
    relQrCodeView.setOnClickListener(null);
    relQrCodeView = null;
    relCircleOfFriendsView.setOnClickListener(null);
    relCircleOfFriendsView = null;
    txvTelephoneView.setOnClickListener(null);
    txvTelephoneView = null;
    txvConsultationView.setOnClickListener(null);
    txvConsultationView = null;
    txvMechanismNavigationView.setOnClickListener(null);
    txvMechanismNavigationView = null;
  }
}
