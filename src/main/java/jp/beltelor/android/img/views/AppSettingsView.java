/*
 * A settings panel that builds its rows in code once its own layout has inflated, stores user
 * choices through AppSettings, and shows the stored values again on demand. onFinishInflate
 * inflates each row into the frame_app_settings list and keeps each row's root in a field. The
 * public click handlers use the clicked view's id either to expand or collapse a row's child list,
 * or to write a setting. refresh() reads every setting back into the rows, and setDiskCacheInfo
 * fills in the cache row's subtitle. The row fields stay null until onFinishInflate has run, so
 * the handlers, refresh() and setDiskCacheInfo all depend on it running first.
 */
package jp.beltelor.android.img.views;

import static jp.beltelor.android.img.lib.animation.AnimationLib.MenuAnimator;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.SelectDirectoryActivity;
import jp.beltelor.android.img.lib.cache.CacheLib;
import jp.beltelor.android.img.lib.log.FileTree;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.models.room.SearchHistoryUtil;

/**
 * The view has no state of its own beyond the row roots; every value it shows is read from
 * AppSettings or passed in from outside.
 */
public class AppSettingsView extends FrameLayout {

	public static final String TAG = AppSettingsView.class.getSimpleName();

	/**
	 * Each row field holds the root view that addHeader inflated, and the handlers and refresh()
	 * search within it for the row's child frame, subtitle, check box or seek bar.
	 */
	private View mTheme = null;
	private View mDisplayMode = null;

	private View mFloatingButton = null;
	private View mFloatingButtonDirection = null;
	private View mShowDownloadedMark = null;
	private View mEnableHideToolbar = null;
	private View mHideToolbar = null;
	private View mAutoFullscreen = null;

	private View mScrollDirection = null;
	private View mSlideAnimation = null;

	private View mColumnCount = null;
	private View mColumnCountWide = null;

	private View mDisplayImageSize = null;
	private View mDisplayImageCapacity = null;

	private View mDownloadDirectory = null;
	private View mCreateSubFolder = null;

	private View mClearCache = null;
	private View mClearCacheOnExit = null;
	private View mClearHistory = null;
	private View mClearHistoryOnExit = null;

	private View mSlideshowDuration = null;

	private View mPreventToast = null;

	/**
	 * Created on the thread that builds the view, so runnables posted to it run on that thread's
	 * looper. Only the download directory handler uses it.
	 */
	private final Handler mHandler = new Handler();

	public AppSettingsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Rows are added in a fixed order, and that order is the order they appear in the list. A
	 * header must be added before its child items, because the child helpers look up
	 * frame_app_settings_child inside the header's root.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		FileTree.d(TAG, "onFinishInflate");
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		// All rows are added to this LinearLayout, which must already exist in the layout inflated
		// into this view.
		final LinearLayout layout = this.findViewById(R.id.frame_app_settings);

		mTheme = addHeader(inflater, layout, R.id.app_settings_theme, R.layout.app_settings_item_text, R.string.app_settings_theme);
		addSettingText(mTheme, inflater, R.id.app_settings_theme_dark, R.string.app_settings_theme_dark);
		addSettingText(mTheme, inflater, R.id.app_settings_theme_light, R.string.app_settings_theme_light);

		mDisplayMode = addHeader(inflater, layout, R.id.app_settings_display_mode, R.layout.app_settings_item_text, R.string.app_settings_display_mode);
		addSettingText(mDisplayMode, inflater, R.id.app_settings_display_mode_crop, R.string.app_settings_display_mode_crop);
		addSettingText(mDisplayMode, inflater, R.id.app_settings_display_mode_fit, R.string.app_settings_display_mode_fit);
		addSettingText(mDisplayMode, inflater, R.id.app_settings_display_mode_masonry, R.string.app_settings_display_mode_masonry);
		addSettingText(mDisplayMode, inflater, R.id.app_settings_display_mode_list, R.string.app_settings_display_mode_list);

