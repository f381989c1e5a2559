/*
 * Contract that each banner network class implements: request an ad into a frame and report
 * through the listener, forward lifecycle calls, and answer hasNext.
 */
package jp.beltelor.android.img.event;

import android.app.Activity;
import android.view.ViewGroup;

public interface BannerAdsEvent {

    void requestBannerAd(Activity activity, ViewGroup frame, String param, BannerAdsEventListener listener);
    void onResume();
    void onPause();
    void destroy();
    boolean hasNext();
}
