/*
 * Connects the fragment's view fields and its click handler to one inflated view tree, and later
 * disconnects them. The constructor looks up each required id in source, casts it to the field's
 * type and stores it on the target. It also puts a debouncing listener on eight clickable views,
 * and every listener forwards to target.onClick. Those eight views are also kept in this class's
 * own fields so unbind can detach them. unbind may run only once: it clears target first, so a
 * second call throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AgencyDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private AgencyDetailFragment target;

  /**
   * This field and the seven below it keep the clickable views so unbind can remove their
   * listeners, including views that have no field on the fragment.
   */
  private View viewImvIncHeadRight;

  private View viewImvIncHeadLeft;

  private View viewTxvMechanismNavigation;

  private View viewRelWeChatFriends;

  private View viewRelQrCode;

  private View viewRelCircleOfFriends;

  private View viewTxvTelephone;

  private View viewTxvConsultation;

  @UiThread
  public AgencyDetailFragment_ViewBinding(final AgencyDetailFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the message names the field given here.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    // This id is both a field and a click target. It is looked up once and cast separately, so the
    // one view gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    viewImvIncHeadRight = view;
    // The debouncing listener drops clicks that come in quick succession, so one fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.bannerCurriculumDetail = Utils.findRequiredViewAsType(source, R.id.banner_curriculum_detail, "field 'bannerCurriculumDetail'", Banner.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvMechanismLocation = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_location, "field 'txvMechanismLocation'", TextView.class);
    target.txvMechanismDistance = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_distance, "field 'txvMechanismDistance'", TextView.class);
    target.recyclerViewMechanismCurriculum = Utils.findRequiredViewAsType(source, R.id.recycler_view_mechanism_curriculum, "field 'recyclerViewMechanismCurriculum'", RecyclerView.class);
    target.txvIntroduceInfo = Utils.findRequiredViewAsType(source, R.id.txv_introduce_info, "field 'txvIntroduceInfo'", TextView.class);
    target.smartRefreshLayoutIndexMain = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_index_main, "field 'smartRefreshLayoutIndexMain'", SmartRefreshLayout.class);
    // This view and the views after it only carry click handling. They are stored here, not on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    viewImvIncHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_mechanism_navigation, "method 'onClick'");
    viewTxvMechanismNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_we_chat_friends, "method 'onClick'");
    viewRelWeChatFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_qr_code, "method 'onClick'");
    viewRelQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_circle_of_friends, "method 'onClick'");
    viewRelCircleOfFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_telephone, "method 'onClick'");
    viewTxvTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_consultation, "method 'onClick'");
    viewTxvConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before anything else, so the guard catches a
    // second call.
    AgencyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field on the fragment back to null. Fragment code that touches these views
    // after unbind would hit null.
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.bannerCurriculumDetail = null;
    target.txvPopularity = null;
    target.txvMechanismName = null;
    target.txvMechanismLocation = null;
    target.txvMechanismDistance = null;
    target.recyclerViewMechanismCurriculum = null;
    target.txvIntroduceInfo = null;
    target.smartRefreshLayoutIndexMain = null;

    // Removing each listener drops the views' references to the fragment.
    viewImvIncHeadRight.setOnClickListener(null);
    viewImvIncHeadRight = null;
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvMechanismNavigation.setOnClickListener(null);
    viewTxvMechanismNavigation = null;
    viewRelWeChatFriends.setOnClickListener(null);
    viewRelWeChatFriends = null;
    viewRelQrCode.setOnClickListener(null);
    viewRelQrCode = null;
    viewRelCircleOfFriends.setOnClickListener(null);
    viewRelCircleOfFriends = null;
    viewTxvTelephone.setOnClickListener(null);
    viewTxvTelephone = null;
    viewTxvConsultation.setOnClickListener(null);
    viewTxvConsultation = null;
  }
}
