// Stand-in for the nend ad SDK (net.nend.android), which the Maven registry used by this build does not
// serve. Written from the app's own calls only.
package net.nend.android;

public interface NendAdListener {

    void onReceiveAd(NendAdView nendAdView);

    void onFailedToReceiveAd(NendAdView nendAdView);

    void onClick(NendAdView nendAdView);

    void onDismissScreen(NendAdView nendAdView);
}
