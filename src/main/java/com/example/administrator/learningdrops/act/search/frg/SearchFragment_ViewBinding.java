/*
 * Connects SearchFragment to its layout in the pattern ButterKnife uses. The constructor looks up
 * each view by id in the source view and stores it in the fragment's field, failing at once if a
 * required view is missing. The three clickable views get debounced listeners that forward to the
 * fragment's onClick. unbind reverses this by clearing the fields and listeners, and it throws if
 * called a second time.
 */
package com.example.administrator.learningdrops.act.search.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.ClearAutoCompleteTextView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewCleanHistoryRecord;

  private View viewBack;

  private View viewSearch;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.edtAutoSearch = Utils.findRequiredViewAsType(source, R.id.edt_auto_search, "field 'edtAutoSearch'", ClearAutoCompleteTextView.class);
    target.lilSearch = Utils.findRequiredViewAsType(source, R.id.lil_search, "field 'lilSearch'", LinearLayout.class);
    target.relHotSearchHint = Utils.findRequiredViewAsType(source, R.id.rel_hot_search_hint, "field 'relHotSearchHint'", TextView.class);
    target.recyclerViewHotSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_search, "field 'recyclerViewHotSearch'", RecyclerView.class);
    target.recyclerViewHistoryRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_record, "field 'recyclerViewHistoryRecord'", RecyclerView.class);
    // The view is looked up once and then cast, because the uncast view is also needed below to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.txv_clean_history_record, "field 'txvCleanHistoryRecord' and method 'onClick'");
    target.txvCleanHistoryRecord = Utils.castView(view, R.id.txv_clean_history_record, "field 'txvCleanHistoryRecord'", TextView.class);
    viewCleanHistoryRecord = view;
    // The debouncing listener ignores a quick repeat click, so a double tap does not, for example,
    // open two result screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClick'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_search, "field 'txvSearch' and method 'onClick'");
    target.txvSearch = Utils.castView(view, R.id.txv_search, "field 'txvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioBtnCourse = Utils.findRequiredViewAsType(source, R.id.radio_btn_course, "field 'radioBtnCourse'", RadioButton.class);
    target.radioBtnMechanism = Utils.findRequiredViewAsType(source, R.id.radio_btn_mechanism, "field 'radioBtnMechanism'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind finds target already null and fails with this exception instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fragment's fields are cleared.
    this.target = null;

    target.edtAutoSearch = null;
    target.lilSearch = null;
    target.relHotSearchHint = null;
    target.recyclerViewHotSearch = null;
    target.recyclerViewHistoryRecord = null;
    target.txvCleanHistoryRecord = null;
    target.imvBack = null;
    target.txvSearch = null;
    target.radioBtnCourse = null;
    target.radioBtnMechanism = null;
    target.radioGroup = null;

    // Detaching the listeners drops the only references these views hold to the fragment through
    // its onClick.
    viewCleanHistoryRecord.setOnClickListener(null);
    viewCleanHistoryRecord = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
