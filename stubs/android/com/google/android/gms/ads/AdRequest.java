// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the Maven
// registry used by this build does not serve. Written from the app's own calls only. A request
// only carries what the app put in it; nothing is sent.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class AdRequest {

    private final Map<Class<?>, Bundle> mCustomEventExtras;

    private AdRequest(Builder builder) {
        mCustomEventExtras = new HashMap<>(builder.mCustomEventExtras);
    }

    public static final class Builder {

        private final Map<Class<?>, Bundle> mCustomEventExtras = new HashMap<>();

        /** Keeps the extras meant for a mediated custom event (here: never used). */
        public Builder addCustomEventExtrasBundle(Class<?> customEventClass, Bundle extras) {
            mCustomEventExtras.put(customEventClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
