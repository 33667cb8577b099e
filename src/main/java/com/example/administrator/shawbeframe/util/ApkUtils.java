/*
 * Reads version data through PackageManager, either from this app's installed package or from an
 * APK file on disk.
 */
package com.example.administrator.shawbeframe.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

public class ApkUtils {

    public static int getArchiveVersionCode(Context acx, File archiveFile) {
        PackageInfo pi = getArchiveInfo(acx, archiveFile);
        // Gives -1 when the file is absent or PackageManager yields no info for it.
        return pi != null ? pi.versionCode : -1;
    }

    public static String getVersionName(Context acx) {
        PackageInfo mPackageInfo = getPackageInfo2(acx);
        return mPackageInfo.versionName;
    }

    public static int getVersionCode(Context acx) {
        PackageInfo mPackageInfo = getPackageInfo2(acx);
        return mPackageInfo.versionCode;
    }

    public static PackageInfo getArchiveInfo(Context acx, File archiveFile) {
        // A missing file returns null without asking PackageManager.
        return archiveFile.exists() ? acx.getPackageManager().getPackageArchiveInfo(archiveFile.getAbsolutePath(), 1) : null;
    }

    public static PackageInfo getPackageInfo2(Context acx) {
        PackageInfo mPackageInfo = null;
        try {
            PackageManager mPackageManager = acx.getPackageManager();
            // Any exception during the lookup is printed and null is returned instead.
            mPackageInfo = mPackageManager.getPackageInfo(acx.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPackageInfo;
    }
}
