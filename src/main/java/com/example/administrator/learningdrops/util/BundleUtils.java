package com.example.administrator.learningdrops.util;

import android.os.Bundle;

/**
 * Bundle工具类。
 */
public class BundleUtils {
    /**
     * 获取可选的int值。
     *
     * @param bundle       bundle。
     * @param key          参数名。
     * @param defaultValue 缺省值。
     * @return 对应参数值。
     */
    public static Integer getOptionalInt(Bundle bundle, String key, int defaultValue) {
        Integer result = null;
        if (bundle != null) {
            int temp = bundle.getInt(key, defaultValue);
            // A stored value equal to defaultValue is indistinguishable from a missing key, so
            // both yield null rather than the default.
            if (temp != defaultValue) {
                result = temp;
            }
        }
        return result;
    }
}
