/*
 * Connects the seven view fields of an IndexActivityAdapterViewHolder (picture, title, two prices,
 * time, join count and popularity) to views in the activity row layout, and releases them. The
 * constructor fills every field once from the source view. unbind nulls them all and can run only
 * once per binding.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class IndexActivityAdapter$IndexActivityAdapterViewHolder_ViewBinding implements Unbinder {
  private IndexActivityAdapter.IndexActivityAdapterViewHolder target;

  public IndexActivityAdapter$IndexActivityAdapterViewHolder_ViewBinding(
      IndexActivityAdapter.IndexActivityAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is absent from the row layout or the view
    // has another type. A layout change that drops any of these ids therefore fails when the
    // holder is created.
    target.imvItemIndexActivityPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_index_activity_picture, "field 'imvItemIndexActivityPicture'", ImageView.class);
    target.txvItemIndexActivityTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_index_activity_title, "field 'txvItemIndexActivityTitle'", TextView.class);
    target.txvItemIndexActivityPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_activity_present_price, "field 'txvItemIndexActivityPresentPrice'", TextView.class);
    target.txvItemIndexActivityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_activity_original_price, "field 'txvItemIndexActivityOriginalPrice'", TextView.class);
    target.txvItemIndexActivityTime = Utils.findRequiredViewAsType(source, R.id.txv_item_index_activity_time, "field 'txvItemIndexActivityTime'", TextView.class);
    target.txvItemIndexActivityJoinCount = Utils.findRequiredViewAsType(source, R.id.txv_item_index_activity_join_count, "field 'txvItemIndexActivityJoinCount'", TextView.class);
    target.txvPopularity = Utils.findRequiredViewAsType(source, R.id.txv_popularity, "field 'txvPopularity'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexActivityAdapter.IndexActivityAdapterViewHolder target = this.target;
    // target is cleared before the fields, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemIndexActivityPicture = null;
    target.txvItemIndexActivityTitle = null;
    target.txvItemIndexActivityPresentPrice = null;
    target.txvItemIndexActivityOriginalPrice = null;
    target.txvItemIndexActivityTime = null;
    target.txvItemIndexActivityJoinCount = null;
    target.txvPopularity = null;
  }
}
