/*
 * Fills the seven view fields of an RViewHolder.NoDataViewHolder by looking up each view id inside
 * the given source view, and sets them back to null on unbind. The constructor needs a source view
 * that contains every id, and unbind can succeed only once per binding object.
 */
package com.example.administrator.learningdrops.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RViewHolder$NoDataViewHolder_ViewBinding implements Unbinder {
  private RViewHolder.NoDataViewHolder target;

  public RViewHolder$NoDataViewHolder_ViewBinding(RViewHolder.NoDataViewHolder target,
      View source) {
    this.target = target;

    // If the view is missing, findRequiredViewAsType throws an IllegalStateException, and the
    // quoted field name is what its message reports.
    target.imvNoData = Utils.findRequiredViewAsType(source, R.id.imv_no_data, "field 'imvNoData'", ImageView.class);
    target.txvNoData = Utils.findRequiredViewAsType(source, R.id.txv_no_data, "field 'txvNoData'", TextView.class);
    target.lilNoData = Utils.findRequiredViewAsType(source, R.id.lil_no_data, "field 'lilNoData'", LinearLayout.class);
    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
    target.imvError = Utils.findRequiredViewAsType(source, R.id.imv_error, "field 'imvError'", ImageView.class);
    target.txvError = Utils.findRequiredViewAsType(source, R.id.txv_error, "field 'txvError'", TextView.class);
    target.lilError = Utils.findRequiredViewAsType(source, R.id.lil_error, "field 'lilError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RViewHolder.NoDataViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and then every field leaves this binding holding no holder and the
    // holder holding no views.
    this.target = null;

    target.imvNoData = null;
    target.txvNoData = null;
    target.lilNoData = null;
    target.aviView = null;
    target.imvError = null;
    target.txvError = null;
    target.lilError = null;
  }
}
