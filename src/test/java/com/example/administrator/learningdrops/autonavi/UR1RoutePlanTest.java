/*
 * Checks route planning, hosted in OtherActivity. The first location fix plans a drive route with
 * a single option row. Switching to walking replaces that row. Starting simulated navigation opens
 * RouteNaviActivity with gps false, and that screen must stay open once built.
 */
package com.example.administrator.learningdrops.autonavi;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** UR-1: route planning (nothing in the app opens it; hosted here as the generic fragment host would). */
@RunWith(ScreenRunner.class)
public class UR1RoutePlanTest {

    @Test
    public void UR1_planARouteAndStartNavigation() throws Exception {
        // Coarse location is granted before opening so a location fix can arrive and trigger the
        // first plan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        OtherActivity a = open(OtherActivity.class, RoutePlanFragment.class, null);
        assertEquals("导航路径规划", text(a, R.id.txv_inc_head_center_title));
        LinearLayout options = a.findViewById(R.id.lil_route_option);
        // the first location fix plans a drive route
        waitFor(() -> options.getChildCount() == 1);
        TextView label = options.getChildAt(0).findViewById(R.id.txv_label);
        TextView distance = options.getChildAt(0).findViewById(R.id.txv_distance);
        // The drive time is kept so the walk wait below can tell the new row from the old one.
        String driveTime = ((TextView) options.getChildAt(0).findViewById(R.id.txv_time)).getText().toString();
        assertEquals("推荐", label.getText().toString());
        // The distance must be exactly six digits followed by "m", for example "123456m".
        assertTrue(distance.getText().toString().matches("\\d{6}m"));
        assertTrue(options.getChildAt(0).isSelected());

        click(a.findViewById(R.id.btn_walk));
        // Child count alone is not enough, because the old drive row also counts as 1. Waiting for
        // a different time proves the walk route replaced it.
        waitFor(() -> options.getChildCount() == 1
                && !((TextView) options.getChildAt(0).findViewById(R.id.txv_time)).getText().toString().equals(driveTime));

        click(a.findViewById(R.id.btn_simulation_navigation));
        Intent next = nextStarted();
        assertEquals(RouteNaviActivity.class.getName(), next.getComponent().getClassName());
        // The simulation button must pass gps false in the intent's arguments.
        assertFalse(args(next).getBoolean("gps"));
        RouteNaviActivity navi = open(RouteNaviActivity.class, next);
        assertFalse(navi.isFinishing());
    }
}
