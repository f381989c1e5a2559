/*
 * Connects OtherSettingsFragment's layout to the fragment as a Butter Knife view binding. The
 * constructor stores two typed views in the target: the settings container as an OtherSettingsView
 * and the analytics checkbox as an AppCompatCheckBox. It then attaches a DebouncingOnClickListener
 * to six further rows, each calling one handler method on the target. Those six rows are kept only
 * in this object so unbind can detach their listeners. unbind clears the target's two fields and
 * all six listeners, and it may run only once.
 */
package jp.beltelor.android.img.app.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.views.OtherSettingsView;

public class OtherSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind relies on it becoming null to detect a
     * repeated call.
     */
    private OtherSettingsFragment target;

    /**
     * The six clickable rows are held only here; the target has no fields for them, so these
     * references are the only way unbind can detach their listeners.
     */
    private View view7f09013f;

    private View view7f09013e;

    private View view7f090141;

    private View view7f09013d;

    private View view7f090140;

    private View view7f090147;

    /**
     * All lookups are required. A layout without any of these eight ids makes the constructor
     * fail, and the message names the affected field or method.
     */
    public OtherSettingsFragment_ViewBinding(final OtherSettingsFragment target, View source) {
        this.target = target;

        View view;
        // The two typed views get no click listener here, so unbind only nulls them.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.frame_other_settings, "field 'mContentView'", OtherSettingsView.class);
        // The view with this id must be an AppCompatCheckBox or the typed lookup fails. Any
        // listener the fragment adds to the checkbox itself is not managed by this binding.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_analytics, "field 'mCheckBox'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.frame_other_settings_gdpr, "method 'onGdprClick'");
        view7f09013f = view;
        // Debouncing listeners ignore rapid repeat clicks, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGdprClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frame_other_settings_analytics, "method 'onAnalyticsClick'");
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAnalyticsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frame_other_settings_privacy_policy, "method 'onPrivacyPolicyClick'");
        view7f090141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyPolicyClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frame_other_settings_about_licenses, "method 'onLicenseClick'");
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLicenseClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frame_other_settings_market, "method 'onPlayStoreClick'");
        view7f090140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayStoreClick(p0);
            }
        });
        // The test-mode row is bound like the others, so the layout must contain it as well.
        view = Utils.findRequiredView(source, R.id.frame_test_mode, "method 'onTestModeClick'");
        view7f090147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTestModeClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OtherSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind call fail fast. The target's fields and the
        // row listeners are then released so the views stop calling into the fragment.
        this.target = null;
        target.mContentView = null;
        target.mCheckBox = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f090141.setOnClickListener(null);
        view7f090141 = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
        view7f090140.setOnClickListener(null);
        view7f090140 = null;
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
    }
}
