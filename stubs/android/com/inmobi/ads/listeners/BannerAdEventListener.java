// Stand-in for the InMobi ads SDK (com.inmobi.ads), which the Maven registry used by this build does
// not serve. Written from the app's own calls only.
// The app subclasses it and calls super, so the callbacks do nothing by default.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

public abstract class BannerAdEventListener {

    public void onAdLoadSucceeded(InMobiBanner banner) {
    }

    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
    }
}