		mFloatingButton = addHeader(inflater, layout, R.id.app_settings_use_floating_button, R.layout.app_settings_item_check_box, R.string.app_settings_use_floating_button);
		mFloatingButtonDirection = addHeader(inflater, layout, R.id.app_settings_floating_button_direction, R.layout.app_settings_item_text,
				R.string.app_settings_floating_button_direction);
		addSettingText(mFloatingButtonDirection, inflater, R.id.app_settings_floating_button_direction_right, R.string.app_settings_floating_button_direction_right);
		addSettingText(mFloatingButtonDirection, inflater, R.id.app_settings_floating_button_direction_left, R.string.app_settings_floating_button_direction_left);
		mShowDownloadedMark = addHeader(inflater, layout, R.id.app_settings_show_downloaded_mark, R.layout.app_settings_item_check_box,
				R.string.app_settings_show_downloaded_mark);

		mEnableHideToolbar = addHeader(inflater, layout, R.id.app_settings_enable_hide_toolbar, R.layout.app_settings_item_check_box,
				R.string.app_settings_enable_hide_toolbar);
		mHideToolbar = addHeader(inflater, layout, R.id.app_settings_hide_toolbar, R.layout.app_settings_item_check_box, R.string.app_settings_hide_toolbar);
		mAutoFullscreen = addHeader(inflater, layout, R.id.app_settings_auto_fullscreen, R.layout.app_settings_item_check_box,
				R.string.app_settings_auto_fullscreen);

		mScrollDirection = addHeader(inflater, layout, R.id.app_settings_scroll_direction, R.layout.app_settings_item_text, R.string.app_settings_scroll_direction);
		addSettingText(mScrollDirection, inflater, R.id.app_settings_scroll_direction_vertical, R.string.app_settings_scroll_direction_vertical);
		addSettingText(mScrollDirection, inflater, R.id.app_settings_scroll_direction_horizontal, R.string.app_settings_scroll_direction_horizontal);

		mSlideAnimation = addHeader(inflater, layout, R.id.app_settings_animation, R.layout.app_settings_item_text, R.string.app_settings_animation);
		addSettingText(mSlideAnimation, inflater, R.id.app_settings_animation_none, R.string.app_settings_animation_none);
		addSettingText(mSlideAnimation, inflater, R.id.app_settings_animation_fade, R.string.app_settings_animation_fade);
		addSettingText(mSlideAnimation, inflater, R.id.app_settings_animation_delayed, R.string.app_settings_animation_delayed);

		mColumnCount = addHeader(inflater, layout, R.id.app_settings_column_count, R.layout.app_settings_item_text, R.string.app_settings_column_count);
		// A range of 1 to 10 gives a seek bar with max 9, whose progress 0 stands for the value 1;
		// see addSettingSeekBar.
		addSettingSeekBar(mColumnCount, inflater, R.id.app_settings_column_count_seek, 1, 10);
		mColumnCountWide = addHeader(inflater, layout, R.id.app_settings_column_count_wide, R.layout.app_settings_item_text, R.string.app_settings_column_count_wide);
		addSettingSeekBar(mColumnCountWide, inflater, R.id.app_settings_column_count_wide_seek, 1, 15);

		mDisplayImageSize = addHeader(inflater, layout, R.id.app_settings_display_image_size, R.layout.app_settings_item_check_box,
				R.string.app_settings_display_image_size);

		mDisplayImageCapacity = addHeader(inflater, layout, R.id.app_settings_display_image_capacity, R.layout.app_settings_item_check_box,
				R.string.app_settings_display_image_capacity);

