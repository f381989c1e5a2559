/*
 * Loads a nend banner using the spot id, API key and size flag from remote config. The banner is a
 * fixed 320x50 dp view centered in a container, and the container joins the caller's frame on the
 * first received ad. Each received ad reports success to the listener, and each failure reports
 * onFail. Resume and pause are passed to the view.
 */
package jp.beltelor.android.img.event;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.beltelor.android.img.support.config.RemoteConfigHelper;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

public class BannerAdsNendEvent implements BannerAdsEvent {

    private final static String TAG = BannerAdsNendEvent.class.getSimpleName();

    private NendAdView mAdView = null;

    @Override
    public void requestBannerAd(final Activity activity, final ViewGroup frame, String param, final BannerAdsEventListener listener){

        int nendSpotId = RemoteConfigHelper.getAdsInfoInt("nend", "spotId");
        String nendApiKey = RemoteConfigHelper.getAdsInfoString("nend", "apiKey");
        // The justSize setting from remote config goes in as the last NendAdView constructor
        // argument.
        boolean nendAllSha = RemoteConfigHelper.getAdsInfoBoolean("nend", "justSize");

        final FrameLayout adBase = new FrameLayout(activity.getApplicationContext());
        final RelativeLayout parent = new RelativeLayout(activity.getApplicationContext());
        parent.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        adBase.addView(parent);

        mAdView = new NendAdView(activity, nendSpotId, nendApiKey, nendAllSha);
        mAdView.setListener(new NendAdListener() {
            @Override
            public void onReceiveAd(NendAdView nendAdView) {
                // onReceiveAd can run more than once for this view. The parent check adds the
                // container only once, because adding a view that already has a parent throws
                // IllegalStateException; onSuccess still fires every time.
                if (adBase.getParent() == null) {
                    frame.addView(adBase);
                }
                listener.onSuccess();
            }

            @Override
            public void onFailedToReceiveAd(NendAdView nendAdView) {
                listener.onFail();
            }

            @Override
            public void onClick(NendAdView nendAdView) {
            }

            @Override
            public void onDismissScreen(NendAdView nendAdView) {
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Converts 320x50 dp to pixels, for example 480x75 at density 1.5.
        float widthDp = 320 * metrics.density;
        float heightDp = 50 * metrics.density;
        RelativeLayout.LayoutParams wrapLayoutParams = new RelativeLayout.LayoutParams(
            (int) widthDp,
            (int) heightDp
        );
        wrapLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        parent.addView(mAdView, wrapLayoutParams);
        parent.bringToFront();

        // Loading starts after the view is already in the container, so a received ad only needs
        // the container attached to the frame.
        mAdView.loadAd();
    }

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

    }

    @Override
    public boolean hasNext() {
        return false;
    }
}
