/*
 * Loads an AdMob banner whose unit id and options come from remote config. It can first bid
 * through the APS SDK and pass that response into the AdMob request as custom event extras. Either
 * path ends in loadAdMob, which builds the request, creates the AdView and, on the first
 * successful load, places it centered in a new container inside the caller's frame. The AdView is
 * kept in a field so the host's resume, pause and destroy calls reach it.
 */
package jp.beltelor.android.img.event;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.amazon.admob_adapter.APSAdMobCustomBannerEvent;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.concurrent.Executors;

import jp.beltelor.android.img.AdsUtls;
import jp.beltelor.android.img.support.config.RemoteConfigHelper;

public class BannerAdsAdMobEvent implements BannerAdsEvent {

    private final static String TAG = BannerAdsAdMobEvent.class.getSimpleName();

    /**
     * Replaced on every loadAdMob call and null until the first one, which the lifecycle methods
     * check.
     */
    private AdView mAdView = null;

    @Override
    public void requestBannerAd(final Activity activity, final ViewGroup frame, String param, final BannerAdsEventListener listener){

        final String adUnitId = RemoteConfigHelper.getAdsInfoString("admob", "adUnitId");
        final boolean useAps = RemoteConfigHelper.getAdsInfoBoolean("admob", "useAps");

        // APS is never used below Android KitKat, whatever remote config says.
        boolean useAps2 = (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) ? false : useAps;

        if (!useAps2) {
            loadAdMob(activity, frame, adUnitId, listener, null);
            return;
        }

        // The APS bid runs on a new single-thread executor instead of the caller's thread. Both
        // its success and failure callbacks continue to AdMob, so an APS failure only drops the
        // extras.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {

                String uuid = RemoteConfigHelper.getAdsInfoString("aps", "uuid");

                DTBAdRequest adLoader = new DTBAdRequest();
                // Asks APS for a fixed 320x50 slot keyed by the uuid from remote config.
                DTBAdSize dtbAdSize = new DTBAdSize(320, 50, uuid);

                adLoader.setSizes(dtbAdSize);
                adLoader.loadAd(new DTBAdCallback() {
                    @Override
                    public void onFailure(AdError adError) {
                        loadAdMob(activity, frame, adUnitId, listener, null);
                    }

                    @Override
                    public void onSuccess(DTBAdResponse adResponse) {
                        loadAdMob(activity, frame, adUnitId, listener, adResponse);
                    }
                });
            }
        });
    }

    /**
     * Shared final step for both paths: a null adResponse means a plain AdMob request with no APS
     * extras.
     */
    private void loadAdMob(final Activity activity, final ViewGroup frame, String adUnitId, final BannerAdsEventListener listener, @Nullable DTBAdResponse adResponse) {

        AdRequest adRequest;
        if (adResponse != null) {

            Bundle customEventExtras = adResponse.getRenderingBundle();
            adRequest = new AdRequest.Builder()
                    .addCustomEventExtrasBundle(APSAdMobCustomBannerEvent.class, customEventExtras)
                    .build();

        } else {

            adRequest = new AdRequest.Builder().build();
        }

        mAdView = new AdView(activity);
        // The adaptive flag picks the shared adaptive size; otherwise the standard 320x50 banner
        // size is used.
        final AdSize adSize = RemoteConfigHelper.getAdsInfoBoolean("admob", "adaptive") ?
                AdsUtls.getAdSize(activity) : AdSize.BANNER;
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(adUnitId);
        mAdView.setAdListener(new AdListener() {
            // Belongs to this listener instance, so it covers only the AdView created in this
            // call.
            private boolean mAdded = false;

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A refresh fires onAdLoaded again; the view is already placed by then.
                if (mAdded) {
                    return;
                }
                mAdded = true;

                FrameLayout adBase = new FrameLayout(activity.getApplicationContext());
                RelativeLayout parent = new RelativeLayout(activity.getApplicationContext());
                parent.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                ));
                adBase.addView(parent);

                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Converts the ad size from dp to pixels for the layout params; for example, 320
                // dp at density 2.0 gives 640.
                float widthDp = adSize.getWidth() * metrics.density;
                float heightDp = adSize.getHeight() * metrics.density;
                RelativeLayout.LayoutParams wrapLayoutParams = new RelativeLayout.LayoutParams((int) widthDp, (int) heightDp);
                wrapLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                parent.addView(mAdView, wrapLayoutParams);
                parent.bringToFront();

                frame.addView(adBase);
                listener.onSuccess();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Failures are forwarded to the listener with no retry here.
                listener.onFail();
            }
        });
        mAdView.loadAd(adRequest);
    }

    /**
     * Until loadAdMob has run, mAdView is null and resume, pause and destroy do nothing.
     */
    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    public void destroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    public boolean hasNext() {
        return false;
    }
}
