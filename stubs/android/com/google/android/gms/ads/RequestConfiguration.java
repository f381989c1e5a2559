// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the Maven
// registry used by this build does not serve. Written from the app's own calls only. The
// configuration is only kept; it changes nothing, since no ad is ever requested.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfiguration {

    private final List<String> mTestDeviceIds;

    private RequestConfiguration(Builder builder) {
        mTestDeviceIds = new ArrayList<>(builder.mTestDeviceIds);
    }

    public static final class Builder {

        private final List<String> mTestDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            mTestDeviceIds.clear();
            if (testDeviceIds != null) {
                mTestDeviceIds.addAll(testDeviceIds);
            }
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
