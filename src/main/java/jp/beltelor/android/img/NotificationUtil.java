package jp.beltelor.android.img;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The one notification channel the app posts to (the download progress of ImageDownloadService).
 */
public class NotificationUtil {

    public static final String CHANNEL_ID = "download";

    private NotificationUtil() {
    }

    /**
     * Channels exist from API 26 (O). Creating the channel again on every start is harmless; the
     * system keeps the settings the user has changed.
     */
    public static void createNotificationChannel(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // LOW: the progress notification is updated for every image, so it must not make a
            // sound each time.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    application.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = application.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * NotificationCompat ignores the channel id below API 26.
     */
    public static void setChannelId(NotificationCompat.Builder builder) {
        builder.setChannelId(CHANNEL_ID);
    }
}
