/*
 * Binds the views of the index main fragment's layout to the fragment's fields and sends clicks on
 * nine of them to the fragment's single onClick(View). The constructor looks up each view in the
 * source view and casts it to the field's type. For each clickable view it also keeps a reference
 * in a private field and installs a debouncing listener. unbind() reverses this: it clears the
 * target's fields, detaches every listener it added and drops its own references, and it can
 * succeed only once.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.controls.MyTextSwitcher;
import com.example.administrator.learningdrops.controls.SmoothRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the fragment only between construction and unbind(); a null target marks the bindings as
 * cleared.
 */
public class IndexMainFragment_ViewBinding implements Unbinder {
  private IndexMainFragment target;

  /**
   * Each View field below keeps a view that received a click listener, so unbind() can remove that
   * listener later; views bound only as fields need no such reference.
   */
  private View locationView;

  private View infoView;

  private View switcherView;

  private View happyLearningView;

  private View customServiceView;

  private View wonderfulCourseSelectionView;

  private View advertisementView;

  private View nearbyMechanismView;

  private View searchView;

  /**
   * Every lookup runs here at construction; Utils.findRequiredView throws IllegalStateException,
   * with the description string in its message, when an id is absent from source, so a layout
   * missing any of these ids fails at once instead of leaving a null field.
   */
  public IndexMainFragment_ViewBinding(IndexMainFragment target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    View view;
    // The same view serves as both the field and the click source, so it is looked up once and
    // then cast; the description names both uses so that a failed lookup or cast reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.txv_index_main_location, "field 'txvIndexMainLocation' and method 'onClick'");
    target.txvIndexMainLocation = Utils.castView(view, R.id.txv_index_main_location, "field 'txvIndexMainLocation'", TextView.class);
    locationView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other view using it, until
    // a re-enable posted to the main thread has run; doClick then hands the view to the fragment's
    // shared onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_index_main_info, "field 'imvIndexMainInfo' and method 'onClick'");
    target.imvIndexMainInfo = Utils.castView(view, R.id.imv_index_main_info, "field 'imvIndexMainInfo'", ImageView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which finds and casts in one call,
    // and nothing extra is kept for them here.
    target.indexMainSearch = Utils.findRequiredViewAsType(source, R.id.index_main_search, "field 'indexMainSearch'", LinearLayout.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.indexMainBanner = Utils.findRequiredViewAsType(source, R.id.index_main_banner, "field 'indexMainBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.txv_switcher, "field 'txvSwitcher' and method 'onClick'");
    target.txvSwitcher = Utils.castView(view, R.id.txv_switcher, "field 'txvSwitcher'", MyTextSwitcher.class);
    switcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_index_main_happy_learning, "field 'imvIndexMainHappyLearning' and method 'onClick'");
    target.imvIndexMainHappyLearning = Utils.castView(view, R.id.imv_index_main_happy_learning, "field 'imvIndexMainHappyLearning'", ImageView.class);
    happyLearningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_index_main_custom_service, "field 'imvIndexMainCustomService' and method 'onClick'");
    target.imvIndexMainCustomService = Utils.castView(view, R.id.imv_index_main_custom_service, "field 'imvIndexMainCustomService'", ImageView.class);
    customServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_index_main_wonderful_course_selection, "field 'txvIndexMainWonderfulCourseSelection' and method 'onClick'");
    target.txvIndexMainWonderfulCourseSelection = Utils.castView(view, R.id.txv_index_main_wonderful_course_selection, "field 'txvIndexMainWonderfulCourseSelection'", TextView.class);
    wonderfulCourseSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewIndexMainWonderful = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_main_wonderful, "field 'recyclerViewIndexMainWonderful'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imv_index_main_advertisement, "field 'imvIndexMainAdvertisement' and method 'onClick'");
    target.imvIndexMainAdvertisement = Utils.castView(view, R.id.imv_index_main_advertisement, "field 'imvIndexMainAdvertisement'", ImageView.class);
    advertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_index_main_nearby_mechanism, "field 'txvIndexMainNearbyMechanism' and method 'onClick'");
    target.txvIndexMainNearbyMechanism = Utils.castView(view, R.id.txv_index_main_nearby_mechanism, "field 'txvIndexMainNearbyMechanism'", TextView.class);
    nearbyMechanismView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewIndexMainNearbyMechanism = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_main_nearby_mechanism, "field 'recyclerViewIndexMainNearbyMechanism'", RecyclerView.class);
    target.smartRefreshLayoutIndexMain = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_index_main, "field 'smartRefreshLayoutIndexMain'", SmartRefreshLayout.class);
    target.recyclerViewCourseOption = Utils.findRequiredViewAsType(source, R.id.recycler_view_course_option, "field 'recyclerViewCourseOption'", SmoothRecyclerView.class);
    // The search text view has a click handler but no field on the fragment, so searchView is its
    // only reference, kept for unbinding.
    view = Utils.findRequiredView(source, R.id.txv_index_main_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a second unbind() call hit
    // the null check and throw.
    IndexMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view hierarchy be released while the fragment
    // object itself lives on.
    target.viewStatusBar = null;
    target.txvIndexMainLocation = null;
    target.imvIndexMainInfo = null;
    target.indexMainSearch = null;
    target.relHead = null;
    target.indexMainBanner = null;
    target.txvSwitcher = null;
    target.imvIndexMainHappyLearning = null;
    target.imvIndexMainCustomService = null;
    target.txvIndexMainWonderfulCourseSelection = null;
    target.recyclerViewIndexMainWonderful = null;
    target.imvIndexMainAdvertisement = null;
    target.txvIndexMainNearbyMechanism = null;
    target.recyclerViewIndexMainNearbyMechanism = null;
    target.smartRefreshLayoutIndexMain = null;
    target.recyclerViewCourseOption = null;

    // Each listener is an anonymous class that captures the target, so detaching them stops clicks
    // from reaching the fragment after unbinding; every field here is non-null because a
    // successful constructor set all of them.
    locationView.setOnClickListener(null);
    locationView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    switcherView.setOnClickListener(null);
    switcherView = null;
    happyLearningView.setOnClickListener(null);
    happyLearningView = null;
    customServiceView.setOnClickListener(null);
    customServiceView = null;
    wonderfulCourseSelectionView.setOnClickListener(null);
    wonderfulCourseSelectionView = null;
    advertisementView.setOnClickListener(null);
    advertisementView = null;
    nearbyMechanismView.setOnClickListener(null);
    nearbyMechanismView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
