/*
 * Resolves app-specific file and cache directories, using external storage when it is mounted and
 * internal storage otherwise. getDirectoryPath picks one of two fixed subfolders and creates it if
 * it is absent.
 */
package com.example.administrator.learningdrops.data;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CompressConfigFactory {


	public static String getCacheRootPath(Context context) {
		final String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File cacheFileDir = context.getExternalCacheDir();
			return cacheFileDir.getPath();
		}
		return context.getCacheDir().getPath();
	}

	public static String getFilesPath(Context context, String childName) {
		final String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File filesDir = context.getExternalFilesDir(childName);
			return filesDir.getPath();
		}
		return context.getFilesDir() + File.separator + childName;
	}

	/**
	 * Type 0 gives a subfolder of the files area and type 1 a subfolder of the cache root; any
	 * other type leaves the path empty.
	 */
	public static String getDirectoryPath(Context context, int type) {
		String path = "";
		switch (type) {
		case 0:
			path = getFilesPath(context, "ShawBeFile");
			break;
		case 1:
			path = getCacheRootPath(context) + File.separator + "ShawBeFileCache";
			break;
		}
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getPath();
	}
}
