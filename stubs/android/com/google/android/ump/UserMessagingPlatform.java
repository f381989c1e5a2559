// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
// which the Maven registry used by this build does not serve. Written from the app's own calls only.
// One ConsentInformation for the process; loading a consent form always fails (on the main
// looper), since the stand-in has no form.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private static final int FORM_UNAVAILABLE = 1;

    private static ConsentInformation sConsentInformation;

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (sConsentInformation == null) {
            sConsentInformation = new ConsentInformation();
        }
        return sConsentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            final OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onFailure != null) {
                    onFailure.onConsentFormLoadFailure(
                            new FormError(FORM_UNAVAILABLE, "No consent form (stand-in)"));
                }
            }
        });
    }
}
