// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the Maven
// registry used by this build does not serve. Written from the app's own calls only. The error
// the stand-in AdView reports for every load: no fill.
package com.google.android.gms.ads;

public final class LoadAdError {

    private final int mCode;
    private final String mMessage;

    LoadAdError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + mCode + ", " + mMessage + ")";
    }
}
