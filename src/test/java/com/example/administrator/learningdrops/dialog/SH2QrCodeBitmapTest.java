/*
 * Two Robolectric tests for QrCodeBitmapFragment on a PlatformActivity. showQr opens the dialog
 * for a fixed URL, waits for the image and decodes it back. Each test then taps the save text and
 * feeds a permission result straight into the fragment. One test grants storage and expects a
 * single gallery toast; the other denies it and expects a settings alert and no toast.
 */
package com.example.administrator.learningdrops.dialog;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.travel.PlatformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

/** SH-2: the QR dialog draws its content and saves it once storage access is granted. */
@RunWith(ScreenRunner.class)
public class SH2QrCodeBitmapTest {
    /**
     * The one permission the save asks for: the tests both compare the request against it and pass
     * it back in the result.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private QrCodeBitmapFragment showQr(PlatformActivity a) throws Exception {
        QrCodeBitmapFragment.show(a, a.getSupportFragmentManager(), "http://127.0.0.1/m/course.jsp?courseId=3", true);
        idle();
        QrCodeBitmapFragment d = (QrCodeBitmapFragment) a.getSupportFragmentManager()
                .findFragmentByTag(QrCodeBitmapFragment.class.getName());
        ImageView qr = d.getView().findViewById(R.id.imv_qr_code);
        // The image appears some time after the show, so the test waits until the view has a
        // drawable before decoding it.
        waitFor(() -> qr.getDrawable() != null);
        // Decoding the drawn image proves the dialog encoded exactly the URL it was given.
        assertEquals("http://127.0.0.1/m/course.jsp?courseId=3", decodeQr(qr));
        return d;
    }

    @Test
    public void SH2_showAndSaveAQrCode() throws Exception {
        PlatformActivity a = open(PlatformActivity.class, null, null);
        QrCodeBitmapFragment d = showQr(a);
        click(d.getView().findViewById(R.id.txv_save_bitmap));
        assertEquals(PERMS[0], shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(PERMS);
        // Robolectric records the permission request but does not answer it, so the test calls the
        // handler itself with request code 2 and a granted result.
        d.onRequestPermissionsResult(2, PERMS, new int[]{PackageManager.PERMISSION_GRANTED});
        // saved to the gallery, once
        waitFor(() -> ShadowToast.showedToast("已保存到相册"));
        // Queues a latch on AsyncTask's serial executor and waits for it, so every task queued
        // there earlier has finished before the toasts are counted.
        CountDownLatch saved = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(saved::countDown);
        saved.await();
        idle();
        // Exactly one toast shows the save ran once.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void storageRefusedForGoodOpensTheSettingsDialog() throws Exception {
        PlatformActivity a = open(PlatformActivity.class, null, null);
        QrCodeBitmapFragment d = showQr(a);
        click(d.getView().findViewById(R.id.txv_save_bitmap));
        // A denied result leads to the settings dialog instead of a save.
        d.onRequestPermissionsResult(2, PERMS, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settings.isShowing());
        // No toast at all confirms that the save never started.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
