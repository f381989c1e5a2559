// Stand-in for the Amazon Publisher Services / Amazon Mobile Ads SDK (com.amazon.device.ads), which the
// Maven registry used by this build does not serve. Written from the app's own calls only.
// The failure the stand-ins report for every request: no fill.
package com.amazon.device.ads;

public final class AdError {

    private final String mMessage;

    AdError(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return "AdError(" + mMessage + ")";
    }
}
