/*
 * Binds a CourseOptionAdapterViewHolder's icon and name fields to views looked up in a row layout,
 * and clears them again. The constructor does each lookup once, and unbind undoes them exactly
 * once.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class CourseOptionAdapter$CourseOptionAdapterViewHolder_ViewBinding implements Unbinder {
  private CourseOptionAdapter.CourseOptionAdapterViewHolder target;

  public CourseOptionAdapter$CourseOptionAdapterViewHolder_ViewBinding(CourseOptionAdapter.CourseOptionAdapterViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing from the row, or its view has a different type, findRequiredViewAsType
    // throws an exception that names the field.
    target.imvOptionIcon = Utils.findRequiredViewAsType(source, R.id.imv_option_icon, "field 'imvOptionIcon'", ImageView.class);
    target.txvOptionName = Utils.findRequiredViewAsType(source, R.id.txv_option_name, "field 'txvOptionName'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseOptionAdapter.CourseOptionAdapterViewHolder target = this.target;
    // A second unbind throws rather than passing silently, because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvOptionIcon = null;
    target.txvOptionName = null;
  }
}
