/*
 * Hosts the app settings screen by inflating AppSettingsView and sending every click, seek-bar and
 * preference callback to it. User input is either passed to AppSettingsView or written directly
 * through AppSettings. The shared-preference listener then reacts to the stored change: it
 * requests an activity recreate for the theme key and refreshes the view for any other key.
 * Listeners and bus registrations are added in onCreateView and removed in onDestroyView, which
 * also restores the drawer icon and asks MainFragment to refresh its list. A Handler hides the
 * temporary value text 3000 ms after the last seek-bar movement.
 */
package jp.beltelor.android.img.app.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.BaseFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.otto.Subscribe;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.common.events.DiskCacheInfoLoadEvent;
import jp.beltelor.android.img.common.events.DrawerIconEvent;
import jp.beltelor.android.img.common.events.RecreateEvent;
import jp.beltelor.android.img.common.events.ToolbarEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.utils.PermissionUtil;
import jp.beltelor.android.img.views.AppSettingsView;

/**
 * アプリ設定画面のFragment
 */
public class AppSettingsFragment extends BaseFragment {

    public static AppSettingsFragment newInstance() {
        return new AppSettingsFragment();
    }

    public static final String TAG = AppSettingsFragment.class.getName();

    // App側のアプリ設定画面View
    private AppSettingsView mAppSettingsView = null;

    // ButterKnifeのUnbinder
    private Unbinder mUnbinder = null;

    // 一時的に出力するメッセージのView
    @BindView(R.id.text_progress)
    AppCompatTextView mTextProgress = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The cast requires the layout's root element to be an AppSettingsView.
        mAppSettingsView = (AppSettingsView) inflater.inflate(R.layout.fragment_app_settings, container, false);

        // テーマ設定を変更するリスナーを登録
        mAppSettingsView.findViewById(R.id.app_settings_theme).setOnClickListener(mOnThemeClickListener);
        // The theme header row and both theme options share one listener, which hands the clicked
        // view on so AppSettingsView can tell them apart by id.
        mAppSettingsView.findViewById(R.id.app_settings_theme_dark).setOnClickListener(mOnThemeClickListener);
        mAppSettingsView.findViewById(R.id.app_settings_theme_light).setOnClickListener(mOnThemeClickListener);

        // 画像一覧の表示形式を変更するリスナーを登録
        mAppSettingsView.findViewById(R.id.app_settings_display_mode).setOnClickListener(mOnDisplayModeClickListener);
        // Like the theme rows, the header row and the four display-mode options all go to a single
        // handler that decides by the clicked view's id.
        mAppSettingsView.findViewById(R.id.app_settings_display_mode_crop).setOnClickListener(mOnDisplayModeClickListener);
        mAppSettingsView.findViewById(R.id.app_settings_display_mode_fit).setOnClickListener(mOnDisplayModeClickListener);
        mAppSettingsView.findViewById(R.id.app_settings_display_mode_masonry).setOnClickListener(mOnDisplayModeClickListener);
        mAppSettingsView.findViewById(R.id.app_settings_display_mode_list).setOnClickListener(mOnDisplayModeClickListener);

        // フリックボタンの配置を変更するリスナーを登録
        mAppSettingsView.findViewById(R.id.app_settings_floating_button_direction).setOnClickListener(mOnFloatingButtonDirectionClickListener);
        mAppSettingsView.findViewById(R.id.app_settings_floating_button_direction_right).setOnClickListener(mOnFloatingButtonDirectionClickListener);
        mAppSettingsView.findViewById(R.id.app_settings_floating_button_direction_left).setOnClickListener(mOnFloatingButtonDirectionClickListener);

        // 画像一覧のスクロール方向を変更するリスナーを登録
        mAppSettingsView.findViewById(R.id.app_settings_scroll_direction).setOnClickListener(mOnScrollDirectionClickListener);
        mAppSettingsView.findViewById(R.id.app_settings_scroll_direction_vertical).setOnClickListener(mOnScrollDirectionClickListener);
        mAppSettingsView.findViewById(R.id.app_settings_scroll_direction_horizontal).setOnClickListener(mOnScrollDirectionClickListener);

