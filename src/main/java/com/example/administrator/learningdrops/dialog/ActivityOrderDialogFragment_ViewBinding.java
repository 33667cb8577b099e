/*
 * Connects ActivityOrderDialogFragment to its inflated layout. The constructor looks up every
 * required view by id, casts it to the field's type and assigns it to the fragment. It also
 * attaches click listeners to the four clickable views that forward to the fragment's onClick.
 * unbind reverses this, clearing the fragment's view fields and detaching the listeners so the
 * fragment no longer holds the old view tree. The constructor runs once per inflated view and
 * unbind once afterwards; a second unbind throws.
 */
package com.example.administrator.learningdrops.dialog;

import android.support.v7.widget.RecyclerView;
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
import com.wang.avi.AVLoadingIndicatorView;

public class ActivityOrderDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks that the bindings were already cleared.
   */
  private ActivityOrderDialogFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View imvCloseView;
  private View imvRemoveView;
  private View imvAddView;
  private View btnConfirmView;

  public ActivityOrderDialogFragment_ViewBinding(final ActivityOrderDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, with the description text
    // naming the field and method in its message. A layout missing any of these views therefore
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onClick'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    imvCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvCourseName = Utils.findRequiredViewAsType(source, R.id.txv_course_name, "field 'txvCourseName'", TextView.class);
    target.txvAgencyName = Utils.findRequiredViewAsType(source, R.id.txv_agency_name, "field 'txvAgencyName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvMarketPrice = Utils.findRequiredViewAsType(source, R.id.txv_market_price, "field 'txvMarketPrice'", TextView.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
    target.recyclerViewJoinNumber = Utils.findRequiredViewAsType(source, R.id.recycler_view_join_number, "field 'recyclerViewJoinNumber'", RecyclerView.class);
    target.relJoin = Utils.findRequiredViewAsType(source, R.id.rel_join, "field 'relJoin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_remove, "field 'imvRemove' and method 'onClick'");
    target.imvRemove = Utils.castView(view, R.id.imv_remove, "field 'imvRemove'", ImageView.class);
    imvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_add, "field 'imvAdd' and method 'onClick'");
    target.imvAdd = Utils.castView(view, R.id.imv_add, "field 'imvAdd'", ImageView.class);
    imvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilAdd = Utils.findRequiredViewAsType(source, R.id.lil_add, "field 'lilAdd'", LinearLayout.class);
    target.txvStock = Utils.findRequiredViewAsType(source, R.id.txv_stock, "field 'txvStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilContent = Utils.findRequiredViewAsType(source, R.id.lil_content, "field 'lilContent'", LinearLayout.class);
    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
    target.relAviView = Utils.findRequiredViewAsType(source, R.id.rel_avi_view, "field 'relAviView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityOrderDialogFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first means a second call is caught by the check above.
    this.target = null;

    target.imvClose = null;
    target.imvPicture = null;
    target.txvCourseName = null;
    target.txvAgencyName = null;
    target.txvPrice = null;
    target.txvMarketPrice = null;
    target.txvPopularity = null;
    target.recyclerViewJoinNumber = null;
    target.relJoin = null;
    target.imvRemove = null;
    target.txvNum = null;
    target.imvAdd = null;
    target.lilAdd = null;
    target.txvStock = null;
    target.btnConfirm = null;
    target.lilContent = null;
    target.aviView = null;
    target.relAviView = null;

    // Listeners are detached before the stored views are dropped, so the views no longer reach the
    // fragment through the anonymous listeners.
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
    imvRemoveView.setOnClickListener(null);
    imvRemoveView = null;
    imvAddView.setOnClickListener(null);
    imvAddView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
