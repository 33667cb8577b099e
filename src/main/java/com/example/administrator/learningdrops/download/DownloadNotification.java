/*
 * Shows and refreshes a custom progress notification, built from a RemoteViews layout, for an
 * installer download. The constructor prepares the layout and the builder, choosing a
 * channel-bound builder on Android O and later, and fixes the notification id. update then
 * rewrites the title, size, speed and progress and reposts under that id, and dismiss removes it.
 * Every call shares the same builder and RemoteViews, so each update changes those views in place.
 */
package com.example.administrator.learningdrops.download;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.util.TimeUtils;

import java.text.DecimalFormat;

/**
 * 下载安装包进度通知条
 */
public class DownloadNotification {
    private NotificationManager notificationManager;
    private Context context;
    private RemoteViews remoteViews;
    private int notificationId;
    private NotificationCompat.Builder builder;
    private long startTime;
    private String channelId = "download_progress_channel";

    public DownloadNotification(Context context, int notificationId) {
        this.context = context;
        this.notificationId = notificationId;
        this.startTime = TimeUtils.currentTimeMillis();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_download_progress_view);
        remoteViews.setImageViewResource(R.id.imv_large_icon, R.mipmap.ic_launcher);

        // From Android O a notification without a channel is not shown, so there the builder must
        // be tied to channelId; older versions pass null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = createChannel(context);
        } else {
            builder = new NotificationCompat.Builder(context, null);
        }
        // Priority 2 is PRIORITY_MAX, the highest level before Android O. The RemoteViews replaces
        // the standard notification layout.
        builder.setContent(remoteViews).setSmallIcon(R.mipmap.ic_launcher).setPriority(2).setAutoCancel(false);

    }

    @TargetApi(Build.VERSION_CODES.O)
    private NotificationCompat.Builder createChannel(Context context) {
        // An existing channel is reused. Either way its settings are written and it is registered
        // again, which the platform allows for a channel id that already exists.
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        if (null == channel) {
            channel = new NotificationChannel(channelId, "下载进度通知", NotificationManager.IMPORTANCE_HIGH);
        }
        channel.setDescription("下载进度通知栏渠道");
        channel.enableLights(false);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationManager.createNotificationChannel(channel);
        return new NotificationCompat.Builder(context, channelId);
    }

    /**
     * Picks the largest unit the size reaches, with thresholds at powers of 1024, and prints two
     * decimals. For example, 1536 is below 1048576, so it becomes 1536 / 1024 = 1.5, shown as
     * "1.50KB".
     */
    private String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero gets its own branch because the pattern "#.00" has no required integer digit and
        // would print ".00".
        if (size != 0) {
            if (size < 1024) {
                fileSizeString = df.format((double) size) + "B";
            } else if (size < 1048576) {
                fileSizeString = df.format((double) size / 1024) + "KB";
            } else if (size < 1073741824) {
                fileSizeString = df.format((double) size / 1048576) + "MB";
            } else {
                fileSizeString = df.format((double) size / 1073741824) + "GB";
            }
        } else
            fileSizeString = "0B";
        return fileSizeString;
    }

    public void dismiss() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(channelId);
        } else {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * progress is a percentage on the 0 to 100 scale of the progress bar. Reaching 100, or a
     * failure, cancels the notification instead of redrawing it.
     */
    public void update(String fileName, int progress, long total, long speed, long availSpace, boolean isFailed) {
        if (progress >= 100 || isFailed) {
            notificationManager.cancel(notificationId);
            return;
        }
        remoteViews.setTextViewText(R.id.txv_title, fileName);
        // The duration text is optional: any exception while formatting it is printed, and the
        // rest of the view still updates.
        try {
            remoteViews.setTextViewText(R.id.txv_when, TimeUtils.formatDuration(availSpace));
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteViews.setTextViewText(R.id.txv_apk_size, "安装包大小: " + formatSize(total));
        remoteViews.setTextViewText(R.id.txv_speed, "下载速度: " + formatSize(speed) + "/s");
        remoteViews.setProgressBar(R.id.press_bar_download_press, 100, progress, false);

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        notification.flags |= Notification.FLAG_INSISTENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Posting under the same notificationId replaces the earlier progress notification instead
        // of adding a new one.
        notificationManager.notify(notificationId, notification);
    }
}
