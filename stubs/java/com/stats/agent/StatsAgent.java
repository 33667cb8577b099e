package com.stats.agent;

import android.util.Log;

/**
 * Stand-in for the statistics agent: logs the sign-in.
 */
public class StatsAgent {

    public static void onSignIn(String userId) {
        Log.i("StatsAgent", "sign in " + userId);
    }
}
