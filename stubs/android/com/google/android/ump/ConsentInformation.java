// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump:user-messaging-platform),
// which the Maven registry used by this build does not serve. Written from the app's own calls only.
// No server is asked: an update always succeeds (on the main looper) with consent NOT_REQUIRED and
// no form available, so the app never loads or shows a consent form.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {

    /** Consent states the stand-in uses; the app compares against REQUIRED. */
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private int mConsentStatus = ConsentStatus.UNKNOWN;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            final OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (ConsentInformation.this) {
                    mConsentStatus = ConsentStatus.NOT_REQUIRED;
                }
                if (onSuccess != null) {
                    onSuccess.onConsentInfoUpdateSuccess();
                }
            }
        });
    }

    /** Never: there is no form to show. */
    public boolean isConsentFormAvailable() {
        return false;
    }

    public synchronized int getConsentStatus() {
        return mConsentStatus;
    }

    public synchronized void reset() {
        mConsentStatus = ConsentStatus.UNKNOWN;
    }
}
