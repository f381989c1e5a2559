/*
 * Drives the User Messaging Platform consent flow. Each public method that checks for a form first
 * requests a consent info update and acts only in the success callback, so nothing happens until
 * that asynchronous request finishes. check loads a form and shows it only while consent status is
 * REQUIRED, reloading it after each dismissal. setGdprConsentFormEnabled only enables a settings
 * button when a form exists. Every failure callback does nothing.
 */
package jp.beltelor.android.img.utils;

import android.app.Activity;
import android.view.View;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import jp.beltelor.android.img.R;

public class GdprUtil {

    /**
     * Safe to call on every launch: when no form is available or consent is no longer REQUIRED,
     * nothing is shown.
     */
    public static void check(Activity activity) {
        // Create a ConsentRequestParameters object.
        ConsentRequestParameters params = getConsentRequestParameters(activity);

        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm(activity);
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // 失敗時は何もしない
                    }
                });

    }

    /**
     * Clears the stored consent state, so the next check starts over as if no consent had been
     * given.
     */
    public static void reset(Activity activity) {
        UserMessagingPlatform.getConsentInformation(activity).reset();
    }

    // 同意フォームが利用可能なら設定画面のボタンを有効にする
    public static void setGdprConsentFormEnabled(Activity activity) {
        // Create a ConsentRequestParameters object.
        ConsentRequestParameters params = getConsentRequestParameters(activity);

        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        if (consentInformation.isConsentFormAvailable()) {
                            // The lookup can return null when the current layout lacks this view,
                            // so the button is enabled only if it exists; it is never disabled
                            // here.
                            View button = activity.findViewById(R.id.text_other_settings_gdpr);
                            if (button != null) {
                                button.setEnabled(true);
                            }
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // 失敗時は何もしない
                    }
                });

    }

    /**
     * Builds default parameters; the activity argument is not read.
     */
    private static ConsentRequestParameters getConsentRequestParameters(Activity activity) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .build();
        return params;
    }

    private static void loadForm(Activity activity) {
        // Loads a consent form. Must be called on the main thread.
        UserMessagingPlatform.loadConsentForm(
                activity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // Consent form loaded successfully.
                        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);

                        // Even after a successful load the form is shown only when consent is
                        // REQUIRED, so users who have already answered do not see it again.
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    activity,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        // Recursion through loadForm: after dismissal the form is
                                        // loaded again and shown only if status is still REQUIRED,
                                        // so the loop ends once consent is obtained.
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // Handle dismissal by reloading form.
                                            loadForm(activity);
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // 失敗時は何もしない
                    }
                }
        );
    }
}
