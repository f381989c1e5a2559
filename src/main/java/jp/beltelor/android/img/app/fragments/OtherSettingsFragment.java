package jp.beltelor.android.img.app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.TestAdManagerActivity;
import jp.beltelor.android.img.common.events.DrawerIconEvent;
import jp.beltelor.android.img.common.events.ToolbarEvent;
import jp.beltelor.android.img.lib.app.MessageLib;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.utils.GdprUtil;
import jp.beltelor.android.img.views.OtherSettingsView;

/**
 * その他の設定画面のFragment (同意設定、統計送信、プライバシーポリシー、ライセンス、ストア、テストモード)
 */
public class OtherSettingsFragment extends BaseFragment {

    public static final String TAG = OtherSettingsFragment.class.getName();

    public static OtherSettingsFragment newInstance() {
        return new OtherSettingsFragment();
    }

    // 画面のView
    @BindView(R.id.frame_other_settings)
    OtherSettingsView mContentView = null;

    // 統計情報の送信のチェックボックス
    @BindView(R.id.checkbox_analytics)
    AppCompatCheckBox mCheckBox = null;

    // ButterKnifeのUnbinder
    private Unbinder mUnbinder = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_settings, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragmentでメニューを制御する
        setHasOptionsMenu(true);

        // The consent row starts disabled in the layout and is enabled once a consent form is
        // known to be available.
        GdprUtil.setGdprConsentFormEnabled(requireActivity());
    }

    /**
     * The back arrow replaces the drawer icon while this screen is shown; onDestroyView posts
     * DrawerIconEvent(0) to undo it, as AppSettingsFragment does.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBusHolder.get().post(new DrawerIconEvent(1));

        mCheckBox.setChecked(AppSettings.AnalyticsEnabled.get(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        EventBusHolder.get().post(new DrawerIconEvent(0));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // 検索ボタンを非表示にする
        menu.findItem(R.id.action_search_main).setVisible(false);

        // ツールバーのタイトルを変更する
        EventBusHolder.get().post(new ToolbarEvent(getString(R.string.navigation_drawer_other)));
    }

    /**
     * 広告の同意設定をやり直す
     * The stored consent is reset first, so the form is shown again even after a choice was made.
     */
    @OnClick(R.id.frame_other_settings_gdpr)
    public void onGdprClick(View view) {
        GdprUtil.reset(requireActivity());
        GdprUtil.check(requireActivity());
    }

    /**
     * 統計情報の送信を切り替える
     * Like the settings check boxes, this stores the inverse of what the box shows; AnalyticsHelper
     * applies the change through its preference listener.
     */
    @OnClick(R.id.frame_other_settings_analytics)
    public void onAnalyticsClick(View view) {
        boolean enabled = mCheckBox.isChecked() == false;
        AppSettings.AnalyticsEnabled.set(getContext(), enabled);
        mCheckBox.setChecked(enabled);
    }

    /**
     * プライバシーポリシーをブラウザで開く
     */
    @OnClick(R.id.frame_other_settings_privacy_policy)
    public void onPrivacyPolicyClick(View view) {
        openUri(Uri.parse(getString(R.string.other_settings_privacy_policy_url)));
    }

    /**
     * オープンソースライセンスをブラウザで開く
     */
    @OnClick(R.id.frame_other_settings_about_licenses)
    public void onLicenseClick(View view) {
        openUri(Uri.parse(getString(R.string.other_settings_about_licenses_url)));
    }

    /**
     * ストアのアプリのページを開く
     */
    @OnClick(R.id.frame_other_settings_market)
    public void onPlayStoreClick(View view) {
        openUri(Uri.parse("market://details?id=" + requireContext().getPackageName()));
    }

    /**
     * 広告のテスト画面を開く
     */
    @OnClick(R.id.frame_test_mode)
    public void onTestModeClick(View view) {
        startActivity(new Intent(getContext(), TestAdManagerActivity.class));
    }

    private void openUri(Uri uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            MessageLib.message(getContext(), R.string.error_activity_not_found, 2);
        }
    }
}
