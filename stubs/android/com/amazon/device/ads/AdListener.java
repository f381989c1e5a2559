// Stand-in for the Amazon Publisher Services / Amazon Mobile Ads SDK (com.amazon.device.ads), which the
// Maven registry used by this build does not serve. Written from the app's own calls only.
package com.amazon.device.ads;

public interface AdListener {

    void onAdLoaded(Ad ad, AdProperties adProperties);

    void onAdFailedToLoad(Ad ad, AdError adError);

    void onAdExpanded(Ad ad);

    void onAdCollapsed(Ad ad);

    void onAdDismissed(Ad ad);
}
