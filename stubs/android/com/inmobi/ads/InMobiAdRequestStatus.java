// Stand-in for the InMobi ads SDK (com.inmobi.ads), which the Maven registry used by this build does
// not serve. Written from the app's own calls only.
// The status the stand-in banner reports for every load: no fill.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {

    private final String mMessage;

    InMobiAdRequestStatus(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return "InMobiAdRequestStatus(" + mMessage + ")";
    }
}
