// Stand-in for the AdGeneration (ADG) ad SDK (com.socdm.d.adgeneration), which the Maven registry used
// by this build does not serve. Written from the app's own calls only.
package com.socdm.d.adgeneration;

public final class ADGConsts {

    /** Why an ad was not received; the stand-in only ever reports NO_AD. */
    public enum ADGErrorCode {
        NO_AD
    }

    private ADGConsts() {
    }
}
