/*
 * Shows UpdatePromptDialog for version 2.0.0, as an optional or an enforced update, and taps its
 * right button. An optional update starts DownloadFileServices with a JSON DownloadInfo; an
 * enforced one opens DownLoadApkFragment and starts no service. showPrompt builds a fresh activity
 * each time and idles the main looper, so the dialog is shown before rightButton looks it up by
 * its class-name tag.
 */
package com.example.administrator.learningdrops.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.NewVersionEntity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.core.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdatePromptDialogTest {

    private WXPayEntryActivity showPrompt(int enforcement) {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        NewVersionEntity version = new NewVersionEntity();
        version.setVersionName("2.0.0");
        version.setVersionNum(2);
        version.setEnforcement(enforcement);
        // Nothing in these tests fetches this address; it is only checked for being passed on to
        // the download.
        version.setDownUrl("http://127.0.0.1:1/app.apk");
        UpdatePromptDialog.showDialog(activity, activity.getSupportFragmentManager(), true, version);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Button rightButton(WXPayEntryActivity activity) {
        UpdatePromptDialog dialog = (UpdatePromptDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(UpdatePromptDialog.class.getName());
        return dialog.getDialog().findViewById(R.id.btn_right);
    }

    @Test
    public void withoutTheApkAnOptionalUpdateDownloadsInTheService() {
        WXPayEntryActivity activity = showPrompt(0);
        Button right = rightButton(activity);
        // With no package on disk yet, the button offers download_now.
        assertEquals(activity.getString(R.string.download_now), right.getText().toString());

        right.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DownloadFileServices.class.getName(), service.getComponent().getClassName());
        // The prompt hands its job to the service as a JSON DownloadInfo under the filePath extra,
        // and decoding it shows exactly what was sent.
        DownloadInfo info = GsonHelper.getInstance().fromJson(service.getStringExtra("filePath"), DownloadInfo.class);
        // The file name is built from the version name: 2.0.0 gives v2.0.0.apk.
        assertEquals("v2.0.0.apk", info.getFileName());
        assertEquals("http://127.0.0.1:1/app.apk", info.getUrl());
    }

    @Test
    public void anEnforcedUpdateDownloadsInTheForegroundDialog() {
        WXPayEntryActivity activity = showPrompt(1);
        rightButton(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DownLoadApkFragment.class.getName()));
        // Null means that no service was started.
        assertTrue(shadowOf(activity.getApplication()).getNextStartedService() == null);
    }
}
