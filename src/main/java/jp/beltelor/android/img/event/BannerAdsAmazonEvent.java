/*
 * Loads a 320x50 Amazon banner and shows it in a caller-supplied container only once it arrives.
 * requestBannerAd builds a FrameLayout wrapper holding a full-size RelativeLayout, centres the
 * AdLayout in it at a pixel size derived from screen density, and then starts the load. The ad
 * listener reports the outcome to the caller's BannerAdsEventListener. The AdLayout is kept in a
 * field so that destroy can release it later.
 */
package jp.beltelor.android.img.event;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdSize;

public class BannerAdsAmazonEvent implements BannerAdsEvent {
    private static final String TAG = BannerAdsAmazonEvent.class.getSimpleName();

    /**
     * The AdLayout from the latest requestBannerAd. It stays null until the first request, and
     * each new request replaces it.
     */
    private AdLayout mAds = null;

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void destroy() {
        // This check lets destroy be called before any ad has been requested.
        if (mAds != null) {
            mAds.destroy();
        }
    }

    @Override
    public void requestBannerAd(final Activity activity, final ViewGroup frame, String unitId, final BannerAdsEventListener listener) {
        // The wrapper is built here but attached to frame only in onAdLoaded, so frame gains no
        // view when loading fails.
        final FrameLayout adBase = new FrameLayout(activity.getApplicationContext());
        final RelativeLayout relativeLayout = new RelativeLayout(activity.getApplicationContext());
        final RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        adBase.addView(relativeLayout);

        mAds = new AdLayout(activity, AdSize.SIZE_320x50);
        mAds.setListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad, AdProperties adProperties) {
                // The view is added to frame before onSuccess is called, so the listener is only
                // told of success once the banner is actually in place.
                frame.addView(adBase);
                listener.onSuccess();
            }

            @Override
            public void onAdFailedToLoad(Ad ad, AdError adError) {
                listener.onFail();
            }

            @Override
            public void onAdExpanded(Ad ad) {

            }
            @Override
            public void onAdCollapsed(Ad ad) {

            }

            @Override
            public void onAdDismissed(Ad ad) {

            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The banner is 320x50 in density-independent units, converted to pixels here. For
        // example, density 2.0 gives 640x100 and density 1.5 gives 480x75; the int cast drops any
        // fraction.
        float density = metrics.density;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(320*density), (int)(50*density));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        relativeLayout.addView(mAds, params);
        relativeLayout.bringToFront();

        // The listener is set and the view added before loading starts, so every load callback
        // finds them ready.
        mAds.loadAd();
    }
}
