/*
 * Reads and writes single values in the app's default SharedPreferences. Each method tolerates a
 * null Context: getters then return the supplied default, while setters and removal do nothing.
 */
package com.example.administrator.shawbeframe.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 配置参数设置帮助类
 *
 */
public class BroadcastHelper {

	public static Boolean getBoolean2(Context acx, String key, boolean defaultvalue) {
		// The result is boxed, so callers receive a Boolean holding either the stored value or
		// defaultvalue.
		return  acx != null ? Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(acx).getBoolean(key, defaultvalue)) : Boolean.valueOf(defaultvalue);
	}

	public static String getString2(Context acx, String key, String defaultValue) {
		return  acx != null ? PreferenceManager.getDefaultSharedPreferences(acx).getString(key, defaultValue) : defaultValue;
	}

	public static void removePreference(Context acx, String key) {
		// commit() writes synchronously on the calling thread, so the change is persisted before
		// this method returns.
		if (acx != null)
			PreferenceManager.getDefaultSharedPreferences(acx).edit().remove(key).commit();
	}

	public static void putInt2(Context acx, String key, int value) {
		if (acx != null)
			PreferenceManager.getDefaultSharedPreferences(acx).edit().putInt(key, value).commit();
	}

	public static Integer getInt2(Context acx, String key, int defaultvalue) {
		// A key stored under another type makes SharedPreferences throw ClassCastException.
		return acx != null ? Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(acx).getInt(key, defaultvalue)) : Integer.valueOf(defaultvalue);
	}

	public static void putString2(Context acx, String key, String value) {
		if (acx != null)
			PreferenceManager.getDefaultSharedPreferences(acx).edit().putString(key, value).commit();
	}

	public static void putBoolean2(Context acx, String key, boolean value) {
		if (acx != null)
			PreferenceManager.getDefaultSharedPreferences(acx).edit().putBoolean(key, value).commit();
	}
}