		mDownloadDirectory = addHeader(inflater, layout, R.id.app_settings_download_directory, R.layout.app_settings_item_text, R.string.app_settings_download_directory);
		// On Android 10 (Q) and later the download directory row is still built and refreshed, but
		// it is hidden with GONE.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			mDownloadDirectory.setVisibility(View.GONE);
		}
		mCreateSubFolder = addHeader(inflater, layout, R.id.app_settings_create_sub_directory, R.layout.app_settings_item_check_box,
				R.string.app_settings_create_sub_directory);

		mClearCache = addHeader(inflater, layout, R.id.app_settings_clear_cache, R.layout.app_settings_item_text, R.string.app_settings_clear_cache);
		mClearCacheOnExit = addHeader(inflater, layout, R.id.app_settings_clear_cache_on_exit, R.layout.app_settings_item_check_box,
				R.string.app_settings_clear_cache_on_exit);
		mClearHistory = addHeader(inflater, layout, R.id.app_settings_clear_history, R.layout.app_settings_item_text, R.string.app_settings_clear_history);
		mClearHistoryOnExit = addHeader(inflater, layout, R.id.app_settings_clear_history_on_exit, R.layout.app_settings_item_check_box,
				R.string.app_settings_clear_history_on_exit);

		mSlideshowDuration = addHeader(inflater, layout, R.id.app_settings_slideshow_duration, R.layout.app_settings_item_text, R.string.app_settings_slideshow_duration);
		addSettingSeekBar(mSlideshowDuration, inflater, R.id.app_settings_slideshow_duration_seek, 1, 60);

		mPreventToast = addHeader(inflater, layout, R.id.app_settings_prevent_toast, R.layout.app_settings_item_check_box, R.string.app_settings_prevent_toast);

		// The initial visibility of the two dependent rows is set directly without animation;
		// later changes go through onEnableHideToolbarClick, which animates them.
		if (AppSettings.EnableHideToolbar.get(getContext())) {
			mHideToolbar.setVisibility(View.VISIBLE);
			mAutoFullscreen.setVisibility(View.VISIBLE);
		} else {
			mHideToolbar.setVisibility(View.GONE);
			mAutoFullscreen.setVisibility(View.GONE);
		}
	}

	/**
	 * A click on the header id toggles the child list based on its current visibility. A click on
	 * a child stores the matching index and collapses the list. The child frame is looked up from
	 * mTheme rather than from the clicked view, so this works whether the header or a child was
	 * clicked. Any other id does nothing.
	 */
	public void onThemeClick(final View view) {
		final int id = view.getId();
		final View subView = mTheme.findViewById(R.id.frame_app_settings_child);
		if (id == R.id.app_settings_theme) {
			if (subView.getVisibility() == View.VISIBLE) {
				MenuAnimator.collapse(subView);
			} else {
				MenuAnimator.expand(subView);
			}
		} else if (id == R.id.app_settings_theme_dark) {
			// The stored integer is later used by refresh() as an index into
			// R.array.app_settings_theme, so 0 and 1 must have entries at those positions.
			AppSettings.Theme.set(view.getContext(), 0);
			MenuAnimator.collapse(subView, true);
		} else if (id == R.id.app_settings_theme_light) {
			AppSettings.Theme.set(view.getContext(), 1);
			MenuAnimator.collapse(subView, true);
		}
	}

	/**
	 * Works like onThemeClick. Indexes 0 to 3 are stored and later read as positions in
	 * R.array.app_settings_display_mode.
	 */
	public void onDisplayModeClick(final View view) {
		final int id = view.getId();
		final View subView = mDisplayMode.findViewById(R.id.frame_app_settings_child);
		if (id == R.id.app_settings_display_mode) {
			if (subView.getVisibility() == View.VISIBLE) {
				MenuAnimator.collapse(subView);
			} else {
				MenuAnimator.expand(subView);
			}
		} else if (id == R.id.app_settings_display_mode_crop) {
			AppSettings.DisplayMode.set(view.getContext(), 0);
			MenuAnimator.collapse(subView, true);
		} else if (id == R.id.app_settings_display_mode_fit) {
			AppSettings.DisplayMode.set(view.getContext(), 1);
			MenuAnimator.collapse(subView, true);
		} else if (id == R.id.app_settings_display_mode_masonry) {
			AppSettings.DisplayMode.set(view.getContext(), 2);
			MenuAnimator.collapse(subView, true);
		} else if (id == R.id.app_settings_display_mode_list) {
			AppSettings.DisplayMode.set(view.getContext(), 3);
			MenuAnimator.collapse(subView, true);
		}
	}

	/**
	 * Works like onThemeClick, storing 0 for right and 1 for left.
	 */
	public void onFloatingButtonDirectionClick(final View view) {
		final int id = view.getId();
		final View subView = mFloatingButtonDirection.findViewById(R.id.frame_app_settings_child);
		if (id == R.id.app_settings_floating_button_direction) {
			if (subView.getVisibility() == View.VISIBLE) {
				MenuAnimator.collapse(subView);
			} else {
				MenuAnimator.expand(subView);
			}
		} else if (id == R.id.app_settings_floating_button_direction_right) {
			AppSettings.FloatingButtonDirection.set(view.getContext(), 0);
			MenuAnimator.collapse(subView, true);
		} else if (id == R.id.app_settings_floating_button_direction_left) {
			AppSettings.FloatingButtonDirection.set(view.getContext(), 1);
			MenuAnimator.collapse(subView, true);
		}
	}

	/**
	 * Works like onThemeClick, storing 0 for vertical and 1 for horizontal.
	 */
	public void onScrollDirectionClick(final View view) {
		final int id = view.getId();
		final View subView = mScrollDirection.findViewById(R.id.frame_app_settings_child);
		if (id == R.id.app_settings_scroll_direction) {
			if (subView.getVisibility() == View.VISIBLE) {
				MenuAnimator.collapse(subView);
			} else {
				MenuAnimator.expand(subView);
			}
		} else if (id == R.id.app_settings_scroll_direction_vertical) {
			AppSettings.ScrollDirection.set(view.getContext(), 0);
			MenuAnimator.collapse(subView, true);
		} else if (id == R.id.app_settings_scroll_direction_horizontal) {
			AppSettings.ScrollDirection.set(view.getContext(), 1);
			MenuAnimator.collapse(subView, true);
		}
	}

	/**
	 * Unlike the other list handlers, any id other than the header's collapses the list, even an
	 * id that matches none of the three options, in which case nothing is stored.
	 */
	public void onSlideAnimationClick(final View view) {
		final int id = view.getId();
		final View subView = mSlideAnimation.findViewById(R.id.frame_app_settings_child);
		if (id == R.id.app_settings_animation) {
			if (subView.getVisibility() == View.VISIBLE) {
				MenuAnimator.collapse(subView);
			} else {
				MenuAnimator.expand(subView);
			}
		} else {
			if (id == R.id.app_settings_animation_none) {
				AppSettings.SlideAnimation.set(getContext(), 0);
			} else if (id == R.id.app_settings_animation_fade) {
				AppSettings.SlideAnimation.set(getContext(), 1);
			} else if (id == R.id.app_settings_animation_delayed) {
				AppSettings.SlideAnimation.set(getContext(), 2);
			}
			MenuAnimator.collapse(subView, true);
		}
	}

	/**
	 * Only the header id is handled here, toggling the seek bar's frame open or closed; nothing in
	 * this view sets a listener on the seek bar.
	 */
	public void onColumnCountClick(final View view) {
		final int id = view.getId();
		final View subView = mColumnCount.findViewById(R.id.frame_app_settings_child);
		if (id == R.id.app_settings_column_count) {
			if (subView.getVisibility() == View.VISIBLE) {
				MenuAnimator.collapse(subView);
			} else {
				MenuAnimator.expand(subView);
			}
		}
	}

	/**
	 * Same as onColumnCountClick, for the wide column count row.
	 */
	public void onColumnCountWideClick(final View view) {
		final int id = view.getId();
		final View subView = mColumnCountWide.findViewById(R.id.frame_app_settings_child);
		if (id == R.id.app_settings_column_count_wide) {
			if (subView.getVisibility() == View.VISIBLE) {
				MenuAnimator.collapse(subView);
			} else {
				MenuAnimator.expand(subView);
			}
		}
	}

	/**
	 * Each check box handler looks up checkbox_checked inside the clicked row and stores the
	 * opposite of its current state. The box itself is not changed here; it shows the new value
	 * only after refresh() sets it from the stored setting.
	 */
	public void onDisplayImageSizeClick(final View view) {
		final AppCompatCheckBox cb = view.findViewById(R.id.checkbox_checked);
		AppSettings.DisplayImageSize.set(getContext(), cb.isChecked() == false);
	}

	public void onDisplayImageCapacityClick(final View view) {
		final AppCompatCheckBox cb = view.findViewById(R.id.checkbox_checked);
		AppSettings.DisplayImageCapacity.set(getContext(), cb.isChecked() == false);
	}

	public void onUseFloatingButtonClick(final View view) {
		final AppCompatCheckBox cb = view.findViewById(R.id.checkbox_checked);
		AppSettings.UseFloatingButton.set(getContext(), cb.isChecked() == false);
	}

	public void onShowDownloadedMarkClick(final View view) {
		final AppCompatCheckBox cb = view.findViewById(R.id.checkbox_checked);
		AppSettings.ShowDownloadedMark.set(getContext(), cb.isChecked() == false);
	}

	/**
	 * After storing the flipped value, it reads the setting back and uses it to animate the two
	 * dependent rows in or out, keeping their visibility in line with what was stored.
	 */
	public void onEnableHideToolbarClick(final View view) {
		final AppCompatCheckBox cb = view.findViewById(R.id.checkbox_checked);
		AppSettings.EnableHideToolbar.set(getContext(), cb.isChecked() == false);
		if (AppSettings.EnableHideToolbar.get(getContext())) {
			MenuAnimator.expandForce(mHideToolbar);
			MenuAnimator.expandForce(mAutoFullscreen);
		} else {
			MenuAnimator.collapseForce(mHideToolbar);
			MenuAnimator.collapseForce(mAutoFullscreen);
		}
	}

	/**
	 * The row is labelled "hide toolbar", but the value goes into AppSettings.HideToolbarZoom.
	 */
	public void onHideToolbarClick(final View view) {
		final AppCompatCheckBox cb = view.findViewById(R.id.checkbox_checked);
		AppSettings.HideToolbarZoom.set(getContext(), cb.isChecked() == false);
	}

	/**
	 * Stores the flipped check state in AppSettings.AutoHideToolbar.
	 */
	public void onAutoFullscreen(final View view) {
		final AppCompatCheckBox cb = view.findViewById(R.id.checkbox_checked);
		AppSettings.AutoHideToolbar.set(getContext(), cb.isChecked() == false);
	}

	/**
	 * Opens SelectDirectoryActivity 250 ms after the click, posted on mHandler, using this view's
	 * context. Nothing here reads a result back; the subtitle changes only on the next refresh().
	 */
	public void onDownloadDirectoryClick(final View view) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				final Intent intent = new Intent(getContext(), SelectDirectoryActivity.class);
				getContext().startActivity(intent);
			}
		}, 250L);
	}

	public void onCreateSubFolderClick(final View view) {
		final AppCompatCheckBox cb = view.findViewById(R.id.checkbox_checked);
		AppSettings.CreateSubFolder.set(getContext(), cb.isChecked() == false);
	}

	/**
	 * Calls clearDiskCache and nothing else; the cache row's subtitle is not updated here.
	 */
	public void onClearCacheClick(final View view) {
		CacheLib.clearDiskCache(getContext());
	}

	public void onClearCacheOnExitClick(final View view) {
		final AppCompatCheckBox cb = view.findViewById(R.id.checkbox_checked);
		AppSettings.ClearCacheOnExit.set(getContext(), cb.isChecked() == false);
	}

	/**
	 * Calls deleteSearchHistory and nothing else; the view itself is not updated.
	 */
	public void onClearHistoryClick(final View view) {
		SearchHistoryUtil.deleteSearchHistory();
	}

	public void onClearHistoryOnExitClick(final View view) {
		final AppCompatCheckBox cb = view.findViewById(R.id.checkbox_checked);
		AppSettings.ClearHistoryOnExit.set(getContext(), cb.isChecked() == false);
	}

	/**
	 * Same as onColumnCountClick, for the slideshow duration seek bar row.
	 */
	public void onSlideshowDurationClick(final View view) {
		final int id = view.getId();
		final View subView = mSlideshowDuration.findViewById(R.id.frame_app_settings_child);
		if (id == R.id.app_settings_slideshow_duration) {
			if (subView.getVisibility() == View.VISIBLE) {
				MenuAnimator.collapse(subView);
			} else {
				MenuAnimator.expand(subView);
			}
		}
	}

	public void onPreventToastClick(final View view) {
		final AppCompatCheckBox cb = view.findViewById(R.id.checkbox_checked);
		AppSettings.PreventToast.set(getContext(), cb.isChecked() == false);
	}

	/**
	 * Pushes every stored setting into its row: list settings through string-array lookups, check
	 * boxes with setChecked, and seek rows as a number subtitle plus seek progress. A stored index
	 * outside its array's bounds would throw here. It must run after onFinishInflate, because
	 * every row field it touches is null until then.
	 */
	public void refresh() {
		FileTree.d(TAG, "refresh");
		// Refresh views
		((TextView) mTheme.findViewById(R.id.text_subtitle)).setText(getResources().getStringArray(R.array.app_settings_theme)[AppSettings.Theme.get(getContext())]);
		((TextView) mDisplayMode.findViewById(R.id.text_subtitle)).setText(getResources().getStringArray(R.array.app_settings_display_mode)[AppSettings.DisplayMode.get(getContext())]);
		((AppCompatCheckBox) mFloatingButton.findViewById(R.id.checkbox_checked)).setChecked(AppSettings.UseFloatingButton.get(getContext()));
		((TextView) mFloatingButtonDirection.findViewById(R.id.text_subtitle)).setText(getResources().getStringArray(R.array.app_settings_floating_button_direction)[AppSettings.FloatingButtonDirection.get(getContext())]);
		((AppCompatCheckBox) mShowDownloadedMark.findViewById(R.id.checkbox_checked)).setChecked(AppSettings.ShowDownloadedMark.get(getContext()));
		((AppCompatCheckBox) mEnableHideToolbar.findViewById(R.id.checkbox_checked)).setChecked(AppSettings.EnableHideToolbar.get(getContext()));
		((AppCompatCheckBox) mHideToolbar.findViewById(R.id.checkbox_checked)).setChecked(AppSettings.HideToolbarZoom.get(getContext()));
		((AppCompatCheckBox) mAutoFullscreen.findViewById(R.id.checkbox_checked)).setChecked(AppSettings.AutoHideToolbar.get(getContext()));
		((TextView) mScrollDirection.findViewById(R.id.text_subtitle)).setText(getResources().getStringArray(R.array.app_settings_scroll_direction)[AppSettings.ScrollDirection.get(getContext())]);
		((TextView) mSlideAnimation.findViewById(R.id.text_subtitle)).setText(getResources().getStringArray(R.array.app_settings_animation)[AppSettings.SlideAnimation.get(getContext())]);
		((TextView) mColumnCount.findViewById(R.id.text_subtitle)).setText(String.valueOf(AppSettings.ColumnCount.get(getContext())));
		// The seek bar's tag holds the range start set by addSettingSeekBar, so progress is the
		// stored value minus that start.
		SeekBar seek = mColumnCount.findViewById(R.id.app_settings_column_count_seek);
		// For example, a stored column count of 4 with start 1 gives progress 3 on a bar whose max
		// is 9.
		seek.setProgress(AppSettings.ColumnCount.get(getContext()) - (Integer) seek.getTag());
		((TextView) mColumnCountWide.findViewById(R.id.text_subtitle)).setText(String.valueOf(AppSettings.ColumnCountWide.get(getContext())));
		seek = mColumnCountWide.findViewById(R.id.app_settings_column_count_wide_seek);
		seek.setProgress(AppSettings.ColumnCountWide.get(getContext()) - (Integer) seek.getTag());
		((AppCompatCheckBox) mDisplayImageSize.findViewById(R.id.checkbox_checked)).setChecked(AppSettings.DisplayImageSize.get(getContext()));
		((AppCompatCheckBox) mDisplayImageCapacity.findViewById(R.id.checkbox_checked)).setChecked(AppSettings.DisplayImageCapacity.get(getContext()));
		((TextView) mDownloadDirectory.findViewById(R.id.text_subtitle)).setText(AppSettings.DownloadDirectory.get(getContext()));
		((AppCompatCheckBox) mCreateSubFolder.findViewById(R.id.checkbox_checked)).setChecked(AppSettings.CreateSubFolder.get(getContext()));
		// The cache row's subtitle is not set here. It is filled in only through setDiskCacheInfo.
		CacheLib.loadDiskCacheInfo(getContext());
		((AppCompatCheckBox) mClearCacheOnExit.findViewById(R.id.checkbox_checked)).setChecked(AppSettings.ClearCacheOnExit.get(getContext()));
		((AppCompatCheckBox) mClearHistoryOnExit.findViewById(R.id.checkbox_checked)).setChecked(AppSettings.ClearHistoryOnExit.get(getContext()));
		((TextView) mSlideshowDuration.findViewById(R.id.text_subtitle)).setText(String.valueOf(AppSettings.SlideshowDuration.get(getContext())));
		seek = mSlideshowDuration.findViewById(R.id.app_settings_slideshow_duration_seek);
		seek.setProgress(AppSettings.SlideshowDuration.get(getContext()) - (Integer) seek.getTag());
		((AppCompatCheckBox) mPreventToast.findViewById(R.id.checkbox_checked)).setChecked(AppSettings.PreventToast.get(getContext()));
	}

	/**
	 * Both values at 0 show the empty-cache message. Otherwise the size is formatted in MB above
	 * 1000000, in KB above 1024, and in bytes at or below 1024, then passed with the file count
	 * into message_cache_size_info. String.format uses the default locale, so the decimal
	 * separator can vary.
	 */
	public void setDiskCacheInfo(final int fileCount, final int totalSize) {
		if (fileCount == 0 && totalSize == 0) {
			((TextView) mClearCache.findViewById(R.id.text_subtitle)).setText(R.string.message_cache_directory_empty);
		} else {
			final StringBuilder sb = new StringBuilder();
			// The integer division drops the last three digits before dividing again, so 2500000
			// becomes 2500 and then 2.50 MB. A total of exactly 1000000 falls through to the KB
			// branch and shows 1000.00 KB.
			if (totalSize > 1000000) {
				sb.append(String.format("%.2f MB", (totalSize / 1000) / 1000.0f));
			} else if (totalSize > 1024) {
				sb.append(String.format("%.2f KB", (totalSize / 10) / 100.0f));
			} else {
				sb.append(String.format("%d bytes", totalSize));
			}
			final String size = sb.toString();
			((TextView) mClearCache.findViewById(R.id.text_subtitle)).setText(getResources().getString(R.string.message_cache_size_info, fileCount, size));
		}
	}

	/**
	 * Inflates the row without attaching it, so the parent's layout params are applied, then adds
	 * it to the end of the list. The placeholder id is replaced with the given id, which is the id
	 * the click handlers compare against. The title is set before any child items exist in this
	 * row, so the text_title lookup can only find the header's own title.
	 */
	private static View addHeader(final LayoutInflater inflater, final LinearLayout layout, final int id, final int resource, final int msg) {
		final View item = inflater.inflate(resource, layout, false);
		// Once renamed, the placeholder id no longer exists in this row, so each row's header
		// carries only its own id.
		item.findViewById(R.id.dummy_app_settings_header).setId(id);
		((TextView) item.findViewById(R.id.text_title)).setText(msg);
		layout.addView(item);
		return item;
	}

	/**
	 * Appends one selectable child item to the header's child frame. Its placeholder id is
	 * replaced with the given id, which the row's click handler uses to tell which option was
	 * chosen.
	 */
	private static void addSettingText(final View head, final LayoutInflater inflater, final int id, final int msg) {
		final LinearLayout layout = head.findViewById(R.id.frame_app_settings_child);
		final View item = inflater.inflate(R.layout.app_settings_item_child_text, layout, false);
		item.findViewById(R.id.dummy_app_settings_item).setId(id);
		((TextView) item.findViewById(R.id.text_title)).setText(msg);
		layout.addView(item);
	}

	/**
	 * Adds a seek bar child whose progress runs from 0 to end minus start. The start value is kept
	 * in the tag so that refresh() can convert between the stored value and progress.
	 */
	private static void addSettingSeekBar(final View head, final LayoutInflater inflater, final int id, final int start, final int end) {
		final LinearLayout layout = head.findViewById(R.id.frame_app_settings_child);
		final View item = inflater.inflate(R.layout.app_settings_item_child_seek, layout, false);
		SeekBar seek = item.findViewById(R.id.dummy_app_settings_item);
		seek.setId(id);
		// The tag keeps the minimum value; progress is counted from it
		seek.setTag(start);
		// For the slideshow duration range of 1 to 60, max is 59, so progress 59 stands for 60.
		seek.setMax(end - start);
		layout.addView(item);
	}

}
