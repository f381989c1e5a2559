/*
 * Requests one banner from the ADG SDK with a location id read from remote config and sizes it by
 * screen orientation. When an ad arrives, it wraps the ad view in a centered container, adds that
 * container to the caller's frame and reports success to the listener. A failure goes to onFail
 * with no retry. The lifecycle methods do nothing, and hasNext always returns false.
 */
package jp.beltelor.android.img.event;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;

import jp.beltelor.android.img.AdsUtls;
import jp.beltelor.android.img.support.config.RemoteConfigHelper;

public class BannerAdsAGEvent implements BannerAdsEvent {

    private final static String TAG = BannerAdsAGEvent.class.getSimpleName();

    /**
     * Held so the listener callback can place the same ADG view that the request created; each
     * requestBannerAd call replaces it.
     */
    private ADG mAdg = null;

    @Override
    public void requestBannerAd(final Activity activity, final ViewGroup frame, String param, final BannerAdsEventListener listener){

        String locationId = RemoteConfigHelper.getAdsInfoString("adgeneration", "locationId");
        mAdg = new ADG(activity);
        mAdg.setLocationId(locationId);

        // Portrait uses the shared adaptive size with a free frame scaled from the banner width;
        // landscape falls back to the fixed SP frame at scale 1.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            AdSize admobSize = AdsUtls.getAdSize(activity);
            mAdg.setAdFrameSize(ADG.AdFrameSize.FREE.setSize(admobSize.getWidth(), admobSize.getHeight()));
            // Scale relative to a 320-wide banner
            double dp = admobSize.getWidth() + 1;
            // For an adaptive width of 360 the scale is (360 + 1) / 320, about 1.128.
            mAdg.setAdScale(dp/320);
        } else {
            mAdg.setAdFrameSize(ADG.AdFrameSize.SP);
            mAdg.setAdScale(1.00);
        }

        // The container is built only after an ad arrives, so a failed request leaves the frame
        // untouched.
        mAdg.setAdListener(new ADGListener() {
            @Override
            public void onReceiveAd() {

                FrameLayout adBase = new FrameLayout(activity.getApplicationContext());
                RelativeLayout parent = new RelativeLayout(activity.getApplicationContext());
                parent.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                ));
                adBase.addView(parent);

                RelativeLayout.LayoutParams wrapLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                wrapLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                parent.setBackgroundColor(Color.BLUE);
                mAdg.setBackgroundColor(Color.GREEN);
                parent.addView(mAdg, wrapLayoutParams);
                parent.bringToFront();

                frame.addView(adBase);
                listener.onSuccess();
            }

            @Override
            public void onFailedToReceiveAd(ADGConsts.ADGErrorCode adgErrorCode) {
                listener.onFail();
            }
        });
        // Loading begins only here, after the size, scale and listener are configured.
        mAdg.start();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean hasNext() {
        return false;
    }
}
