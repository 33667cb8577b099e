/*
 * Keeps one shared LearningDbHelper for learning.db and a static count of open users;
 * SearchRecordDao calls acquire before using the database, release after, and closes it only when
 * canClose returns true.
 */
package com.example.administrator.learningdrops.db;

import android.content.Context;

public class DbHelperHolder {
    private static int openCount = 0;
    private static LearningDbHelper helper;

    public static LearningDbHelper getHelper(Context mCtx) {
        if(helper == null) {
            synchronized (LearningDbHelper.class) {
                // Uses the application context so the long-lived shared helper keeps no caller's
                // own context alive.
                helper = new LearningDbHelper(mCtx.getApplicationContext(), "learning.db", null, 1);
            }
        }
        return helper;
    }

    public static void acquire() {
        openCount ++;
    }

    public static void release() {
        openCount --;
    }

    public static boolean canClose() {
        return openCount <= 0;
    }
}
