/*
 * ButterKnife binding for RoutePlanFragment: the constructor looks up the header views, the option
 * container and the five buttons, assigns them to the fragment's fields, and attaches click
 * listeners to the six clickable views. Each listener forwards to the same target.onClick, which
 * branches on the view id. The clickable views are also kept in fields of this binding so that
 * unbind can detach their listeners after clearing the fragment's fields. Lookups fail with an
 * exception when a required view is missing or has the wrong type, and unbind can run only once.
 */
package com.example.administrator.learningdrops.autonavi;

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

public class RoutePlanFragment_ViewBinding implements Unbinder {
  private RoutePlanFragment target;

  /**
   * Kept only so that unbind can remove the listeners; the fragment's own fields are nulled
   * separately.
   */
  private View imvIncHeadLeftView;
  private View btnSimulationNavigationView;
  private View btnNavigationView;
  private View btnDriveView;
  private View btnWalkView;
  private View btnRideView;

  public RoutePlanFragment_ViewBinding(final RoutePlanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names both the field and the
    // onClick method that need it.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    // castView checks the found view against ImageView and throws, naming the field, if the type
    // does not match.
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound by type only and get no click handler.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.lilRouteOption = Utils.findRequiredViewAsType(source, R.id.lil_route_option, "field 'lilRouteOption'", LinearLayout.class);
    // The same find, cast, keep and listen steps repeat for each button that onClick handles.
    view = Utils.findRequiredView(source, R.id.btn_simulation_navigation, "field 'btnSimulationNavigation' and method 'onClick'");
    target.btnSimulationNavigation = Utils.castView(view, R.id.btn_simulation_navigation, "field 'btnSimulationNavigation'", Button.class);
    btnSimulationNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation, "field 'btnNavigation' and method 'onClick'");
    target.btnNavigation = Utils.castView(view, R.id.btn_navigation, "field 'btnNavigation'", Button.class);
    btnNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drive, "field 'btnDrive' and method 'onClick'");
    target.btnDrive = Utils.castView(view, R.id.btn_drive, "field 'btnDrive'", Button.class);
    btnDriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_walk, "field 'btnWalk' and method 'onClick'");
    target.btnWalk = Utils.castView(view, R.id.btn_walk, "field 'btnWalk'", Button.class);
    btnWalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ride, "field 'btnRide' and method 'onClick'");
    target.btnRide = Utils.castView(view, R.id.btn_ride, "field 'btnRide'", Button.class);
    btnRideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoutePlanFragment target = this.target;
    // Guards against a second unbind, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds views from the destroyed hierarchy.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.lilRouteOption = null;
    target.btnSimulationNavigation = null;
    target.btnNavigation = null;
    target.btnDrive = null;
    target.btnWalk = null;
    target.btnRide = null;

    // Removing each listener drops the views' references to the anonymous listeners, which hold
    // the fragment as target.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    btnSimulationNavigationView.setOnClickListener(null);
    btnSimulationNavigationView = null;
    btnNavigationView.setOnClickListener(null);
    btnNavigationView = null;
    btnDriveView.setOnClickListener(null);
    btnDriveView = null;
    btnWalkView.setOnClickListener(null);
    btnWalkView = null;
    btnRideView.setOnClickListener(null);
    btnRideView = null;
  }
}