        // 設定変更を検知するリスナーを登録
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(mPreferenceChangeListener);

        // EventBusに登録
        EventBusHolder.get().register(this);

        // ButterKnifeのUnbinderを設定
        mUnbinder = ButterKnife.bind(this, mAppSettingsView);

        // ButterKnife has now bound mTextProgress and every @OnClick method to children of this
        // view, so binding has to come after the inflate call above.
        return mAppSettingsView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // setHasOptionsMenu(true) is what makes the framework call onPrepareOptionsMenu on this
        // fragment.
        super.onActivityCreated(savedInstanceState);
        // Fragmentでメニューを制御する
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        // The icon event and the refresh run on every resume, so returning from another screen
        // re-reads the settings and reasserts the back icon.
        super.onResume();
        // ツールバーのアイコンを戻るボタンに変更するイベントを発行
        EventBusHolder.get().post(new DrawerIconEvent(1));

        // 設定情報を再取得
        mAppSettingsView.refresh();

        // SeekBarのリスナーを登録
        SeekBar columnCountSeek = (SeekBar) mAppSettingsView.findViewById(R.id.app_settings_column_count_seek);
        // All three seek bars share one listener, which tells them apart by id in
        // onStopTrackingTouch. Each bar's tag must hold its minimum as an Integer.
        columnCountSeek.setOnSeekBarChangeListener(mSeekBarListener);
        SeekBar columnCountWideSeek = (SeekBar) mAppSettingsView.findViewById(R.id.app_settings_column_count_wide_seek);
        columnCountWideSeek.setOnSeekBarChangeListener(mSeekBarListener);
        SeekBar slideshowDurationSeek = (SeekBar) mAppSettingsView.findViewById(R.id.app_settings_slideshow_duration_seek);
        slideshowDurationSeek.setOnSeekBarChangeListener(mSeekBarListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // ButterKnifeのUnbinderを解除
        if (mUnbinder != null) {
            // unbind clears the ButterKnife-bound fields, so mTextProgress is null afterward and
            // both showToast and the handler skip it.
            mUnbinder.unbind();
        }

        // EventBusから登録解除
        EventBusHolder.get().unregister(this);

        // 設定変更のリスナーを登録解除
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(mPreferenceChangeListener);

        // アプリ設定画面から遷移する際にはドロワーボタンに戻す
        EventBusHolder.get().post(new DrawerIconEvent(0));

        // 変更した表示設定を画像一覧に反映する
        MainFragment mainFragment = (MainFragment) getParentFragmentManager().findFragmentByTag(MainFragment.TAG);
        // MainFragment may be missing from the parent fragment manager, and in that case there is
        // no list to update.
        if (mainFragment != null) {
            mainFragment.refresh();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This runs each time the menu is prepared, so the title event is posted again after every
        // menu invalidation. It requires the menu to contain action_search_main, because findItem
        // returns null for an item that is not there.
        super.onPrepareOptionsMenu(menu);
        // アプリ設定画面中は検索ボタンを非表示にする
        menu.findItem(R.id.action_search_main).setVisible(false);

        // ツールバーのタイトルを変更する
        EventBusHolder.get().post(new ToolbarEvent(getString(R.string.display_name_settings)));
    }

    /**
     * DiskCacheの容量を取得した際に発行されるイベント
     *
     * @param ev イベント情報
     */
    @Subscribe
    public void onDiskCacheInfoLoadEvent(DiskCacheInfoLoadEvent ev) {
        // The count and size from the event are passed straight through; AppSettingsView decides
        // how to display them.
        mAppSettingsView.setDiskCacheInfo(ev.count, ev.size);
    }

    /**
     * スライドショーのアニメーションを設定
     *
     * @param view 選択したRadio
     */
    @OnClick({R.id.radio_slideshow_animation_none, R.id.radio_slideshow_animation_slide, R.id.radio_slideshow_animation_zoom, R.id.radio_slideshow_animation_fade})
    public void onSlideAnimationClick(View view) {
        // The forwarding handlers all check mAppSettingsView first, since it is set only once
        // onCreateView has run.
        if (mAppSettingsView != null) {
            mAppSettingsView.onSlideAnimationClick(view);
        }
    }

    /**
     * 表示する画像列数を設定
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_column_count)
    public void onColumnCountClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onColumnCountClick(view);
        }
    }

    /**
     * 表示する画像列数を設定(ワイド・横スクロール時)
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_column_count_wide)
    public void onColumnCountWideClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onColumnCountWideClick(view);
        }
    }

    /**
     * 表示する画像のサイズを設定
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_display_image_size)
    public void onDisplayImageSizeClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onDisplayImageSizeClick(view);
        }
    }

    /**
     * 表示する画像の容量を設定
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_display_image_capacity)
    public void onDisplayImageCapacityClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onDisplayImageCapacityClick(view);
        }
    }

    /**
     * フリックボタンの表示/非表示を変更
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_use_floating_button)
    public void onUseFloatingButtonClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onUseFloatingButtonClick(view);
        }
    }

    /**
     * ダウンロード済みの目印の表示/非表示を変更
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_show_downloaded_mark)
    public void onShowDownloadedMarkClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onShowDownloadedMarkClick(view);
        }
    }

    /**
     * ツールバーの自動消去の表示/非表示を変更
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_enable_hide_toolbar)
    public void onEnableHideToolbar(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onEnableHideToolbarClick(view);
        }
    }

    /**
     * ツールバーを強制的に消去するかどうかを変更
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_hide_toolbar)
    public void onHideToolbar(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onHideToolbarClick(view);
        }
    }

    /**
     * 自動で全画面表示にするかを変更
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_auto_fullscreen)
    public void onAutoFullscreen(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onAutoFullscreen(view);
        }
    }

    /**
     * ダウンロードフォルダを選択
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_download_directory)
    public void onDownloadDirectoryClick(View view) {
        FragmentActivity activity = getActivity();
        // The folder picker is reached only when there is an attached activity and
        // PermissionUtil.checkPermission returns true. Otherwise this method ignores the click.
        if (activity != null && PermissionUtil.checkPermission(activity)) {
            if (mAppSettingsView != null) {
                mAppSettingsView.onDownloadDirectoryClick(view);
            }
        }
    }

    /**
     * 画像ダウンロード時にサブフォルダを作成するかを変更
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_create_sub_folder)
    public void onCreateSubFolderClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onCreateSubFolderClick(view);
        }
    }

    /**
     * キャッシュを消去
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_clear_cache)
    public void onClearCacheClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onClearCacheClick(view);
        }
    }

    /**
     * アプリ終了時に自動でキャッシュを消去するかを変更
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_clear_cache_on_exit)
    public void onClearCacheOnExitClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onClearCacheOnExitClick(view);
        }
    }

    /**
     * 履歴を消去
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_clear_history)
    public void onClearHistoryClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onClearHistoryClick(view);
        }
    }

    /**
     * アプリ終了時に自動で履歴を消去するかを変更
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_clear_history_on_exit)
    public void onClearHistoryOnExitClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onClearHistoryOnExitClick(view);
        }
    }

    /**
     * スライドショーの再生間隔を設定
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_slideshow_duration)
    public void onSlideshowDurationClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onSlideshowDurationClick(view);
        }
    }

    /**
     * 不要なメッセージ(Toast)を表示しない設定に変更
     *
     * @param view 選択したView
     */
    @OnClick(R.id.app_settings_prevent_toast)
    public void onPreventToastClick(View view) {
        if (mAppSettingsView != null) {
            mAppSettingsView.onPreventToastClick(view);
        }
    }

    /**
     * 一時的にメッセージを表示する
     *
     * @param msg メッセージ
     */
    private void showToast(String msg) {
        // The message is shown only while the view is bound, that is between onCreateView and
        // onDestroyView.
        if (mTextProgress != null) {
            mTextProgress.setText(msg);
            mTextProgress.setVisibility(View.VISIBLE);
            // Removing the pending hide message first restarts the 3000 ms timer, so the text
            // disappears 3 seconds after the last call. For example, calls at 0 ms and 2000 ms
            // hide the text at 5000 ms.
            mHandler.removeMessages(MSG_REMOVE_TOAST);
            mHandler.sendEmptyMessageDelayed(MSG_REMOVE_TOAST, DELAY_MILLIS);
        }
    }

    // Handlerのメッセージ種別(Toastを消す)
    private static final int MSG_REMOVE_TOAST = 1;

    // 自動でToastを消す時間
    private static final int DELAY_MILLIS = 3000;

    /**
     * テーマ変更時のリスナー
     */
    private View.OnClickListener mOnThemeClickListener = new View.OnClickListener() {
        // Listener fields are initialized during construction, before onCreateView registers them,
        // so they are never null when they are attached.
        @Override
        public void onClick(View view) {
            if (mAppSettingsView != null) {
                mAppSettingsView.onThemeClick(view);
            }
        }
    };

    /**
     * 画像の表示形式変更時のリスナー
     */
    private View.OnClickListener mOnDisplayModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mAppSettingsView != null) {
                mAppSettingsView.onDisplayModeClick(view);
            }
        }
    };

    /**
     * FloatingButtonの配置変更時のリスナー
     */
    private View.OnClickListener mOnFloatingButtonDirectionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mAppSettingsView != null) {
                mAppSettingsView.onFloatingButtonDirectionClick(view);
            }
        }
    };

    /**
     * スクロール方向変更時のリスナー
     */
    private View.OnClickListener mOnScrollDirectionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mAppSettingsView != null) {
                mAppSettingsView.onScrollDirectionClick(view);
            }
        }
    };

    /**
     * SeekBarのスクロールを検知するリスナー
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // The cast from the tag unboxes an Integer, so a missing tag or a tag of another type
        // throws here.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Tagに最低値を設定してあるので加算
            int min = (int) seekBar.getTag();
            // The bar's progress always starts at zero, so the real value is progress plus the
            // minimum. For example, a tag of 1 and a progress of 3 give 4.
            int value = progress + min;
            // fromUser is not checked, so progress changes made from code also show the value
            // text.
            showToast(String.valueOf(value));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 処理なし
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The value is saved only when the drag ends, so dragging from 2 to 5 writes 5 once
            // instead of every value in between.
            int min = (int) seekBar.getTag();
            int value = seekBar.getProgress() + min;
            // A seek bar with any other id saves nothing.
            if (seekBar.getId() == R.id.app_settings_column_count_seek) {
                AppSettings.ColumnCount.set(getContext(), value);
            } else if (seekBar.getId() == R.id.app_settings_column_count_wide_seek) {
                AppSettings.ColumnCountWide.set(getContext(), value);
            } else if (seekBar.getId() == R.id.app_settings_slideshow_duration_seek) {
                AppSettings.SlideshowDuration.set(getContext(), value);
            }
        }
    };

    /**
     * 設定変更を検知するリスナー
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
            AppSettings.ThemeImpl theme = AppSettings.Theme;
            // The key name is compared as a literal string. A theme change needs the activity
            // rebuilt, because a new theme takes effect only on newly inflated views.
            if (s.equals("theme")) {
                // テーマ変更時のみActivityを再生成する
                EventBusHolder.get().postDelayed(new RecreateEvent());
            } else {
                // テーマ以外の変更を反映する
                if (mAppSettingsView != null) {
                    // This also fires after the seek-bar saves in onStopTrackingTouch, so the view
                    // re-reads the value it has just written.
                    mAppSettingsView.refresh();
                }
            }
        }
    };

    /**
     * テキストを一定時間で消すためのHandler
     */
    private Handler mHandler = new Handler() {
        // Handler's no-argument constructor binds to the Looper of the thread that constructs the
        // fragment, so this code runs on that thread. dispatchMessage is overridden here instead
        // of handleMessage.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            // Only MSG_REMOVE_TOAST is handled. INVISIBLE is used instead of GONE, so the text
            // view keeps its place in the layout.
            if (msg.what == MSG_REMOVE_TOAST) {
                if (mTextProgress != null) {
                    mTextProgress.setVisibility(View.INVISIBLE);
                }
            }
        }
    };
}
