/*
 * Fills the seven view fields of a RecyclerViewAdapter.HintViewHolder from the ids inside the
 * source view, and sets them back to null on unbind. The source view must contain every id, and
 * each binding object can be unbound only once.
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

public class RecyclerViewAdapter$HintViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.HintViewHolder target;

  public RecyclerViewAdapter$HintViewHolder_ViewBinding(RecyclerViewAdapter.HintViewHolder target,
      View source) {
    this.target = target;

    // A missing view makes findRequiredViewAsType throw an IllegalStateException that names the
    // quoted field.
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
    RecyclerViewAdapter.HintViewHolder target = this.target;
    // target is set to null on the first unbind, so a later call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
