package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.b.j;

/**
 * Stand-in for TakePhoto's TakePhoto interface: photo from the camera or the gallery, handed back as a file path.
 */
public interface a_2 {

    void onPickFromCapture(Uri outPutUri);

    void onPickFromGallery();

    /** onActivityResult */
    void a(int requestCode, int resultCode, Intent data);

    /** onSaveInstanceState */
    void b(Bundle outState);

    /** TakeResultListener: a(j) success, a(j, String) failure, b() cancelled. */
    interface a_3 {
        void a(j result);

        void a(j result, String msg);

        void b();
    }
}
