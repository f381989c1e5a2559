// Stand-in for the Firebase Remote Config SDK (com.google.firebase:firebase-config), which the Maven
// registry used by this build does not serve. Written from the app's own calls only. The settings
// are kept but change nothing, since the stand-in never fetches.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {

    private final long mMinimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        mMinimumFetchIntervalInSeconds = builder.mMinimumFetchIntervalInSeconds;
    }

    public static final class Builder {

        private long mMinimumFetchIntervalInSeconds;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            mMinimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
