// Stand-in for the Amazon Publisher Services / Amazon Mobile Ads SDK (com.amazon.device.ads), which the
// Maven registry used by this build does not serve. Written from the app's own calls only.
// A bid request asks no one: loadAd reports failure (no bid) to the callback on the main looper,
// where the caller goes on to build its views.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {

    private final List<DTBAdSize> mSizes = new ArrayList<>();

    public DTBAdRequest() {
    }

    public void setSizes(DTBAdSize... sizes) {
        mSizes.clear();
        if (sizes != null) {
            mSizes.addAll(Arrays.asList(sizes));
        }
    }

    public void loadAd(final DTBAdCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new AdError("No bid (stand-in, no ad network)"));
            }
        });
    }
}
