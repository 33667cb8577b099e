/*
 * Runs the app update flows against a local BackendServer. The flows are the optional prompt's
 * later button, the forced download dialog through to the install intent, the background download
 * service with its done and failed hints, and the unknown-sources settings button. setUp starts
 * the backend, clears FileProvider's cached roots, builds a fresh WXPayEntryActivity, and picks
 * the download directory and a package URL. Each test then drives one dialog or the service and
 * waits for the screen to react, looking dialogs up by their class name as the fragment tag.
 */
package com.example.administrator.learningdrops.download;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.widget.Button;
import android.widget.TextView;

import com.example.administrator.backend.BackendServer;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.data.CompressConfigFactory;
import com.example.administrator.learningdrops.dialog.ApkInstallInfoDialog;
import com.example.administrator.learningdrops.dialog.HintDialogFragment;
import com.example.administrator.learningdrops.entity.NewVersionEntity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.core.GsonHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** The update after IX-3: later, the forced download, the background download, the unknown-sources permission. */
@RunWith(ScreenRunner.class)
public class DownloadJobsTest {
    /**
     * These fields are rebuilt in setUp for each test: dir is where downloads are written and
     * checked, and url is the file served as the package.
     */
    private WXPayEntryActivity activity;
    private String dir;
    private String url;

    @Before
    public void setUp() throws Exception {
        backend();
        // FileProvider keeps its roots in a static cache: each test has another data directory
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // Once the map is emptied, FileProvider reads its roots again for this test's activity, so
        // the content URIs it hands out point into the current data directory.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The tests both download into this directory and look for the finished files in it.
        dir = CompressConfigFactory.getDirectoryPath(activity, 0);
        // any file of the stand-in serves as the package
        url = BackendServer.start(0) + "/img/app.png";
    }

    private DialogFragment dialog(Class<?> type) {
        // Gives null while the dialog is not added, which the tests use both to wait for a dialog
        // and to assert that it was dismissed.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private void assertInstallOpened(String name) {
        // Takes the next started activity from the application's queue, so each call consumes one
        // intent.
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package archive MIME type is what makes the view intent an install request.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Only the end of the URI is checked, because its prefix comes from the FileProvider root.
        assertTrue(install.getData().toString().endsWith(name));
    }

    @Test
    public void DL1_laterClosesAnOptionalPrompt() throws Exception {
        NewVersionEntity version = new NewVersionEntity();
        version.setVersionName("2.0.0");
        version.setVersionNum(2);
        // Enforcement 0 makes the update optional, so the prompt's left button dismisses it.
        version.setEnforcement(0);
        UpdatePromptDialog.showDialog(activity, activity.getSupportFragmentManager(), true, version);
        waitFor(() -> dialog(UpdatePromptDialog.class) != null && dialog(UpdatePromptDialog.class).getDialog() != null);
        click(dialog(UpdatePromptDialog.class).getDialog().findViewById(R.id.btn_left));
        assertNull(dialog(UpdatePromptDialog.class));
        // No started service confirms that dismissing the prompt did not begin a background
        // download.
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    public void DL2_theForcedDownloadRunsThenAsksForThePermissionThenInstalls() throws Exception {
        // With installs not allowed, the end of the download also shows ApkInstallInfoDialog,
        // which the test waits for below.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        DownLoadApkFragment.launch(activity, activity.getSupportFragmentManager(), true, "v2.apk", dir, url);
        waitFor(() -> dialog(DownLoadApkFragment.class) != null && dialog(DownLoadApkFragment.class).getDialog() != null);
        Button button = dialog(DownLoadApkFragment.class).getDialog().findViewById(R.id.btn_give_up);
        // The give-up button changes its text to 立即安装 once the download has finished, so the text
        // signals completion.
        waitFor(() -> "立即安装".equals(button.getText().toString()));
        assertTrue(new File(dir, "v2.apk").length() > 0);
        waitFor(() -> dialog(ApkInstallInfoDialog.class) != null);

        // The permission is granted before the click so that the click sends the install intent.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        click(button);
        assertInstallOpened("v2.apk");
    }

    @Test
    public void DL3_theBackgroundDownloadAsksToInstall() throws Exception {
        DownloadInfo info = new DownloadInfo("v3.apk", dir);
        info.setUrl(url);
        // The service reads its job as JSON from the filePath extra.
        Intent start = new Intent(activity, DownloadFileServices.class).putExtra("filePath", GsonHelper.getInstance().toJson(info));
        // startCommand(0, 1) passes no flags and start id 1 to the service.
        Robolectric.buildService(DownloadFileServices.class, start).create().startCommand(0, 1);
        waitFor(() -> dialog(HintDialogFragment.class) != null && dialog(HintDialogFragment.class).getDialog() != null);
        TextView text = dialog(HintDialogFragment.class).getDialog().findViewById(R.id.txv_text);
        // The done hint asks whether to update now, and its confirm button installs the file.
        assertEquals("更新包已下载完成,立即更新?", text.getText().toString());
        click(dialog(HintDialogFragment.class).getDialog().findViewById(R.id.btn_confirm));
        assertInstallOpened("v3.apk");
    }

    @Test
    public void DL3_aFailedDownloadOffersARetry() throws Exception {
        DownloadInfo info = new DownloadInfo("v4.apk", dir);
        // A path the backend does not serve makes the download fail.
        info.setUrl(BackendServer.start(0) + "/files/none.apk");
        Intent start = new Intent(activity, DownloadFileServices.class).putExtra("filePath", GsonHelper.getInstance().toJson(info));
        Robolectric.buildService(DownloadFileServices.class, start).create().startCommand(0, 1);
        waitFor(() -> dialog(HintDialogFragment.class) != null && dialog(HintDialogFragment.class).getDialog() != null);
        // After a failure the confirm button offers 重试.
        assertEquals("重试", ((Button) dialog(HintDialogFragment.class).getDialog().findViewById(R.id.btn_confirm)).getText().toString());
    }

    @Test
    public void DL4_theUnknownSourcesSettingsOpen() throws Exception {
        ApkInstallInfoDialog.show(activity, activity.getSupportFragmentManager(), true);
        waitFor(() -> dialog(ApkInstallInfoDialog.class) != null && dialog(ApkInstallInfoDialog.class).getDialog() != null);
        click(dialog(ApkInstallInfoDialog.class).getDialog().findViewById(R.id.btn_right));
        // The right button starts the system screen for installs from unknown sources, and the
        // test reads it from the activity's started intents.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
