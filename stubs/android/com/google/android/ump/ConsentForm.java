// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
// which the Maven registry used by this build does not serve. Written from the app's own calls only.
// A form is never handed out by the stand-in; should one be shown anyway, it is dismissed at once
// without showing anything.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }
}
