// Stand-in for the InMobi adapter for Google Mobile Ads mediation (com.google.ads.mediation.inmobi),
// which the Maven registry used by this build does not serve. Written from the app's own calls
// only. There is no mediation here, so the consent object is dropped.
package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

public final class InMobiConsent {

    private InMobiConsent() {
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
    }
}
