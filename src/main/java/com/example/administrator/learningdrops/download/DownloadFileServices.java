/*
 * Downloads an APK in a service. A start intent carrying JSON download info creates the
 * DownloadTask once. Its callbacks set the static downloadStatus and post codes to a handler,
 * which refreshes a progress notification every second while downloading, broadcasts the finish or
 * error to the current activity, and stops the service on finish or cancel. A local receiver,
 * registered under this class's name, lets screens restart or cancel the download. On Android 8.0
 * and later the service runs in the foreground on its own notification channel.
 */
package com.example.administrator.learningdrops.download;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbevolley.download.DownloadTask;
import com.youth.banner.WeakHandler;

public class DownloadFileServices extends Service {
    private DownloadTask downloader;

    /**
     * 文件总大小
     */
    private long totalSize;
    /**
     * 累计下载大小
     */
    private long downloadedBytes;
    /**
     * 上一次下载文件大小
     */
    private long lastDownloadedBytes = 0;
    /**
     * 下载花费时间
     */
    public long elapsedTime = 0;

    private LocalBroadcastManager broadcastManager;
    private DownloadStateReceiver receiver;
    private DownloadNotification notifier;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 通过广播通知activity(或fragment)更新状态
     */
    private void notifyActivity(int downloadStart,String filePath) {
        //通知留在当前界面(Activity or Fragment)
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity != null) {
            String className = activity.getClass().getName();
            Intent intent = new Intent();
            intent.putExtra("filePath", filePath);
            intent.putExtra("download_start", downloadStart);
            intent.setAction(className);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    }

    /**
     * 更新通知
     */
    private void updateNotification() {
        // The notifier is created with id 0 on the first refresh.
        if (notifier == null) {
            notifier = new DownloadNotification(getApplicationContext(), 0);
        }
        //通知权限开启时才更新通知
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // For example, 6,291,456 of 12,582,912 bytes gives 50.
            int percent = (int) ((downloadedBytes / (float) totalSize) * 100);
            //文件下载速度
            long delta = downloadedBytes - lastDownloadedBytes;
            //下载耗时
            elapsedTime += 1000;
            lastDownloadedBytes = downloadedBytes;
            boolean isFail = (downloadStatus == 1204);
            notifier.update("软件更新", percent, totalSize, delta, elapsedTime, isFail);
        }
    }

    /**
     * 取消通知
     */
    private void cancelNotification() {
        if (notifier != null)
            notifier.dismiss();
    }

    /**
     * 状态: 1201 开始, 1202 下载中, 1203 完成, 1204 出错, 1205 取消
     */
    public static int downloadStatus = -1;

    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1201:
                    if (downloader != null) {
                        downloader.start();
                    }
                    break;
                case 1202:
                    // The loop goes on only while the status stays 1202; any other status ends it
                    // at the next tick.
                    if (downloadStatus == 1202) {
                        updateNotification();
                        handler.sendEmptyMessageDelayed(1202, 1000);
                    }
                    break;
                case 1203:
                    cancelNotification();
                    //下载完成
                    String downloadInfo = GsonHelper.getInstance().toJson(msg.obj);
                    notifyActivity(1203,downloadInfo);
                    // Stopping leads to onDestroy, which cancels the task and clears this handler.
                    stopSelf();
                    break;
                case 1204:
                    notifyActivity(1204, (String) msg.obj);
                    break;
                case 1205:
                    // Cancelling works by stopping the service; the task itself is cancelled in
                    // onDestroy.
                    stopSelf();
                    break;
            }
            return false;
        }
    });

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service, because the default
        // onStartCommand result asks for a sticky restart.
        if (intent != null) {
            String downloadInfoStr = intent.getStringExtra("filePath");
            // The "filePath" extra holds the whole DownloadInfo as JSON, not only a path.
            DownloadInfo downloadInfo = GsonHelper.getInstance().fromJson(downloadInfoStr, DownloadInfo.class);
            //创建下载任务
            if (downloader == null) {
                downloader = new DownloadTask(downloadInfo.getUrl(), downloadInfo.getFileName(),downloadInfo.getFilePath()) {
                    @Override
                    public void onStart() {
                        // onStart leaves the status alone; the first onProgress sets 1202 and
                        // starts the loop.
                        elapsedTime = 0;
                        handler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onError(int responseCode, String errMsg) {
                        downloadStatus = 1204;
                        handler.removeCallbacksAndMessages(null);
                        Message message = Message.obtain();
                        message.what = 1204;
                        message.obj = errMsg;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(long downloadedBytes, long totalSize) {
                        DownloadFileServices.this.totalSize = totalSize;
                        DownloadFileServices.this.downloadedBytes = downloadedBytes;
                        // Any status other than 1202 starts the loop, including a restart after
                        // 1204 or 1201.
                        if (downloadStatus != 1202) {
                            downloadStatus = 1202;
                            handler.sendEmptyMessage(1202);
                        }
                    }

                    @Override
                    public void onFinish(String filePath, String apkName) {
                        downloadStatus = 1203;
                        handler.removeCallbacksAndMessages(null);
                        DownloadInfo downloadInfo = new DownloadInfo(filePath, apkName);
                        Message message = Message.obtain();
                        message.what = 1203;
                        message.obj = downloadInfo;
                        handler.sendMessage(message);
                    }
                };
                downloader.start();
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android 8.0 and later a notification needs a channel, so the channel is made if
        // absent before the service goes to the foreground with a blank notification under id 111.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = this;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ONE_ID = "download_apk";
            String CHANNEL_ONE_NAME = "软件更新";
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ONE_ID);
            if (notificationChannel== null) {
                notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            }
            //创建一个通道
            notificationManager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(context, CHANNEL_ONE_ID);
            startForeground(111, builder.build());
        }
        // 注册广播接收器
        registerStateReceiver();
    }

    /**
     * 注册广播接收器
     */
    protected void registerStateReceiver() {
        // The action is this service's class name, so screens reach it by broadcasting under that
        // name.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new DownloadStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(this.getClass().getName());
        filter.setPriority(Integer.MAX_VALUE);
        broadcastManager.registerReceiver(receiver, filter);
    }

    //从Activity获取广播状态
    private class DownloadStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only 1201 and 1205 are acted on; -1 and other codes are ignored.
                int downloadStart = intent.getIntExtra("download_start", -1);
                switch (downloadStart) {
                    case 1201:
                        downloadStatus = 1201;
                        // Status 1201 starts the existing task again through the handler, and does
                        // nothing if no task was created yet.
                        handler.sendEmptyMessage(1201);
                        break;
                    case 1205:
                        downloadStatus = 1205;
                        handler.sendEmptyMessage(1205);
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The service leaves the foreground, unregisters the receiver, cancels the task, then
        // clears queued messages so no tick runs after it is destroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        // 卸载广播接收器
        if (receiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
            broadcastManager = null;
            broadcastManager = null;
        }
        if (downloader != null) {
            downloader.cancel(true);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
