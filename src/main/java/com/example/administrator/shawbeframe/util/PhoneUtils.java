/*
 * Static helpers that build an Intent and start it through startSafely, which catches
 * ActivityNotFoundException so a device with no matching app does nothing. There is also a
 * MediaStore insert for bitmaps. Each helper returns quietly on its early-exit case, such as a
 * missing apk or an empty number, instead of throwing.
 */
package com.example.administrator.shawbeframe.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装应用、拨号和保存图片到相册
 */
public class PhoneUtils {

    /**
     * 安装filePath目录下名为fileName的apk；7.0及以上经FileProvider授权读取。
     */
    public static void installApk(Context acx, String fileName, String filePath) {
        File apk = new File(filePath, fileName);
        if (!apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // acx may be a context other than an Activity, and starting an activity from one needs a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider", so a provider with exactly
            // that authority, covering this path, must be declared, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(acx, acx.getPackageName() + ".fileprovider", apk);
            // Lets the installer read a content URI that it did not create.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below Android 7.0, file URIs can be passed to other apps; from 7.0 on that throws
            // FileUriExposedException.
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startSafely(acx, intent);
    }

    /**
     * 打开拨号界面并填好号码，不直接呼出。
     */
    public static void dial(Context acx, String phone) {
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startSafely(acx, intent);
    }

    /**
     * 插入系统相册，成功时返回true。
     */
    public static boolean saveImageToGallery(Context acx, Bitmap bitmap) {
        // insertImage returns the new item's URI string, or null when the insert fails; the title
        // gets a millisecond timestamp, and the description is null.
        String url = MediaStore.Images.Media.insertImage(acx.getContentResolver(), bitmap,
                "qr_" + System.currentTimeMillis(), null);
        return url != null;
    }

    private static void startSafely(Context acx, Intent intent) {
        try {
            acx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The failure is only logged; callers get no signal.
            e.printStackTrace();
        }
    }
}
