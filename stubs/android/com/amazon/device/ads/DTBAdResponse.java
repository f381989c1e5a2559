// Stand-in for the Amazon Publisher Services / Amazon Mobile Ads SDK (com.amazon.device.ads), which the
// Maven registry used by this build does not serve. Written from the app's own calls only.
// A bid result; the stand-in never wins a bid, so it never makes one.
package com.amazon.device.ads;

import android.os.Bundle;

public final class DTBAdResponse {

    private DTBAdResponse() {
    }

    public Bundle getRenderingBundle() {
        return new Bundle();
    }
}
