package com.jph.takephoto.c;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jph.takephoto.app.a_2;
import com.jph.takephoto.b.e;
import com.jph.takephoto.b.j;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TakePhoto's PermissionManager: camera and storage permissions for the pick methods.
 */
public class b_2 {
    private static final int REQUEST_CODE = 2000;

    /** TPermissionType */
    public enum b_3 { GRANTED, DENIED, WAIT, NOT_NEED }

    public static b_3 a(e contextWrap, Method method) {
        String[] needed;
        if ("onPickFromCapture".equals(method.getName())) {
            needed = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else if ("onPickFromGallery".equals(method.getName())) {
            needed = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            return b_3.NOT_NEED;
        }
        List<String> missing = new ArrayList<>();
        for (String perm : needed) {
            if (ContextCompat.checkSelfPermission(contextWrap.activity, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
            }
        }
        if (missing.isEmpty()) {
            return b_3.GRANTED;
        }
        ActivityCompat.requestPermissions(contextWrap.activity, missing.toArray(new String[0]), REQUEST_CODE);
        return b_3.WAIT;
    }

    /** Null when the request code is not TakePhoto's. */
    public static b_3 a(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return b_3.DENIED;
            }
        }
        return b_3.GRANTED;
    }

    public static void a(Activity activity, b_3 type, com.jph.takephoto.b.b_2 invokeParam, a_2.a_3 listener) {
        if (type == b_3.GRANTED && invokeParam != null) {
            try {
                invokeParam.b().invoke(invokeParam.proxy, invokeParam.args);
            } catch (Exception ex) {
                listener.a(new j(null), String.valueOf(ex));
            }
        } else if (type == b_3.DENIED) {
            Toast.makeText(activity, "没有相机或存储权限", Toast.LENGTH_SHORT).show();
            listener.a(new j(null), "没有相机或存储权限");
        }
    }
}
