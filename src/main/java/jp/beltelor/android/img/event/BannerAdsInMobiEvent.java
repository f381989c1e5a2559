/*
 * Loads one InMobi banner after passing GDPR status from stored IAB consent preferences to the
 * InMobi mediation adapter. The 320x50 dp banner is laid out inside a centered container before
 * loading. The container joins the caller's frame only when the load succeeds, so a failure leaves
 * the frame unchanged. Auto refresh is turned off, and the banner is kept in a field for resume,
 * pause and destroy.
 */
package jp.beltelor.android.img.event;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.preference.PreferenceManager;

import com.google.ads.mediation.inmobi.InMobiConsent;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import org.json.JSONObject;

public class BannerAdsInMobiEvent implements BannerAdsEvent {

    private final static String TAG = BannerAdsInMobiEvent.class.getSimpleName();

    private InMobiBanner mBanner = null;

    @Override
    public void requestBannerAd(final Activity activity, final ViewGroup frame, String param, final BannerAdsEventListener listener){

        final FrameLayout adBase = new FrameLayout(activity.getApplicationContext());
        final RelativeLayout parent = new RelativeLayout(activity.getApplicationContext());
        parent.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        adBase.addView(parent);

        // Any exception while reading preferences or building the JSON is swallowed, so a consent
        // problem never stops the ad request.
        try{
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(activity);
            // The default of -1 covers a missing key, so only an explicit 1 triggers the consent
            // update below.
            int gdprApplies = preference.getInt("IABTCF_gdprApplies", -1);

            if (gdprApplies == 1) {
                JSONObject consentObject = new JSONObject();
                // Consent is sent as not available whenever GDPR applies; no stored consent string
                // is read.
                consentObject.put("gdpr_consent_available", false);
                consentObject.put("gdpr", "1");
                InMobiConsent.updateGDPRConsent(consentObject);
            }
        } catch (Exception ignored){
        }

        mBanner = new InMobiBanner(activity, 1431975275287062L);
        mBanner.setListener(new BannerAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                super.onAdLoadSucceeded(inMobiBanner);
                frame.addView(adBase);
                listener.onSuccess();
            }

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                super.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);
                listener.onFail();
            }
        });

        // Disables the SDK's automatic refresh, leaving the load call below as the only request
        // this class makes.
        mBanner.setEnableAutoRefresh(false);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Converts 320x50 dp to pixels, so at density 2.0 the banner is laid out at 640x100.
        float widthDp = 320 * metrics.density;
        float heightDp = 50 * metrics.density;
        RelativeLayout.LayoutParams wrapLayoutParams = new RelativeLayout.LayoutParams(
                (int) widthDp,
                (int) heightDp
        );
        wrapLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        parent.addView(mBanner, wrapLayoutParams);
        parent.bringToFront();

        mBanner.load();
    }

    @Override
    public void onResume() {
        if (mBanner != null) {
            mBanner.resume();
        }
    }

    @Override
    public void onPause() {
        if (mBanner != null) {
            mBanner.pause();
        }
    }

    @Override
    public void destroy() {
        if (mBanner != null) {
            mBanner.destroy();
        }
    }

    @Override
    public boolean hasNext() {
        return false;
    }
}
