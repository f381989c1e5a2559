/*
 * Runs the app's one-time startup steps in a fixed order when the MainApplication is created. The
 * steps are: log planting, analytics, Picasso, app rating, notification channel, ads and Room. The
 * flag becomes true only after every step returns. If a step throws, it stays false.
 */
package jp.beltelor.android.img.support.app;

import android.app.Application;

import com.squareup.picasso.PicassoUtils;

import jp.beltelor.android.img.AdsUtls;
import jp.beltelor.android.img.NotificationUtil;
import jp.beltelor.android.img.app.application.MainApplication;
import jp.beltelor.android.img.lib.log.TimberLib;
import jp.beltelor.android.img.lib.rate.AppRateLib;
import jp.beltelor.android.img.models.room.RoomUtil;
import jp.beltelor.android.img.support.analytics.AnalyticsHelper;

public class ApplicationLib {
    private static boolean isInitialized = false;

    public static void onCreate(final MainApplication application) {
        onCreateInner(application);
    }

    private static void onCreateInner(final Application application) {
        TimberLib.plant("ImageSearch");

        AnalyticsHelper.prepareAnalytics(application);

        PicassoUtils.setSingletonInstance(application);

        AppRateLib.monitor(application);

        NotificationUtil.createNotificationChannel(application);

        AdsUtls.getInstance().initialize(application);

        RoomUtil.initialize(application);

        // Set last, so an exception in any earlier step leaves the flag false.
        isInitialized = true;
    }

    public static boolean isInitialized() {
        return isInitialized;
    }
}
