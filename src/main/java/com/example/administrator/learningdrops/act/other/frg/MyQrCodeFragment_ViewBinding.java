/*
 * Connects MyQrCodeFragment's view fields to views looked up by id in the inflated layout. Clicks
 * on the head-left icon, the QR image and both share texts are routed to the fragment's onClick,
 * each through a debouncing listener. Every clickable view is also kept in its own field so unbind
 * can detach its listener. unbind nulls every bound field and succeeds only once.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MyQrCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value there marks the bindings as already cleared.
   */
  private MyQrCodeFragment target;

  /**
   * This field and the three below hold the clickable views, only so unbind can remove their
   * listeners.
   */
  private View headLeftView;

  private View qrCodeView;

  private View shareWeChatView;

  private View shareCircleView;

  public MyQrCodeFragment_ViewBinding(final MyQrCodeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with this description in the error, so every listed view must exist
    // in fragment_my_qr_code.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // The debouncing listener drops a click that follows another too closely, then forwards the
    // click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // The QR image is clickable too; in onClick it opens the enlarged code dialog.
    view = Utils.findRequiredView(source, R.id.imv_qr_code, "field 'imvQrCode' and method 'onClick'");
    target.imvQrCode = Utils.castView(view, R.id.imv_qr_code, "field 'imvQrCode'", ImageView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lilRecommend = Utils.findRequiredViewAsType(source, R.id.lil_recommend, "field 'lilRecommend'", LinearLayout.class);
    // Both share texts lead to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.txv_share_we_chat, "field 'txvShareWeChat' and method 'onClick'");
    target.txvShareWeChat = Utils.castView(view, R.id.txv_share_we_chat, "field 'txvShareWeChat'", TextView.class);
    shareWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_share_circle_of_friends, "field 'txvShareCircleOfFriends' and method 'onClick'");
    target.txvShareCircleOfFriends = Utils.castView(view, R.id.txv_share_circle_of_friends, "field 'txvShareCircleOfFriends'", TextView.class);
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A typed required lookup, so the layout must hold this indicator under avi_qr_code.
    target.aviQrCode = Utils.findRequiredViewAsType(source, R.id.avi_qr_code, "field 'aviQrCode'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    MyQrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind throws above instead of running
    // again.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.imvQrCode = null;
    target.lilRecommend = null;
    target.txvShareWeChat = null;
    target.txvShareCircleOfFriends = null;
    target.aviQrCode = null;

    // Removing the listeners stops the four views from calling back into the fragment after
    // unbind.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    shareWeChatView.setOnClickListener(null);
    shareWeChatView = null;
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
  }
}
