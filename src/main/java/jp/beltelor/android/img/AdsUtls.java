package jp.beltelor.android.img;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads SDK start-up and the banner size shared by the banner events.
 */
public class AdsUtls {

    /**
     * Height of the standard banner per 320 dp of width; the adaptive size keeps this ratio.
     */
    private static final int BANNER_WIDTH = 320;
    private static final int BANNER_HEIGHT = 50;
    /**
     * An anchored banner is at most 90 dp high.
     */
    private static final int MAX_BANNER_HEIGHT = 90;

    private static final AdsUtls sInstance = new AdsUtls();

    private AdsUtls() {
    }

    public static AdsUtls getInstance() {
        return sInstance;
    }

    /**
     * Starts the Mobile Ads SDK once, from Application.onCreate. Nothing waits for it to finish.
     */
    public void initialize(Application application) {
        MobileAds.initialize(application, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // do nothing.
            }
        });
    }

    /**
     * Adaptive banner size for the full screen width, in dp. The height follows the 320 x 50 ratio,
     * capped at 90 dp. Example: a 360 dp wide screen gives 360 x 56.
     */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = (int) (metrics.widthPixels / metrics.density);
        int height = Math.min(width * BANNER_HEIGHT / BANNER_WIDTH, MAX_BANNER_HEIGHT);
        return new AdSize(width, height);
    }
}
