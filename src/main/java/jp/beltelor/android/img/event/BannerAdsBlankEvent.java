/*
 * Implements the banner contract with no ad: requestBannerAd adds no view and never calls the
 * listener, the lifecycle methods do nothing, and hasNext returns false.
 */
package jp.beltelor.android.img.event;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerAdsBlankEvent implements BannerAdsEvent {

    @Override
    public void requestBannerAd(final Activity activity, final ViewGroup frame, String param, final BannerAdsEventListener listener){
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
