/*
 * Both helpers only start a TakePhoto flow and return at once; the captured or picked image
 * arrives later through TakePhoto's result callback, not as a return value.
 */
package com.example.administrator.learningdrops.data;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;

import java.io.File;

/**
 * 通过TakePhoto拍照或从相册选图，结果回到TakePhoto的结果监听。
 */
public class PhotoCaptureHelper {

    /**
     * 拍照，照片存到外部存储的temp目录。
     */
    public static void photograph(TakePhoto takePhoto) {
        // The millisecond timestamp gives each capture its own file name.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // The temp directory may not exist yet on first use, and the capture target needs its
        // parent directory.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        takePhoto.onPickFromCapture(Uri.fromFile(file));
    }

    /**
     * 从相册选择。
     */
    public static void pickFromAlbum(TakePhoto takePhoto) {
        takePhoto.onPickFromGallery();
    }
}
