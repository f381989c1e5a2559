// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
// which the Maven registry used by this build does not serve. Written from the app's own calls only.
// The parameters carry nothing the stand-in needs.
package com.google.android.ump;

public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
