/*
 * Base activity that turns network callbacks into toasts and debug logs, offers a progress dialog
 * tagged by the subclass's class name, and drives the update flow for a downloaded APK. Download
 * broadcasts arrive in onActionReceived, which opens a hint dialog chosen by the code in the
 * download_start extra. The user's answer comes back through hintCallback, which installs the APK,
 * or sends 1201 on retry or 1205 on give-up to the action named after DownloadFileServices. It
 * then reopens the hint dialog, except after an install. On Android O and later, installing first
 * checks whether the app may request package installs.
 */
package com.example.administrator.learningdrops.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.dialog.ApkInstallInfoDialog;
import com.example.administrator.learningdrops.dialog.HintDialogFragment;
import com.example.administrator.learningdrops.dialog.ProgressBarDialogFragment;
import com.example.administrator.learningdrops.download.DownloadFileServices;
import com.example.administrator.learningdrops.download.DownloadInfo;
import com.example.administrator.shawbeframe.act.ModuleActivity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.core.LogHelper;
import com.example.administrator.shawbeframe.util.PhoneUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.callback.RequestCallback;
import com.example.administrator.shawbevolley.util.VolleyErrorHelper;

import org.json.JSONObject;

public class BaseActivity extends ModuleActivity implements RequestCallback {

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        // VolleyErrorHelper maps the error to a string resource id, so the toast and the log show
        // the same localized text; the tag is ignored, so every request of a subclass gets this
        // handling unless it is overridden.
        String msg = getString(VolleyErrorHelper.getMessageResId(error));
        ToastUtils.showValidToast(this, msg);
        LogHelper.getInstance().debug(getClass().getName(), msg);
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject json) {
        // Only logs the full reply at debug level; subclasses override this to act on the data.
        LogHelper.getInstance().debug(getClass().getName(), json.toString());
    }

    public void showProgressDialog(String msg) {
        // The class name is the dialog tag, the same one dismissProgressDialog looks up, so show
        // and dismiss pair up per activity class; isResumed() is passed on to the helper.
        ProgressBarDialogFragment.show(this, getSupportFragmentManager(), getClass().getName(), isResumed(), msg, true);
    }

    public void showDefaultProgress() {
        // A null message leaves the choice of text to ProgressBarDialogFragment.
        showProgressDialog(null);
    }

    public void dismissProgressDialog() {
        // Finds the dialog by the same class-name tag used in showProgressDialog; changing either
        // tag breaks the pairing.
        ProgressBarDialogFragment.setCancelableByTag(getSupportFragmentManager(), getClass().getName(), isResumed());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Called after super.onResume; onPause makes the same two calls with a and b swapped.
        com.c.a.b_2.a(getClass().getName());
        com.c.a.b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.c.a.b_2.b(getClass().getName());
        com.c.a.b_2.a(this);
    }

    /**
     * Receives the user's choice from the hint dialogs opened in onActionReceived; the switches
     * handle the same codes, 1203 and 1204, that those dialogs are shown with.
     */
    private HintDialogFragment.OnHintActionListener hintCallback = new HintDialogFragment.OnHintActionListener() {//提示框回调器
        @Override
        public void onConfirm(int what, String data) {
            switch (what) {
                case 1203://apk下载完成，直接更新
                    // The data string is parsed with Gson into DownloadInfo to get the APK's file
                    // name and path for installation.
                    DownloadInfo info = GsonHelper.getInstance().fromJson(data, DownloadInfo.class);
                    // From Android O, installing from an app needs the install-unknown-apps
                    // permission; canRequestPackageInstalls reports whether it is granted, and if
                    // not the info dialog is shown instead of installing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (hasInstallPermission) {
                            PhoneUtils.installApk(getApplicationContext(), info.getFileName(), info.getFilePath());
                        } else {
                            showApkInstallInfoDialog();
                        }
                    } else {
                        // Before O there is no such runtime check, so the APK is installed
                        // directly.
                        PhoneUtils.installApk(getApplicationContext(), info.getFileName(), info.getFilePath());
                    }
                    break;
                case 1204:                   // 重试
                    // Asks for the download again by a local broadcast whose action is
                    // DownloadFileServices' class name and whose download_start extra is 1201;
                    // local broadcasts stay inside this app's process.
                    Intent intent = new Intent();
                    intent.putExtra("download_start", 1201);
                    intent.setAction(DownloadFileServices.class.getName());
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    // The hint dialog is reopened after the retry broadcast; the install branch
                    // above does not reopen it.
                    showHintDialog();
                    break;
            }
        }

        @Override
        public void onCancel(int what, String data) {//放弃
            switch (what) {
                case 1204:
                    // Giving up on a failed download sends 1205 on the same action.
                    Intent intent = new Intent();
                    intent.putExtra("download_start", 1205);
                    intent.setAction(DownloadFileServices.class.getName());
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    break;
            }
            // Runs for every code, including 1203 when the user declines to install now.
            showHintDialog();
        }
    };

    private void showHintDialog() {
        // Shown under HintDialogFragment's class name as tag, passing isResumed() on to the
        // helper.
        HintDialogFragment.getOrCreate(this, getSupportFragmentManager()).showDialog(getSupportFragmentManager(), HintDialogFragment.class.getName(), isResumed());
    }

    private void showApkInstallInfoDialog() {
        ApkInstallInfoDialog.show(this, getSupportFragmentManager(), isResumed());
    }

    @Override
    protected void onActionReceived(Context context, Intent intent) {
        // super runs first so ModuleActivity's own broadcast handling is kept.
        super.onActionReceived(context, intent);
        if (intent != null) {
            // A missing extra yields -1, which matches no case, so unrelated broadcasts show
            // nothing.
            int what = intent.getIntExtra("download_start", -1);
            switch (what) {
                case 1203://下载完成,询问是否立即更新版本
                    // The filePath extra becomes the dialog's data string, which hintCallback
                    // later parses for 1203; no button labels are given.
                    String filePath = intent.getStringExtra("filePath");
                    HintDialogFragment.show(this, getSupportFragmentManager(), isResumed(),
                            "版本更新", "更新包已下载完成,立即更新?", what, filePath, null, null, hintCallback);
                    break;
                case 1204://下载出错
                    String filePath1 = intent.getStringExtra("filePath");
                    // When StringUtils.isEmpty reports the path empty the plain error text is
                    // used, otherwise the path is appended, e.g. "a.apk" gives "下载错误-a.apk"; the
                    // retry and give-up buttons lead to onConfirm and onCancel.
                    String msg = StringUtils.isEmpty(filePath1) ? "下载出错" : "下载错误-" + filePath1;
                    HintDialogFragment.show(this, getSupportFragmentManager(), isResumed(),
                            "版本更新", msg, what, null, "重试", "放弃", hintCallback);
                    break;
            }
        }
    }


}
