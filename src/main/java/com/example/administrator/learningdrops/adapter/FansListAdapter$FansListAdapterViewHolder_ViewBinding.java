/*
 * Binds the four views of an item_fans_list row, the head picture, name, join time and money text,
 * into FansListAdapterViewHolder. It throws at construction if any id is missing or holds the
 * wrong view type. unbind nulls all four fields and refuses a second call with
 * IllegalStateException, so each binding is released only once.
 */
package com.example.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class FansListAdapter$FansListAdapterViewHolder_ViewBinding implements Unbinder {
  private FansListAdapter.FansListAdapterViewHolder target;

  public FansListAdapter$FansListAdapterViewHolder_ViewBinding(FansListAdapter.FansListAdapterViewHolder target,
      View source) {
    this.target = target;

    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvJoinDatetime = Utils.findRequiredViewAsType(source, R.id.txv_join_datetime, "field 'txvJoinDatetime'", TextView.class);
    target.txvAccountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_account_of_money, "field 'txvAccountOfMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    FansListAdapter.FansListAdapterViewHolder target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadPicture = null;
    target.txvName = null;
    target.txvJoinDatetime = null;
    target.txvAccountOfMoney = null;
  }
}
