/*
 * Callback through which a banner request reports whether an ad was placed.
 */
package jp.beltelor.android.img.event;

public interface BannerAdsEventListener {

    void onSuccess();
    void onFail();
}
