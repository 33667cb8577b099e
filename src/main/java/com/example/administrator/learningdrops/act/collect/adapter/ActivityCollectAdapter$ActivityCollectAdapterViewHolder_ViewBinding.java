/*
 * Binds the view fields of one collected-activity row holder and sends taps on its cancel text to
 * the holder's onClick. The picture, title, time and address views are only looked up. The cancel
 * view also gets a debouncing listener, and it is kept so that unbind, which can run once, can
 * detach that listener after nulling the holder's fields.
 */
package com.example.administrator.learningdrops.act.collect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.learningdrops.R;

public class ActivityCollectAdapter$ActivityCollectAdapterViewHolder_ViewBinding implements Unbinder {
  private ActivityCollectAdapter.ActivityCollectAdapterViewHolder target;

  /**
   * Held only so that unbind can clear the cancel view's listener.
   */
  private View viewTxvCancelCollection;

  public ActivityCollectAdapter$ActivityCollectAdapterViewHolder_ViewBinding(final ActivityCollectAdapter.ActivityCollectAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the row layout lacks the id or holds a different view type there.
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvDatetime = Utils.findRequiredViewAsType(source, R.id.txv_datetime, "field 'txvDatetime'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_cancel_collection, "field 'txvCancelCollection' and method 'onClick'");
    target.txvCancelCollection = Utils.castView(view, R.id.txv_cancel_collection, "field 'txvCancelCollection'", TextView.class);
    viewTxvCancelCollection = view;
    // Debouncing means a fast double tap on cancel reaches the holder's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCollectAdapter.ActivityCollectAdapterViewHolder target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPicture = null;
    target.txvTitle = null;
    target.txvDatetime = null;
    target.txvAddress = null;
    target.txvCancelCollection = null;

    // Removing the listener drops the view's reference to the holder.
    viewTxvCancelCollection.setOnClickListener(null);
    viewTxvCancelCollection = null;
  }
}
