// Stand-in for the Amazon Publisher Services / Amazon Mobile Ads SDK (com.amazon.device.ads), which the
// Maven registry used by this build does not serve. Written from the app's own calls only.
// Passed with a loaded ad; the stand-in never loads one, so it never makes one.
package com.amazon.device.ads;

public final class AdProperties {

    private AdProperties() {
    }
}
