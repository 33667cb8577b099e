/*
 * ButterKnife binding for RouteNaviActivity: the constructor assigns naviView from the source
 * view, and unbind clears both the field and the held target.
 */
package com.example.administrator.learningdrops.autonavi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.example.administrator.learningdrops.R;

public class RouteNaviActivity_ViewBinding implements Unbinder {
  private RouteNaviActivity target;

  public RouteNaviActivity_ViewBinding(RouteNaviActivity target, View source) {
    this.target = target;

    // Throws if the layout has no navi_view or if it is not an AMapNaviView.
    target.naviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'naviView'", AMapNaviView.class);
  }

  @Override
  public void unbind() {
    RouteNaviActivity target = this.target;
    // unbind may run only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviView = null;
  }
}
