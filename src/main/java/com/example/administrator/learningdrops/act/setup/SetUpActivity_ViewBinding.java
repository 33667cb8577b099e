/*
 * Wires a SetUpActivity to its layout. The constructor looks up each required view in source by
 * id, casts it and stores it in the activity's fields. Clicks on the back image, the personal-data
 * text, the clear-cache row and the sign-out button all go to the activity's single onClick, which
 * tells them apart by view id. The four clickable views are also kept here so unbind can detach
 * their listeners. Construct this only once the layout holding these ids exists, and call unbind
 * at most once.
 */
package com.example.administrator.learningdrops.act.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private SetUpActivity target;

  /**
   * Kept only so unbind can remove the click listener; views with nothing attached need no such
   * handle.
   */
  private View imvIncHeadLeftView;

  private View txvPersonalDataView;

  private View relClearCacheView;

  private View btnSignOutView;

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error raised when this id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to onClick. The
    // anonymous class captures target, which is why unbind later clears the listener.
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
    view = Utils.findRequiredView(source, R.id.txv_personal_data, "field 'txvPersonalData' and method 'onClick'");
    target.txvPersonalData = Utils.castView(view, R.id.txv_personal_data, "field 'txvPersonalData'", TextView.class);
    txvPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.txv_current_version, "field 'txvCurrentVersion'", TextView.class);
    target.txvCurrentVersionName = Utils.findRequiredViewAsType(source, R.id.txv_current_version_name, "field 'txvCurrentVersionName'", TextView.class);
    target.txvClearCache = Utils.findRequiredViewAsType(source, R.id.txv_clear_cache, "field 'txvClearCache'", TextView.class);
    target.txvClearCacheNum = Utils.findRequiredViewAsType(source, R.id.txv_clear_cache_num, "field 'txvClearCacheNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_clear_cache, "field 'relClearCache' and method 'onClick'");
    target.relClearCache = Utils.castView(view, R.id.rel_clear_cache, "field 'relClearCache'", RelativeLayout.class);
    relClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onClick'");
    target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
    btnSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind call fails here, because the first call sets this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvPersonalData = null;
    target.txvCurrentVersion = null;
    target.txvCurrentVersionName = null;
    target.txvClearCache = null;
    target.txvClearCacheNum = null;
    target.relClearCache = null;
    target.btnSignOut = null;

    // Removing the listeners releases the captured activity from views that may outlive it; each
    // handle is then nulled.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvPersonalDataView.setOnClickListener(null);
    txvPersonalDataView = null;
    relClearCacheView.setOnClickListener(null);
    relClearCacheView = null;
    btnSignOutView.setOnClickListener(null);
    btnSignOutView = null;
  }
}
