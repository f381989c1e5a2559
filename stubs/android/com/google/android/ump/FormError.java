// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
// which the Maven registry used by this build does not serve. Written from the app's own calls only.
// The error the stand-in reports when asked to load a consent form: there is none.
package com.google.android.ump;

public final class FormError {

    private final int mErrorCode;
    private final String mMessage;

    FormError(int errorCode, String message) {
        mErrorCode = errorCode;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "FormError(" + mErrorCode + ", " + mMessage + ")";
    }
}
