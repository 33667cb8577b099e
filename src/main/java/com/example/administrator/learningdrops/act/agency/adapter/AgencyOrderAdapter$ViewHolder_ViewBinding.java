/*
 * Binds the ten views of an order-row holder by id and sends clicks on the center area to the
 * holder's onClick. Nine views are looked up as required typed views. The center layout is found
 * untyped first, so the same view can be cast into relCenter and also kept for later listener
 * removal. Its listener is ButterKnife's DebouncingOnClickListener, which drops a rapid repeat
 * tap. unbind nulls the target and every field, then removes that listener, and a second call
 * throws.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AgencyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgencyOrderAdapter.ViewHolder target;

  /**
   * Kept separately because relCenter on the target is nulled during unbind, yet the listener
   * still has to be removed from this view afterwards.
   */
  private View viewRelCenter;

  public AgencyOrderAdapter$ViewHolder_ViewBinding(final AgencyOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    // The description names both the field and the method, so a missing rel_center id reports both
    // in its error.
    view = Utils.findRequiredView(source, R.id.rel_center, "field 'relCenter' and method 'onClick'");
    target.relCenter = Utils.castView(view, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
    viewRelCenter = view;
    // The anonymous listener captures the final target parameter. Clearing it in unbind is what
    // releases the holder from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTotalHint = Utils.findRequiredViewAsType(source, R.id.txv_total_hint, "field 'txvTotalHint'", TextView.class);
    target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderNo = null;
    target.txvState = null;
    target.relHead = null;
    target.imvPicture = null;
    target.txvMechanismName = null;
    target.txvCurriculumName = null;
    target.txvNum = null;
    target.relCenter = null;
    target.txvTotalHint = null;
    target.txvTotal = null;

    // Runs after the fields are nulled, which is why it uses viewRelCenter rather than
    // target.relCenter.
    viewRelCenter.setOnClickListener(null);
    viewRelCenter = null;
  }
}
