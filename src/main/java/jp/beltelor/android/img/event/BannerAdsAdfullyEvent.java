/*
 * Shows an Adfurikun banner by creating its layout with the app key from remote config, then
 * polling on the main thread every 100 ms until the layout reports that loading has finished. At
 * that point the poller advances to the next ad and wraps the layout in a full-width, 50 dp tall
 * container. It adds the container to the frame saved by requestBannerAd and then stops polling.
 * The activity, frame and listener are kept in fields because the handler runs later, outside the
 * request call.
 */
package jp.beltelor.android.img.event;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.beltelor.android.img.support.config.RemoteConfigHelper;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

public class BannerAdsAdfullyEvent implements BannerAdsEvent {

    private final static String TAG = BannerAdsAdfullyEvent.class.getSimpleName();

    private ViewGroup mFrame = null;
    private AdfurikunLayout  mAdfurikunView;
    private Activity mActivity = null;
    private BannerAdsEventListener mListener = null;

    // Polls until the ad layout has finished loading, then attaches it
    private final Handler mAdsHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void dispatchMessage(Message msg){
            super.dispatchMessage(msg);
            if (mAdfurikunView == null) {
                mAdsHandler.sendEmptyMessageDelayed(0, 100);
            } else {
                if (mAdfurikunView.isLoadFinished()) {
                    mAdfurikunView.nextAd();
                    FrameLayout adBase = new FrameLayout(mActivity.getApplicationContext());
                    RelativeLayout parent = new RelativeLayout(mActivity.getApplicationContext());
                    parent.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    ));
                    adBase.addView(parent);

                    DisplayMetrics metrics = new DisplayMetrics();
                    mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Fixed 50 dp height in pixels, so density 3.0 gives 150 px, while the width
                    // fills the parent.
                    float heightDp = 50 * metrics.density;
                    RelativeLayout.LayoutParams wrapLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            (int) heightDp
                    );
                    wrapLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    parent.addView(mAdfurikunView, wrapLayoutParams);
                    parent.bringToFront();

                    mFrame.addView(adBase);
                    // The null check lets a request without a listener still attach the ad.
                    if (mListener != null) {
                        mListener.onSuccess();
                    }
                } else {
                    mAdsHandler.sendEmptyMessageDelayed(0, 100);
                }

            }
        }
    };

    @Override
    public void requestBannerAd(Activity activity, ViewGroup frame, String param, BannerAdsEventListener listener) {

        mListener = listener;
        mFrame = frame;
        mActivity = activity;

        String appKey = RemoteConfigHelper.getAdsInfoString("adfurikun", "appKey");
        mAdfurikunView = new AdfurikunLayout(activity);
        mAdfurikunView.setAdfurikunAppKey(appKey);
        mAdfurikunView.setTransitionType(4);
        mAdfurikunView.onResume();

        // Starts the first poll; the view already exists by now, so the null branch above is only
        // a guard.
        mAdsHandler.sendEmptyMessageDelayed(0, 100);
    }

    @Override
    public void onResume() {

        if (mAdfurikunView != null) {
            mAdfurikunView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mAdfurikunView != null) {
            mAdfurikunView.onPause();
        }
    }

    @Override
    public void destroy() {
        // Removes any pending poll so the handler stops touching a destroyed view.
        mAdsHandler.removeCallbacksAndMessages(null);
        if (mAdfurikunView != null) {
            mAdfurikunView.destroy();
        }
    }

    @Override
    public boolean hasNext() {
        return false;
    }
}
