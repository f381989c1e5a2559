/*
 * Runs a download task on the IntentService worker thread. startService packs a task id and the
 * current saved query into an Intent. onHandleIntent reads them back, posts a notification, loads
 * the task's DownloadInfo rows and downloads each row that is not canceled with
 * SingleImageDownloader. It then updates the same notification with progress and a final success
 * count. The task id, cast to int, serves as both the notification id and the pending-intent
 * request code, so each notify call replaces the task's earlier notification instead of adding
 * one.
 */
package jp.beltelor.android.img.app.services;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.List;

import jp.beltelor.android.img.NotificationUtil;
import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;
import jp.beltelor.android.img.models.loader.SingleImageDownloader;
import jp.beltelor.android.img.models.room.DownloadTaskUtil;
import jp.beltelor.android.img.models.room.lib.DownloadInfo;

public class ImageDownloadService extends IntentService {

    /**
     * Built from IntentService's class name, not this class's; it names the worker thread and
     * prefixes both extra keys.
     */
    private static final String SERVICE_NAME = IntentService.class.getName();

    public static final String KEY_TASK_ID = SERVICE_NAME + ".task.id";
    public static final String KEY_QUERY = SERVICE_NAME + ".query";

    /**
     * @see IntentService#IntentService(String)
     */
    public ImageDownloadService(String name) {
        super(name);
    }

    public ImageDownloadService() {
        super(SERVICE_NAME);
    }

    /**
     * The query is read here, at start time, so every item in the task is downloaded with the
     * query that was saved when the task was queued.
     */
    public static void startService(Context context, long taskId) {
        Intent intent = new Intent(context, ImageDownloadService.class);
        intent.putExtra(KEY_TASK_ID, taskId);
        intent.putExtra(KEY_QUERY, GoogleSearchSettings.getQuery(context));
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra yields -1, which is then used as the notification id and as the task id
        // for the lookup.
        long taskId = intent.getLongExtra(KEY_TASK_ID, -1);
        String query = intent.getStringExtra(KEY_QUERY);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_notification);
        } else {
            builder.setSmallIcon(R.drawable.ic_notification_material);
        }
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        Intent _intent = new Intent(this, MainActivity.class);
        // The task id as request code gives each task its own pending intent; FLAG_UPDATE_CURRENT
        // refreshes a matching one. FLAG_IMMUTABLE is required from API 31 (S).
        builder.setContentIntent(PendingIntent.getActivity(this, (int) taskId, _intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.setAutoCancel(true);
        builder.setTicker(getString(R.string.message_start_download));
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(getString(R.string.message_start_download));
        NotificationUtil.setChannelId(builder);

        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // Posted before the rows are loaded; with an empty list the loop does nothing and the
        // final text reports 0.
        manager.notify((int) taskId, builder.build());

        List<DownloadInfo> infoList = DownloadTaskUtil.getDownloadInfo(taskId);
        int totalSucceeded = 0;
        for (int i = 0; i < infoList.size(); i++) {
            DownloadInfo downloadInfo = infoList.get(i);
            if (downloadInfo.status == -1) {
                // canceled.
                continue;
            }

            // Arguments are the total count then the 1-based index; canceled rows still count, so
            // with 5 rows and the second canceled the progress shows 1, 3, 4, 5.
            builder.setContentText(getString(R.string.message_download_progress, infoList.size(), i + 1));
            manager.notify((int) taskId, builder.build());

            // A row's own uri overrides the app-wide download directory setting.
            Uri directory = downloadInfo.uri != null
                    ? Uri.parse(downloadInfo.uri)
                    : AppSettings.DownloadDirectoryUri.get(this);
            // Failures are not retried; they are simply left out of totalSucceeded.
            if (SingleImageDownloader.download(this,
                    downloadInfo.url,
                    downloadInfo.baseUrl,
                    downloadInfo.ity,
                    query,
                    directory)) {
                totalSucceeded++;
            }
        }
        // Reuses the builder, so icons, title and content intent stay the same and only the ticker
        // and text change.
        builder.setTicker(getString(R.string.message_finish_download));
        builder.setContentText(getString(R.string.message_downloaded, totalSucceeded));
        manager.notify((int) taskId, builder.build());
    }
}
