/*
 * Lazily created shared logger that writes debug messages through android.util.Log while its
 * enabled flag is set. The constructor sets the flag to true, and no member here changes it.
 */
package com.example.administrator.shawbeframe.core;

import android.util.Log;

/**
 * 日志的帮助类。
 */
public class LogHelper {
    public static LogHelper instance;

    private boolean enabled;

    private LogHelper() {
        enabled = true;
    }

    public static LogHelper getInstance() {
        if (instance == null) {
            synchronized (LogHelper.class) {
                if (instance == null) {
                    instance = new LogHelper();
                }
            }
        }
        return  instance;
    }

    /**
     * 输出debug日志。
     *
     * @param tag 标签。
     * @param message 需要输出的内容。
     */
    public void debug(String tag, String message) {
        // With enabled false, messages are dropped without being written.
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
