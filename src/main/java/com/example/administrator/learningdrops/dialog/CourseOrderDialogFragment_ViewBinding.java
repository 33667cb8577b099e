/*
 * Connects CourseOrderDialogFragment to its inflated layout. The constructor looks up all sixteen
 * views by id and writes them into the fragment's fields. It also routes clicks on close, remove,
 * add and confirm to the fragment's onClick. unbind clears those fields and the four listeners,
 * and may run only once.
 */
package com.example.administrator.learningdrops.dialog;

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

public class CourseOrderDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CourseOrderDialogFragment target;

  /**
   * Only the four clickable views are kept, because unbind still needs them to remove listeners
   * after the fragment's fields are cleared.
   */
  private View imvCloseView;
  private View imvRemoveView;
  private View imvAddView;
  private View btnConfirmView;

  public CourseOrderDialogFragment_ViewBinding(final CourseOrderDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Clickable views go through findRequiredView and then castView, so a missing id produces an
    // error naming both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onClick'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    imvCloseView = view;
    // Each listener captures the final target parameter, so it keeps forwarding even after
    // this.target is nulled. Removing the listeners in unbind is what breaks that link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which looks up and casts in one
    // step and throws if the id is absent or the type differs.
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvCourseName = Utils.findRequiredViewAsType(source, R.id.txv_course_name, "field 'txvCourseName'", TextView.class);
    target.txvAgencyName = Utils.findRequiredViewAsType(source, R.id.txv_agency_name, "field 'txvAgencyName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvMarketPrice = Utils.findRequiredViewAsType(source, R.id.txv_market_price, "field 'txvMarketPrice'", TextView.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
    // Same pattern as the close icon. The minus icon's clicks reach onClick, where quantity is
    // lowered.
    view = Utils.findRequiredView(source, R.id.imv_remove, "field 'imvRemove' and method 'onClick'");
    target.imvRemove = Utils.castView(view, R.id.imv_remove, "field 'imvRemove'", ImageView.class);
    imvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txvNum is not clickable. Its text is only rewritten by the add and remove branches of
    // onClick.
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
    // The confirm button is bound like the other clickable views. Its enabled state is controlled
    // later by onRequestSuccess, not here.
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
    // The cast fails at bind time if the layout places a different view class at avi_view.
    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
    target.relAviView = Utils.findRequiredViewAsType(source, R.id.rel_avi_view, "field 'relAviView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseOrderDialogFragment target = this.target;
    // Reads target into a local first, so its fields can still be cleared after this.target is set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
    target.imvClose = null;
    target.imvPicture = null;
    target.txvCourseName = null;
    target.txvAgencyName = null;
    target.txvPrice = null;
    target.txvMarketPrice = null;
    target.txvPopularity = null;
    target.imvRemove = null;
    target.txvNum = null;
    target.imvAdd = null;
    target.lilAdd = null;
    target.txvStock = null;
    target.btnConfirm = null;
    target.lilContent = null;
    target.aviView = null;
    target.relAviView = null;

    // Removing each listener stops the views from calling into the fragment through the captured
    // target.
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
