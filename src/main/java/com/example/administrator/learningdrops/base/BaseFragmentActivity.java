/*
 * Base fragment activity with the same network-error and download-update handling as BaseActivity,
 * but with no progress helpers and an empty success handler. Download broadcasts reach
 * onActionReceived, which opens a hint dialog for code 1203 or 1204 from the download_start extra.
 * hintCallback then installs the APK, or sends 1201 on retry or 1205 on give-up to
 * DownloadFileServices' action. It reopens the hint dialog after every confirm or cancel.
 * Confirming the 1203 dialog installs straight away on every Android version.
 */
package com.example.administrator.learningdrops.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.dialog.HintDialogFragment;
import com.example.administrator.learningdrops.download.DownloadFileServices;
import com.example.administrator.learningdrops.download.DownloadInfo;
import com.example.administrator.shawbeframe.act.ModuleFragmentActivity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.core.LogHelper;
import com.example.administrator.shawbeframe.util.PhoneUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.callback.RequestCallback;
import com.example.administrator.shawbevolley.util.VolleyErrorHelper;

import org.json.JSONObject;

public class BaseFragmentActivity extends ModuleFragmentActivity implements RequestCallback {

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        // Maps the error to a string resource and uses it for both the toast and the log.
        String msg = getString(VolleyErrorHelper.getMessageResId(error));
        ToastUtils.showValidToast(this, msg);
        LogHelper.getInstance().debug(getClass().getName(), msg);
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject json){

    }

    @Override
    protected void onResume() {
        super.onResume();
        com.c.a.b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.c.a.b_2.a(this);
    }


    private HintDialogFragment.OnHintActionListener hintCallback = new HintDialogFragment.OnHintActionListener() {//提示框回调器
        @Override
        public void onConfirm(int what, String data) {
            switch (what) {
                case 1203://apk下载完成，直接更新
                    // The data string given to the 1203 dialog is parsed with Gson into
                    // DownloadInfo for the file name and path.
                    DownloadInfo info = GsonHelper.getInstance().fromJson(data, DownloadInfo.class);
                    PhoneUtils.installApk(getApplicationContext(), info.getFileName(), info.getFilePath());
                    break;
                case 1204://重试
                    Intent intent = new Intent();
                    // Local broadcast with DownloadFileServices' class name as action and 1201 in
                    // download_start, sent for the retry choice.
                    intent.putExtra("download_start", 1201);
                    intent.setAction(DownloadFileServices.class.getName());
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    break;
            }
            // Unlike BaseActivity, the hint dialog is reopened after every confirm, install
            // included.
            showHintDialog();

        }

        @Override
        public void onCancel(int what, String data) {//放弃
            switch (what) {
                case 1204:
                    Intent intent = new Intent();
                    // 1205 on the same action is sent when the user gives up.
                    intent.putExtra("download_start", 1205);
                    intent.setAction(DownloadFileServices.class.getName());
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    break;
            }
            showHintDialog();
        }
    };

    private void showHintDialog() {

        // Looks up or creates the hint dialog and shows it under its class-name tag, passing
        // isResumed().
        HintDialogFragment.getOrCreate(this, getSupportFragmentManager())
                .showDialog(getSupportFragmentManager(), HintDialogFragment.class.getName(), isResumed());
    }

    @Override
    protected void onActionReceived(Context context, Intent intent) {
        super.onActionReceived(context, intent);
        if(intent!=null) {
            // Without the extra the code is -1 and no case matches, so nothing is shown.
            int what = intent.getIntExtra("download_start", -1);
            switch (what) {
                case 1203://下载完成,询问是否立即更新版本
                    String filePath = intent.getStringExtra("filePath");
                    HintDialogFragment.show(this, getSupportFragmentManager(), isResumed(),
                            "版本更新", "更新包已下载完成,立即更新?", what, filePath, null, null, hintCallback);

                    break;
                case 1204://版本检测,下载出错
                    String filePath1 = intent.getStringExtra("filePath");
                    // An empty path gives the plain error text; a path such as "a.apk" gives
                    // "下载错误-a.apk".
                    String msg = StringUtils.isEmpty(filePath1) ? "下载出错" : "下载错误-" + filePath1;
                    HintDialogFragment.show(this, getSupportFragmentManager(), isResumed(),
                            "版本更新", msg, what, null, "重试", "放弃", hintCallback);
                    break;
            }
        }
    }


}
