/*
 * Shows a dialog that the user cannot dismiss, which downloads an APK through DownloadTask and
 * then installs it. The task's callbacks record byte counts and the static downloadStatus, then
 * post status codes 1201–1205 to uiHandler, which redraws the views. A 1202 message reposts itself
 * every second to refresh progress, speed and elapsed time. The button's tag holds the last state
 * shown, and onClick switches on it to cancel, restart or install. URL, path and name must be set,
 * as launch does, before onActivityCreated builds and starts the task; onDestroyView cancels the
 * task before the views are unbound.
 */
package com.example.administrator.learningdrops.download;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.learningdrops.dialog.ApkInstallInfoDialog;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.PhoneUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbevolley.download.DownloadTask;
import com.youth.banner.WeakHandler;

import java.text.DecimalFormat;

public class DownLoadApkFragment extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.imv_large_icon)
    ImageView imvLargeIcon;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_when)
    TextView txvWhen;
    @BindView(R.id.press_bar_download_press)
    ProgressBar pressBarDownloadPress;
    @BindView(R.id.txv_apk_size)
    TextView txvApkSize;
    @BindView(R.id.txv_speed)
    TextView txvSpeed;
    @BindView(R.id.btn_give_up)
    Button btnGiveUp;
    @BindView(R.id.txv_content)
    TextView txvContent;
    @BindView(R.id.rel_download)
    RelativeLayout relDownload;
    /**
     * Set through launch and read in onActivityCreated to build the task, then again when
     * installing.
     */
    private String apkPath;
    private String apkName;
    private String apkUrl;
    Unbinder unbinder;
    private DownloadTask downloader;
    /**
     * Byte count at the previous one-second tick; its difference from downloadedBytes is shown as
     * the speed.
     */
    private long lastDownloadedBytes;
    private long totalSize;
    /**
     * Written by onProgress and read by each 1202 tick, so the display trails the task by up to
     * one second.
     */
    private long downloadedBytes;
    /**
     * Milliseconds counted by adding 1000 per tick, not read from a clock.
     */
    private long elapsedTime;
    /**
     * 下载状态: 1201 开始, 1202 下载中, 1203 完成, 1204 出错, 1205 取消
     */
    public static int downloadStatus = -1;

    /**
     * All view changes happen here, so the task callbacks only store data and post status codes.
     */
    private WeakHandler uiHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1201:
                    // A start resets the speed baseline and the timer, so a restart after a cancel
                    // or an error counts from zero.
                    lastDownloadedBytes = 0L;
                    elapsedTime = 0L;
                    txvContent.setVisibility(View.GONE);
                    relDownload.setVisibility(View.VISIBLE);
                    btnGiveUp.setTag(1201);
                    btnGiveUp.setText("放弃更新");
                    break;
                case 1202:
                    txvContent.setVisibility(View.GONE);
                    relDownload.setVisibility(View.VISIBLE);
                    btnGiveUp.setTag(1202);
                    btnGiveUp.setText("放弃更新");
                    // The float cast avoids integer division, which would give 0 until the last
                    // byte; for example 3,145,728 of 12,582,912 bytes is 0.25 × 100 = 25.
                    int percent = (int) ((downloadedBytes / (float) totalSize) * 100);
                    txvApkSize.setText("安装包大小: " + formatSize(downloadedBytes));
                    pressBarDownloadPress.setProgress(percent);
                    // Ticks are 1000 ms apart, so the byte difference reads as bytes per second;
                    // for example 5,242,880 − 4,194,304 = 1,048,576 shows "1.00MB".
                    long delta = downloadedBytes - lastDownloadedBytes;
                    txvSpeed.setText("下载速度: " + formatSize(delta));
                    lastDownloadedBytes = downloadedBytes;
                    elapsedTime += 1000;
                    txvWhen.setText(TimeUtils.formatDuration(elapsedTime));
                    // The self-repost keeps the refresh running until onStart, onError, onFinish
                    // or a cancel click clears the queue.
                    uiHandler.sendEmptyMessageDelayed(1202, 1000);
                    break;
                case 1204:
                    btnGiveUp.setTag(1204);
                    txvContent.setVisibility(View.VISIBLE);
                    relDownload.setVisibility(View.GONE);
                    // msg.obj carries the errMsg passed to onError.
                    txvContent.setText("下载出错啦！" + msg.obj);
                    btnGiveUp.setText("重新下载");
                    break;
                case 1203:
                    pressBarDownloadPress.setProgress(100);
                    btnGiveUp.setTag(1203);
                    txvContent.setVisibility(View.GONE);
                    relDownload.setVisibility(View.VISIBLE);
                    txvContent.setText("下载完成,立即安装?");
                    btnGiveUp.setText("立即安装");
                    // From Android 8.0 the app needs the per-app permission to install unknown
                    // sources, so without it an info dialog is shown instead of starting the
                    // install.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean b = getContext().getPackageManager().canRequestPackageInstalls();
                        if (b) {
                            PhoneUtils.installApk(getContext(), apkPath, apkName);
                        } else {
                            //无安装未知来源权限时弹出提示
                            ApkInstallInfoDialog.show(getContext(), getFragmentManager(), isResumed());
                        }
                    } else {
                        PhoneUtils.installApk(getContext(), apkPath, apkName);
                    }
                    break;
                case 1205:
                    btnGiveUp.setTag(1205);
                    btnGiveUp.setText("重新下载");
                    break;
            }
            return false;
        }
    });

    /**
     * 获取已有实例或新建实例
     */
    public static DownLoadApkFragment getInstance(Context context, FragmentManager manager) {
        // The class name is the fragment tag, so repeated calls reuse a dialog already added to
        // this manager instead of stacking a second one.
        String tag = DownLoadApkFragment.class.getName();
        Fragment fragment = manager.findFragmentByTag(tag);
        DownLoadApkFragment dialog;
        if (fragment == null) {
            // Fragment.instantiate creates the fragment through its public no-argument
            // constructor.
            dialog = (DownLoadApkFragment) Fragment.instantiate(context, tag);
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            //禁止取消弹窗
            dialog.setCancelable(false);
        } else {
            dialog = (DownLoadApkFragment) fragment;
        }
        return dialog;
    }

    /**
     * 格式化单位
     */
    private String formatSize(long size) {
        // The pattern "#.00" always prints two decimals.
        DecimalFormat myformat = new DecimalFormat();
        myformat.applyPattern("#.00");
        String downloadedBytes;
        // Zero gets its own branch because "#.00" would print it as ".00".
        if(size != 0){
            // Each band divides by the next power of 1024; for example 512 prints "512.00B" and
            // 1536 falls in the second band as "1.50KB".
            if (size < 1024) {
                downloadedBytes = myformat.format(size) + "B";
            } else if (size < 1024 * 1024) {
                downloadedBytes = myformat.format(size / 1024.0) + "KB";
            } else if (size < 1024 * 1024 * 1024) {
                downloadedBytes = myformat.format(size / (1024.0 * 1024.0)) + "MB";
            } else {
                downloadedBytes = myformat.format(size / (1024.0 * 1024.0 * 1024.0)) + "GB";
            }
        }else {
            downloadedBytes = "0B";
        }
        return downloadedBytes;
    }

    /**
     * 显示下载弹窗
     */
    public static void launch(Context context, FragmentManager supportFragmentManager, boolean allowingStateLoss, String apkPath, String apkName, String apkUrl) {
        // The fields must be set before the dialog reaches onActivityCreated, where the task is
        // built from them.
        DownLoadApkFragment dialog = getInstance(context, supportFragmentManager);
        dialog.setApkUrl(apkUrl);
        dialog.setApkPath(apkPath);
        dialog.setApkName(apkName);
        dialog.showDialog(supportFragmentManager, DownLoadApkFragment.class.getName(), allowingStateLoss);
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // The back key and taps outside do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        txvTitle.setText("学宴apk更新下载");
        // The callbacks only update fields and post messages; the views are touched in uiHandler.
        downloader = new DownloadTask(apkUrl, apkPath, apkName) {
            @Override
            public void onStart() {
                // Clearing the queue first drops any tick or stale state message from an earlier
                // run.
                uiHandler.removeCallbacksAndMessages(null);
                downloadStatus = 1201;
                uiHandler.sendEmptyMessage(1201);
            }

            @Override
            public void onError(int responseCode, String errMsg) {
                downloadStatus = 1204;
                uiHandler.removeCallbacksAndMessages(null);
                Message message = Message.obtain();
                message.what = 1204;
                message.obj = errMsg;
                uiHandler.sendMessage(message);
            }

            @Override
            public void onProgress(long downloadedBytes, long totalSize) {
                DownLoadApkFragment.this.downloadedBytes = downloadedBytes;
                DownLoadApkFragment.this.totalSize = totalSize;
                // Only the first progress call after a start posts 1202. Later calls just refresh
                // the fields that the running loop reads.
                if (downloadStatus == 1201) {
                    downloadStatus = 1202;
                    uiHandler.sendEmptyMessage(1202);
                }
            }

            @Override
            public void onFinish(String filePath, String apkName) {
                downloadStatus = 1203;
                // Clearing the queue ends the 1202 loop, so no tick overwrites the finished state.
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler.sendEmptyMessage(1203);
            }
        };
        downloader.start();
    }

    @Override
    @OnClick({R.id.btn_give_up})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_give_up) {
            // The tag is null until the first state message, so an early click does nothing.
            Object tag = v.getTag();
            if (tag != null) {
                switch ((int) tag) {
                    case 1201:
                    case 1202:
                        // The queued ticks are removed and the tag is set to 1205 before
                        // cancelling, so a second click falls through to the restart branch.
                        if (downloader != null) {
                            uiHandler.removeCallbacksAndMessages(null);
                            v.setTag(1205);
                            uiHandler.sendEmptyMessage(1205);
                            downloader.cancel(true);
                        }
                        break;
                    case 1205:
                    case 1204:
                        if (downloader != null) {
                            // Restarting reuses the same task, and its onStart resets the counters
                            // and the display.
                            downloader.start();
                        }
                        break;
                    case 1203:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean b = getContext().getPackageManager().canRequestPackageInstalls();
                            if (b) {
                                PhoneUtils.installApk(getContext(), apkPath, apkName);
                            } else {
                                //无安装未知来源权限时弹出提示
                                ApkInstallInfoDialog.show(getContext(), getFragmentManager(), isResumed());
                            }
                        } else {
                            PhoneUtils.installApk(getContext(), apkPath, apkName);
                        }
                        break;
                }
            }
        }
    }

    /**
     * 获取UI
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_down_load_apk, container, false);
        //初始化ButterKnife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The task is cancelled and the queue cleared before unbind, so neither callbacks nor
        // queued messages reach views that unbind has set to null.
        if (downloader != null) {
            downloader.cancel(true);
        }
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        //调整dialog大小和位置
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen width minus the 48dp dimension; for example, 1080 px minus 144
        // px at 3× density gives 936 px.
        layoutParams.width = KeyboardUtils.getScreenWidth(getContext()) - this.getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1;
        // The window behind the dialog is dimmed by half.
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        //透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
