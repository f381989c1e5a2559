/*
 * Builds a navigation drawer of collapsible setting groups in code and keeps each group's rows in
 * step with stored search and app settings. After inflation, addMenu creates every group and row
 * and gives each header and row its own id. ButterKnife then binds the @OnClick handlers to those
 * ids, and update() draws the current state. Header taps expand or collapse a group. Row taps
 * write the chosen value through GoogleSearchSettings, BingSearchSettings, GlobalSearchSettings or
 * AppSettings, collapse the group and, for search filters, call reSearch() to post a ReSearchEvent
 * on the shared event bus. Apart from the two switches, which are flipped in place, handlers do
 * not redraw subtitles or checked rows, so the drawer shows a change only after update() runs
 * again.
 */
package jp.beltelor.android.img.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.common.events.OpenDocumentEvent;
import jp.beltelor.android.img.common.events.ReSearchEvent;
import jp.beltelor.android.img.common.events.ViewClickEvent;
import jp.beltelor.android.img.lib.animation.AnimationLib;
import jp.beltelor.android.img.lib.log.FileTree;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.pref.GlobalSearchSettings;
import jp.beltelor.android.img.lib.pref.SearchSettingsConverter;
import jp.beltelor.android.img.lib.pref.bing.BingSearchSettings;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;

/**
 * Drawer whose menu groups are created in code in addMenu rather than declared in XML. Click
 * handlers store the chosen setting (a search filter also re-runs the search), and update() redraws
 * the visibility, subtitles and checked rows from the stored settings.
 */
public class NavigationDrawerView extends LinearLayout {

    /**
     * Log tag passed to FileTree; it equals the simple class name.
     */
    public static final String TAG = NavigationDrawerView.class.getSimpleName();

    /** 検索エンジン */
    NDMenuGroupView mSearchEngine = null;
    /** Similar image */
    NDMenuGroupView mGoogleSimilarImage = null;
    /** Related image */
    NDMenuGroupView mGoogleRelatedImage = null;
    /** 画像サイズ */
    NDMenuGroupView mGoogleSize = null;
    /** 画像カラー */
    NDMenuGroupView mGoogleColor = null;
    /** 画像種類 */
    NDMenuGroupView mGoogleType = null;
    /** 画像更新日付 */
    NDMenuGroupView mGoogleLastUpdate = null;
    /** 画像のアスペクト比 */
    NDMenuGroupView mGoogleAspectRatio = null;
    /** ファイルタイプ */
    NDMenuGroupView mGoogleFileTye = null;
    /** 使用権 */
    NDMenuGroupView mGoogleUsageRights = null;
    /** セーフサーチ */
    NDMenuSwitchView mGoogleSafeSearch = null;
    /** 保存先ディレクトリ  */
    NDMenuGroupView mDownloadDirectory = null;
    /** Bing カラー */
    NDMenuGroupView mBingColor = null;
    /** Bing セーフサーチ */
    NDMenuGroupView mBingSafeSearch = null;
    /** データセーバー */
    NDMenuSwitchView mDataSaver = null;
    /** 設定のリセット */
    NDMenuGroupView mRest = null;

    /**
     * Holds the ButterKnife binding created in onFinishInflate.
     */
    private Unbinder unbinder = null;

    /**
     * Only the XML constructor is declared, so the drawer comes from a layout, and onFinishInflate
     * then builds its menus.
     */
    public NavigationDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // addMenu must run before bind. The headers and rows named by the @OnClick ids exist only
        // once addMenu has created them and assigned their ids, so binding first would find none
        // of them. update() runs last because it reads and writes the fields that addMenu fills.
        addMenu();
        unbinder = ButterKnife.bind(this);
        update();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * Handles taps on the headers of the expandable groups by toggling that group open or closed.
     * The ids are the ones given to each header in addMenuGroup. The similar-image and
     * related-image headers are made unclickable in addMenu and are not listed. Reset, settings,
     * other and the two switch rows have their own handlers. No setting is read or written here.
     */
    @OnClick({R.id.search_engine,
            R.id.search_setting_size,
            R.id.search_setting_color,
            R.id.search_setting_type,
            R.id.search_setting_last_update,
            R.id.search_setting_aspect,
            R.id.search_setting_file_type,
            R.id.search_setting_usage_rights,
            R.id.bing_search_setting_color,
            R.id.bing_search_setting_safe_search,
            R.id.app_settings_download_directory})
    public void onGroupHeaderClick (View v) {
        switch (v.getId()) {

            case R.id.search_engine:
                mSearchEngine.toggle();
                break;

            case R.id.search_setting_size:
                mGoogleSize.toggle();
                break;

            case R.id.search_setting_color:
                mGoogleColor.toggle();
                break;

            case R.id.search_setting_type:
                mGoogleType.toggle();
                break;

            case R.id.search_setting_last_update:
                mGoogleLastUpdate.toggle();
                break;

            case R.id.search_setting_aspect:
                mGoogleAspectRatio.toggle();
                break;

            case R.id.search_setting_file_type:
                mGoogleFileTye.toggle();
                break;

            case R.id.search_setting_usage_rights:
                mGoogleUsageRights.toggle();
                break;

            case R.id.app_settings_download_directory:
                mDownloadDirectory.toggle();
                break;

            case R.id.bing_search_setting_color:
                mBingColor.toggle();
                break;

            case R.id.bing_search_setting_safe_search:
                mBingSafeSearch.toggle();
                break;

        }
    }


    /**
     * 設定のリセット
     */
    @OnClick(R.id.search_setting_reset)
    public void onResetClick(View v) {
        // Only the Google settings are reset here, and the search runs again. The drawer,
        // including mRest, changes only when update() is called.
        GoogleSearchSettings.setDefault(getContext());
        reSearch();
    }


    /** Similar image 全て " ... " */
    @OnClick(R.id.similar_image_all)
    public void onSimilarImageAllClick(View v) {
        // Writes the stored query back through setQuery, then posts ReSearchEvent directly instead
        // of calling reSearch(), so GoogleSearchSettings.start is not called on this path. There
        // is no early return as in the two prefix handlers below, so every tap on this row posts a
        // search.
        String query = GoogleSearchSettings.getQuery(getContext());
        GoogleSearchSettings.setQuery(getContext(), query);
        EventBusHolder.get().postDelayed(new ReSearchEvent());
    }

    /** Similar image 同じようなもの */
    @OnClick(R.id.similar_image_similar)
    public void onSimilarImageSimilarClick(View v) {
        // update() compares against this same prefix literal to check this row. If the prefix is
        // already stored, returning early keeps a second tap on the checked row from repeating the
        // same search. A null prefix falls through and is replaced.
        String prefix = GoogleSearchSettings.getSimilarImagePrefix(getContext());
        if ((prefix != null) && prefix.equals("simg:CAE")) {
            return;
        }

        GoogleSearchSettings.setSimilarImagePrefix(getContext(), "simg:CAE");
        reSearch();
    }

    /** Similar image 別サイズ */
    @OnClick(R.id.similar_image_size)
    public void onSimilarImageOtherSizeClick(View v) {
        // Same pattern as the handler above, with the other prefix. Tapping this row while the
        // other prefix is stored overwrites it and re-runs the search.
        String prefix = GoogleSearchSettings.getSimilarImagePrefix(getContext());
        if ((prefix != null) && prefix.equals("simg:CAQ")) {
            return;
        }

        GoogleSearchSettings.setSimilarImagePrefix(getContext(), "simg:CAQ");
        reSearch();
    }


    /** 関連画像 全て " ... " */
    @OnClick(R.id.related_iamge_all)
    public void onRelatedImageAll(View v) {
        // Follows the same path as onSimilarImageAllClick: the query is stored again and
        // ReSearchEvent is posted without GoogleSearchSettings.start. The Related row that
        // update() checks has no handler in this class.
        String query = GoogleSearchSettings.getQuery(getContext());
        GoogleSearchSettings.setQuery(getContext(), query);
        EventBusHolder.get().postDelayed(new ReSearchEvent());
    }


    @OnClick({R.id.search_engine_google,
            R.id.search_engine_yandex,
            R.id.search_engine_bing})
    public void onSearchEngineClick(View v) {
        // getSearchEngine maps the tapped row id back to an engine, the reverse of the getMenuId
        // call in update(). Unlike the filter handlers, this calls neither reSearch() nor
        // update(). The Google and Bing groups and the engine subtitle therefore keep showing the
        // old engine until update() runs.
        GlobalSearchSettings.SearchEngine e = GlobalSearchSettings.SearchEngine.getSearchEngine(v.getId());
        GlobalSearchSettings.SearchEngine.set(getContext(), e);
        mSearchEngine.collapse();
    }


    @OnClick({R.id.search_setting_size_any,
            R.id.search_setting_size_large,
            R.id.search_setting_size_medium,
            R.id.search_setting_size_icon,
            R.id.search_setting_size_lt_qsvga,
            R.id.search_setting_size_lt_vga,
            R.id.search_setting_size_lt_svga,
            R.id.search_setting_size_lt_xga,
            R.id.search_setting_size_lt_2mp,
            R.id.search_setting_size_lt_4mp,
            R.id.search_setting_size_lt_6mp,
            R.id.search_setting_size_lt_8mp,
            R.id.search_setting_size_lt_10mp,
            R.id.search_setting_size_lt_12mp,
            R.id.search_setting_size_lt_15mp,
            R.id.search_setting_size_lt_20mp,
            R.id.search_setting_size_lt_40mp,
            R.id.search_setting_size_lt_70mp})
    public void onSizeClick (View v) {

        // The converter turns the tapped row id into a Size value, and sizeToMenuId in update()
        // turns it back. The two mappings must stay inverse for the right row to be checked. The
        // value is saved first, then the group collapses, then reSearch() runs, so the new size is
        // already stored when the search event is posted.
        GoogleSearchSettings.Size size = SearchSettingsConverter.menuIdToSize(v.getId());
        GoogleSearchSettings.setSize(getContext(), size);
        mGoogleSize.collapse();
        reSearch();
    }


    @OnClick({R.id.search_setting_color_any,
              R.id.search_setting_color_full,
              R.id.search_setting_color_black_and_white,
              R.id.search_setting_color_transparent,
              R.id.search_setting_color_red,
              R.id.search_setting_color_orange,
              R.id.search_setting_color_yellow,
              R.id.search_setting_color_green,
              R.id.search_setting_color_teal,
              R.id.search_setting_color_blue,
              R.id.search_setting_color_purple,
              R.id.search_setting_color_pink,
              R.id.search_setting_color_white,
              R.id.search_setting_color_gray,
              R.id.search_setting_color_black,
              R.id.search_setting_color_brown})
    public void onColorClick (View v) {
        // Same store, collapse, re-search order as onSizeClick. Colour rows with swatches and
        // plain colour rows are handled alike, because only the view id is read.
        GoogleSearchSettings.Color color = SearchSettingsConverter.menuIdToColor(v.getId());
        GoogleSearchSettings.setColor(getContext(), color);
        mGoogleColor.collapse();
        reSearch();
    }


    @OnClick({R.id.search_setting_type_any,
              R.id.search_setting_type_face,
              R.id.search_setting_type_photo,
              R.id.search_setting_type_clipart,
              R.id.search_setting_type_lineart,
              R.id.search_setting_type_animated})
    public void onTypeClick (View v) {
        // menuIdToType must cover all six row ids listed above, and typeToMenuId in update() must
        // map each resulting value back to one of them.
        GoogleSearchSettings.Type type = SearchSettingsConverter.menuIdToType(v.getId());
        GoogleSearchSettings.setType(getContext(), type);
        mGoogleType.collapse();
        reSearch();
    }

    @OnClick({R.id.search_setting_last_update_any,
              R.id.search_setting_last_update_day,
              R.id.search_setting_last_update_week,
              R.id.search_setting_last_update_month,
              R.id.search_setting_last_update_year})
    public void onLastUpdateClick (View v) {
        // Picking the row that is already checked still stores the value and re-runs the search;
        // only the similar-image prefix handlers skip an unchanged choice.
        GoogleSearchSettings.LastUpdate lastUpdate = SearchSettingsConverter.menuIdToLastUpdate(v.getId());
        GoogleSearchSettings.setLastUpdate(getContext(), lastUpdate);
        mGoogleLastUpdate.collapse();
        reSearch();
    }



    @OnClick({R.id.search_setting_aspect_any,
              R.id.search_setting_aspect_tall,
              R.id.search_setting_aspect_square,
              R.id.search_setting_aspect_wide,
              R.id.search_setting_aspect_panoramic})
    public void onAspectRatioClick(View v) {
        // Each aspect-ratio row id maps to one AspectRatio value, and the group collapses before
        // the search is re-run.
        GoogleSearchSettings.AspectRatio ratio = SearchSettingsConverter.menuIdToAspectRatio(v.getId());
        GoogleSearchSettings.setAspectRatio(getContext(), ratio);
        mGoogleAspectRatio.collapse();
        reSearch();
    }


    @OnClick({R.id.search_setting_file_type_any,
              R.id.search_setting_file_type_jpg,
              R.id.search_setting_file_type_gif,
              R.id.search_setting_file_type_png,
              R.id.search_setting_file_type_bmp,
              R.id.search_setting_file_type_svg,
              R.id.search_setting_file_type_webp,
              R.id.search_setting_file_type_ico})
    public void onFileTypeClick(View v) {
        // The field mGoogleFileTye is spelled this way throughout the class. It is the same group
        // that update() redraws from getFileType.
        GoogleSearchSettings.FileType type = SearchSettingsConverter.menuIdToFileType(v.getId());
        GoogleSearchSettings.setFileType(getContext(), type);
        mGoogleFileTye.collapse();
        reSearch();
    }


    @OnClick({R.id.search_setting_usage_rights_not_filtered,
              R.id.search_setting_usage_rights_reuse_with_modification,
              R.id.search_setting_usage_rights_reuse,
              R.id.search_setting_usage_rights_noncommercial_reuse_with_modification,
              R.id.search_setting_usage_rights_noncommercial_reuse})
    public void onUsageRightsClick(View v) {
        // After saving, update() chooses between setSubtitle and setLongSubtitle depending on
        // whether the stored value is the not-filtered one.
        GoogleSearchSettings.UsageRights usageRights = SearchSettingsConverter.menuIdToUsageRights(v.getId());
        GoogleSearchSettings.setUsageRights(getContext(), usageRights);
        FileTree.d(TAG, "Usage Rights collapse..");
        mGoogleUsageRights.collapse();
        reSearch();
    }

    @OnClick(R.id.search_setting_safe_search)
    public void onSafeSearchClick(View v) {
        // The tapped view is the header that addMenuGroupSwitch renamed from frame_group_header,
        // so the switch is looked up inside it. update() checks the switch exactly when STRICT is
        // stored, so the current state is inverted here. A checked switch (STRICT) stores OFF and
        // becomes unchecked; an unchecked switch stores STRICT and becomes checked. The switch is
        // set to match right away instead of waiting for update().
        SwitchCompat switchCompat = v.findViewById(R.id.switch_compat);
        boolean isChecked = switchCompat.isChecked();
        GoogleSearchSettings.SafeSearch safeSearch = isChecked ? GoogleSearchSettings.SafeSearch.OFF : GoogleSearchSettings.SafeSearch.STRICT;
        GoogleSearchSettings.setSafeSearch(getContext(), safeSearch);
        switchCompat.setChecked(!isChecked);
        reSearch();
    }


    @OnClick({R.id.bing_search_setting_color_all,
              R.id.bing_search_setting_color_color_only,
              R.id.bing_search_setting_color_black_and_white,
              R.id.bing_search_setting_color_red,
              R.id.bing_search_setting_color_orange,
              R.id.bing_search_setting_color_yellow,
              R.id.bing_search_setting_color_green,
              R.id.bing_search_setting_color_teal,
              R.id.bing_search_setting_color_blue,
              R.id.bing_search_setting_color_purple,
              R.id.bing_search_setting_color_pink,
              R.id.bing_search_setting_color_black,
              R.id.bing_search_setting_color_gray,
              R.id.bing_search_setting_color_brown,
              R.id.bing_search_setting_color_white})
    public void onBingColorClick(View v) {
        // BingSearchSettings.Color maps ids in both directions itself (getColor here, getMenuId in
        // update()) rather than going through SearchSettingsConverter. reSearch() is still used,
        // so GoogleSearchSettings.start also runs when a Bing filter changes.
        BingSearchSettings.Color color = BingSearchSettings.Color.getColor(v.getId());
        BingSearchSettings.Color.set(getContext(), color);
        mBingColor.collapse();
        reSearch();
    }

    @OnClick({R.id.bing_search_setting_safe_search_off,
              R.id.bing_search_setting_safe_search_moderate,
              R.id.bing_search_setting_safe_search_strict})
    public void onBingSafeSearchClick (View v) {
        // As well as storing the new safe-search level, this replaces the stored Bing cookie with
        // the string "[]" before the group collapses and the search re-runs.
        BingSearchSettings.SafeSearch safeSearch = BingSearchSettings.SafeSearch.getSafeSearch(v.getId());
        BingSearchSettings.SafeSearch.set(getContext(), safeSearch);
        BingSearchSettings.setCookie(getContext(), "[]");
        mBingSafeSearch.collapse();
        reSearch();
    }


    @OnClick({R.id.app_settings_download_directory_type_picture,
              R.id.app_settings_download_directory_type_download,
              R.id.app_settings_download_directory_type_other})
    public void onDownloadDirectoryClick(View v) {
        // Picture stores type 1 and Download stores type 2, and each clears the stored directory
        // URI. update() maps the stored type back to a row and subtitle. Other stores nothing
        // here: it only posts OpenDocumentEvent on the bus and collapses the group. No case
        // re-runs the search.
        switch (v.getId()) {

            case R.id.app_settings_download_directory_type_picture:
                AppSettings.DownloadDirectoryType.set(getContext(), Integer.valueOf(1));
                AppSettings.DownloadDirectoryUri.clear(getContext());
                mDownloadDirectory.collapse();
                break;

            case R.id.app_settings_download_directory_type_download:
                AppSettings.DownloadDirectoryType.set(getContext(), Integer.valueOf(2));
                AppSettings.DownloadDirectoryUri.clear(getContext());
                mDownloadDirectory.collapse();
                break;

            case R.id.app_settings_download_directory_type_other:
                EventBusHolder.get().post(OpenDocumentEvent.newEvent());
                mDownloadDirectory.collapse();
                break;

        }
    }


    @OnClick(R.id.app_setting_data_saver)
    public void onDataSaverClick (View v) {
        // Uses the same inversion as the safe-search switch, but the value is a plain boolean. For
        // example, an unchecked switch stores true and is then checked. The search is not re-run.
        SwitchCompat switchCompat = v.findViewById(R.id.switch_compat);
        boolean isChecked = switchCompat.isChecked();
        AppSettings.DataSaver.set(getContext(), !isChecked);
        switchCompat.setChecked(!isChecked);
    }


    /** 設定 */
    @OnClick({R.id.navigation_drawer_setting, R.id.navigation_drawer_other})
    public void onSettingClick(View v) {
        // Both plain entries post the tapped id, so a subscriber can tell Settings from Other by
        // the id inside ViewClickEvent. These groups have no rows, so nothing is toggled.
        EventBusHolder.get().postDelayed(new ViewClickEvent(v.getId()));
    }

    /**
     * A changed filter re-runs the search from the first page.
     */
    private void reSearch() {
        // Every caller has already saved its new value before this runs, so start and the posted
        // event both come after the change is stored. This path is also taken for Bing filter
        // changes.
        GoogleSearchSettings.start(getContext());
        EventBusHolder.get().postDelayed(new ReSearchEvent());
    }

    /**
     * set view state
     */
    public void update ()
    {
        // Visibility is set by engine first. The similar-image and related-image checks below then
        // overwrite it for those two groups, whichever engine is selected.
        setMenuVisibility();


        // The reset entry is shown only while the Google settings differ from their defaults. Each
        // branch animates only when the current visibility differs, so repeated update() calls do
        // not replay the animation. For example, after a size change isDefault is false and mRest
        // is GONE, so it expands. After onResetClick and another update(), it collapses.
        if (GoogleSearchSettings.isDefault(getContext())) {
            if (mRest.getVisibility() != GONE) {
                AnimationLib.MenuAnimator.collapse(mRest, false);
            }
        } else {
            if (mRest.getVisibility() != VISIBLE) {
                AnimationLib.MenuAnimator.expand(mRest);
            }
        }



        NDMenuItemCheckBoxView cb;

        // Similar image
        String prefix = GoogleSearchSettings.getSimilarImagePrefix(getContext());
        // With a non-null prefix, the group is shown, all rows are cleared and the row for the
        // matching prefix is checked. A prefix with neither known value leaves every row
        // unchecked, and the All row is never checked here. With a null prefix, the group is
        // hidden even when Google is selected.
        if (prefix != null) {
            mGoogleSimilarImage.setVisibility(View.VISIBLE);
            mGoogleSimilarImage.clearAll();
            if (prefix.equals("simg:CAE")) {
                cb = mGoogleSimilarImage.findViewById(R.id.similar_image_similar);
                if (cb != null) {
                    cb.setChecked(true);
                }
            } else if (prefix.equals("simg:CAQ")) {
                cb = mGoogleSimilarImage.findViewById(R.id.similar_image_size);
                if (cb != null) {
                    cb.setChecked(true);
                }
            }
        } else {
            mGoogleSimilarImage.setVisibility(View.GONE);
        }


        // Related image
        String rimg = GoogleSearchSettings.getRelatedImageRimg(getContext());
        // The Related row is checked only while a rimg value is stored; otherwise the whole group
        // is hidden.
        if (rimg != null) {
            mGoogleRelatedImage.setVisibility(View.VISIBLE);
            cb = mGoogleRelatedImage.findViewById(R.id.related_iamge_related);
            if (cb != null) {
                cb.setChecked(true);
            }
        } else {
            mGoogleRelatedImage.setVisibility(View.GONE);
        }


        // Search engine
        GlobalSearchSettings.SearchEngine s = GlobalSearchSettings.SearchEngine.get(getContext());
        // The subtitle and the checked row both come from the stored engine, which is read twice.
        // getMenuId must return one of the three engine row ids, or cb is null and no row gets
        // checked.
        mSearchEngine.setSubtitle(GlobalSearchSettings.SearchEngine.getStringResId(s));
        mSearchEngine.clearAll();
        cb = mSearchEngine.findViewById(GlobalSearchSettings.SearchEngine.getMenuId(GlobalSearchSettings.SearchEngine.get(getContext())));
        if (cb != null) {
            cb.setChecked(true);
        }


        // 画像サイズ
        mGoogleSize.setSubtitle(SearchSettingsConverter.sizeToStringResId(GoogleSearchSettings.getSize(getContext())));
        // The same three steps repeat for every radio group below. The subtitle comes from the
        // stored value. clearAll runs so that only one row stays checked. Then the row whose id
        // the converter returns is checked. If that id is not one of the group's rows,
        // findViewById returns null and nothing is checked.
        mGoogleSize.clearAll();
        cb = mGoogleSize.findViewById(SearchSettingsConverter.sizeToMenuId(GoogleSearchSettings.getSize(getContext())));
        if (cb != null) {
            cb.setChecked(true);
        }


        // 画像カラー
        mGoogleColor.setSubtitle(SearchSettingsConverter.colorToStringResId(GoogleSearchSettings.getColor(getContext())));
        // The colour group mixes plain rows and swatch rows, but both are found by id and checked
        // the same way through NDMenuItemCheckBoxView.
        mGoogleColor.clearAll();
        cb = mGoogleColor.findViewById(SearchSettingsConverter.colorToMenuId(GoogleSearchSettings.getColor(getContext())));
        if (cb != null) {
            cb.setChecked(true);
        }


        // 画像タイプ
        mGoogleType.setSubtitle(SearchSettingsConverter.typeToStringResId(GoogleSearchSettings.getType(getContext())));
        // typeToStringResId and typeToMenuId are applied to the same stored value, so the subtitle
        // and the checked row always agree.
        mGoogleType.clearAll();
        cb = mGoogleType.findViewById(SearchSettingsConverter.typeToMenuId(GoogleSearchSettings.getType(getContext())));
        if (cb != null) {
            cb.setChecked(true);
        }


        // 更新日付
        mGoogleLastUpdate.setSubtitle(SearchSettingsConverter.lastUpdateToStringResId(GoogleSearchSettings.getLastUpdate(getContext())));
        // Last-update, aspect-ratio and file-type below each read their stored value twice, once
        // for the subtitle and once for the row lookup.
        mGoogleLastUpdate.clearAll();
        cb = mGoogleLastUpdate.findViewById(SearchSettingsConverter.lastUpdateToMenuId(GoogleSearchSettings.getLastUpdate(getContext())));
        if (cb != null) {
            cb.setChecked(true);
        }


        // アスペクト比
        mGoogleAspectRatio.setSubtitle(SearchSettingsConverter.aspectRatioToStringResId(GoogleSearchSettings.getAspectRatio(getContext())));
        mGoogleAspectRatio.clearAll();
        cb = mGoogleAspectRatio.findViewById(SearchSettingsConverter.aspectRatioToMenuId(GoogleSearchSettings.getAspectRatio(getContext())));
        if (cb != null) {
            cb.setChecked(true);
        }


        // ファイルタイプ
        mGoogleFileTye.setSubtitle(SearchSettingsConverter.fileTypeToStringResId(GoogleSearchSettings.getFileType(getContext())));
        mGoogleFileTye.clearAll();
        cb = mGoogleFileTye.findViewById(SearchSettingsConverter.fileTypeToMenuId(GoogleSearchSettings.getFileType(getContext())));
        if (cb != null) {
            cb.setChecked(true);
        }


        // 使用権
        if (SearchSettingsConverter.usageRightsToStringResId(GoogleSearchSettings.getUsageRights(getContext()))
                == R.string.search_setting_usage_rights_not_filtered) {
            // The usage-rights value is compared by its string resource id. Only the not-filtered
            // value uses the normal subtitle; every other value goes through setLongSubtitle.
            mGoogleUsageRights.setSubtitle(SearchSettingsConverter.usageRightsToStringResId(GoogleSearchSettings.getUsageRights(getContext())));
        } else {
            mGoogleUsageRights.setLongSubtitle(SearchSettingsConverter.usageRightsToStringResId(GoogleSearchSettings.getUsageRights(getContext())));
        }
        mGoogleUsageRights.clearAll();
        cb = mGoogleUsageRights.findViewById(SearchSettingsConverter.usageRightsToMenuId(GoogleSearchSettings.getUsageRights(getContext())));
        if (cb != null) {
            cb.setChecked(true);
        }

        // セーフサーチ
        mGoogleSafeSearch.setChecked(
                (GoogleSearchSettings.getSafeSearchOn(getContext()) == GoogleSearchSettings.SafeSearch.STRICT)
                        ? true : false);


        // Bing カラー
        mBingColor.setSubtitle(BingSearchSettings.Color.getStringResId(BingSearchSettings.Color.get(getContext())));
        // The Bing groups are redrawn even when Google is selected and they are hidden, so their
        // subtitles and checks are already correct when the engine switches to Bing.
        mBingColor.clearAll();
        cb = mBingColor.findViewById(BingSearchSettings.Color.getMenuId(BingSearchSettings.Color.get(getContext())));
        if (cb != null) {
            cb.setChecked(true);
        }


        // Bing セーフサーチ
        mBingSafeSearch.setSubtitle(BingSearchSettings.SafeSearch.getStringResId(BingSearchSettings.SafeSearch.get(getContext())));
        // BingSearchSettings.SafeSearch supplies both the subtitle resource and the row id,
        // matching the getSafeSearch mapping in onBingSafeSearchClick.
        mBingSafeSearch.clearAll();
        cb = mBingSafeSearch.findViewById(BingSearchSettings.SafeSearch.getMenuId(BingSearchSettings.SafeSearch.get(getContext())));
        if (cb != null) {
            cb.setChecked(true);
        }


        // 保存先ディレクトリ
        mDownloadDirectory.setSubtitle(AppSettings.DownloadDirectoryType.getStringResourceId(getContext()));
        // The subtitle and checked row come from the stored type. This group is redrawn even below
        // API 29, where setMenuVisibility hides it.
        mDownloadDirectory.clearAll();
        cb = mDownloadDirectory.findViewById(AppSettings.DownloadDirectoryType.getMenuId(getContext()));
        if (cb != null) {
            cb.setChecked(true);
        }


        // データセーバー
        mDataSaver.setChecked(AppSettings.DataSaver.get(getContext()));
    }


    /**
     * 検索エンジンに応じてメニュー表示を変える
     */
    private void setMenuVisibility() {
        // Google shows its ten groups and hides both Bing groups, and Bing does the reverse. The
        // Yandex branch changes nothing, so every group keeps its previous visibility. For
        // example, Google filters stay visible after switching from Google to Yandex.
        // mSearchEngine and mRest are not touched here.
        GlobalSearchSettings.SearchEngine current = GlobalSearchSettings.SearchEngine.get(getContext());
        if (current == GlobalSearchSettings.SearchEngine.GOOGLE) {
            mGoogleSimilarImage.setVisibility(View.VISIBLE);
            mGoogleRelatedImage.setVisibility(View.VISIBLE);
            mGoogleSize.setVisibility(View.VISIBLE);
            mGoogleColor.setVisibility(View.VISIBLE);
            mGoogleType.setVisibility(View.VISIBLE);
            mGoogleLastUpdate.setVisibility(View.VISIBLE);
            mGoogleAspectRatio.setVisibility(View.VISIBLE);
            mGoogleFileTye.setVisibility(View.VISIBLE);
            mGoogleUsageRights.setVisibility(View.VISIBLE);
            mGoogleSafeSearch.setVisibility(View.VISIBLE);

            mBingColor.setVisibility(View.GONE);
            mBingSafeSearch.setVisibility(View.GONE);

        } else if (current == GlobalSearchSettings.SearchEngine.BING) {
            mGoogleSimilarImage.setVisibility(View.GONE);
            mGoogleRelatedImage.setVisibility(View.GONE);
            mGoogleSize.setVisibility(View.GONE);
            mGoogleColor.setVisibility(View.GONE);
            mGoogleType.setVisibility(View.GONE);
            mGoogleLastUpdate.setVisibility(View.GONE);
            mGoogleAspectRatio.setVisibility(View.GONE);
            mGoogleFileTye.setVisibility(View.GONE);
            mGoogleUsageRights.setVisibility(View.GONE);
            mGoogleSafeSearch.setVisibility(View.GONE);

            mBingColor.setVisibility(View.VISIBLE);
            mBingSafeSearch.setVisibility(View.VISIBLE);

        } else if (current == GlobalSearchSettings.SearchEngine.YANDEX) {

        }

        // The download-directory group appears only on API 29 (Android Q) and above, whatever the
        // engine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mDownloadDirectory.setVisibility(View.VISIBLE);
        } else {
            mDownloadDirectory.setVisibility(View.GONE);
        }

    }

    /**
     * メニューを追加する
     */
    private void addMenu() {

        // Groups are appended to this LinearLayout in the order they are created here, which is
        // their top-to-bottom order in the drawer. One inflater serves every group and row.
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // 検索エンジン
        mSearchEngine = addMenuGroup(this, inflater, R.id.search_engine, R.string.search_engine);
        addChildRadioButton(mSearchEngine, inflater, R.id.search_engine_google, R.string.search_engine_google);
        addChildRadioButton(mSearchEngine, inflater, R.id.search_engine_bing, R.string.search_engine_bing);
        addChildRadioButton(mSearchEngine, inflater, R.id.search_engine_yandex, R.string.search_engine_yandex);
        // The engine picker starts hidden, and setMenuVisibility does not change its visibility.
        mSearchEngine.setVisibility(View.GONE);


        // Similar Image
        mGoogleSimilarImage = addMenuGroup(this, inflater, R.id.similar_image, R.string.similar_image);
        // The header is made unclickable, so tapping it cannot collapse this group. The group is
        // created hidden, and update() shows it only while a similar-image prefix is stored.
        mGoogleSimilarImage.findViewById(R.id.frame_group_header).setClickable(false);
        addChildRadioButton(mGoogleSimilarImage, inflater, R.id.similar_image_all,     R.string.similar_image_all);
        addChildRadioButton(mGoogleSimilarImage, inflater, R.id.similar_image_similar, R.string.similar_image_similar);
        addChildRadioButton(mGoogleSimilarImage, inflater, R.id.similar_image_size,    R.string.similar_image_size);
        mGoogleSimilarImage.setVisibility(View.GONE);
        mGoogleSimilarImage.show();


        // 関連画像
        mGoogleRelatedImage = addMenuGroup(this, inflater, R.id.related_iamge, R.string.related_images);
        // As with the similar-image group, the header does not react to taps, and update() shows
        // the group only while a rimg value is stored.
        mGoogleRelatedImage.findViewById(R.id.frame_group_header).setClickable(false);
        addChildRadioButton(mGoogleRelatedImage, inflater, R.id.related_iamge_all,     R.string.related_images_all);
        addChildRadioButton(mGoogleRelatedImage, inflater, R.id.related_iamge_related, R.string.related_images_related);
        mGoogleRelatedImage.setVisibility(View.GONE);
        mGoogleRelatedImage.show();



        // 画像サイズ
        mGoogleSize = addMenuGroup(this, inflater, R.id.search_setting_size, R.string.search_setting_size);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_any, R.string.search_setting_size_any);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_large, R.string.search_setting_size_large);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_medium, R.string.search_setting_size_medium);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_icon, R.string.search_setting_size_icon);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_qsvga, R.string.search_setting_size_lt_qsvga);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_vga, R.string.search_setting_size_lt_vga);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_svga, R.string.search_setting_size_lt_svga);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_xga, R.string.search_setting_size_lt_xga);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_2mp, R.string.search_setting_size_lt_2mp);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_4mp, R.string.search_setting_size_lt_4mp);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_6mp, R.string.search_setting_size_lt_6mp);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_8mp, R.string.search_setting_size_lt_8mp);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_10mp, R.string.search_setting_size_lt_10mp);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_12mp, R.string.search_setting_size_lt_12mp);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_15mp, R.string.search_setting_size_lt_15mp);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_20mp, R.string.search_setting_size_lt_20mp);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_40mp, R.string.search_setting_size_lt_40mp);
        addChildRadioButton(mGoogleSize, inflater, R.id.search_setting_size_lt_70mp, R.string.search_setting_size_lt_70mp);


        // 画像カラー
        mGoogleColor = addMenuGroup(this, inflater, R.id.search_setting_color, R.string.search_setting_color);
        addChildRadioButton(mGoogleColor, inflater, R.id.search_setting_color_any,               R.string.search_setting_color_any);
        addChildRadioButton(mGoogleColor, inflater, R.id.search_setting_color_full,              R.string.search_setting_color_full);
        addChildRadioButton(mGoogleColor, inflater, R.id.search_setting_color_black_and_white,   R.string.search_setting_color_black_and_white);
        addChildRadioButton(mGoogleColor, inflater, R.id.search_setting_color_transparent,       R.string.search_setting_color_transparent);
        // Colour rows carry a swatch colour parsed from a hex string when the drawer is built.
        // Color.parseColor throws IllegalArgumentException on a malformed string, so these
        // literals must stay valid.
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_red,          R.string.search_setting_color_red,      Color.parseColor("#e51c23"));
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_orange,       R.string.search_setting_color_orange,      Color.parseColor("#ff9800"));
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_yellow,       R.string.search_setting_color_yellow,      Color.parseColor("#ffeb3b"));
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_green,        R.string.search_setting_color_green,      Color.parseColor("#259b24"));
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_teal,         R.string.search_setting_color_teal,      Color.parseColor("#03c0c6"));
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_blue,         R.string.search_setting_color_blue,      Color.parseColor("#5677fc"));
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_purple,       R.string.search_setting_color_purple,      Color.parseColor("#9c27b0"));
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_pink,         R.string.search_setting_color_pink,      Color.parseColor("#ff98bf"));
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_white,        R.string.search_setting_color_white,      Color.parseColor("#ffffff"));
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_gray,         R.string.search_setting_color_gray,      Color.parseColor("#999999"));
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_black,        R.string.search_setting_color_black,      Color.parseColor("#000000"));
        addChildRadioButtonColor(mGoogleColor, inflater, R.id.search_setting_color_brown,        R.string.search_setting_color_brown,      Color.parseColor("#885418"));


        // 画像タイプ
        mGoogleType = addMenuGroup(this, inflater, R.id.search_setting_type, R.string.search_setting_type);
        addChildRadioButton(mGoogleType, inflater, R.id.search_setting_type_any, R.string.search_setting_type_any);
        addChildRadioButton(mGoogleType, inflater, R.id.search_setting_type_face, R.string.search_setting_type_face);
        addChildRadioButton(mGoogleType, inflater, R.id.search_setting_type_photo, R.string.search_setting_type_photo);
        addChildRadioButton(mGoogleType, inflater, R.id.search_setting_type_clipart, R.string.search_setting_type_clipart);
        addChildRadioButton(mGoogleType, inflater, R.id.search_setting_type_lineart, R.string.search_setting_type_line_art);
        addChildRadioButton(mGoogleType, inflater, R.id.search_setting_type_animated, R.string.search_setting_type_animated);


        // 更新日付
        mGoogleLastUpdate = addMenuGroup(this, inflater, R.id.search_setting_last_update, R.string.search_setting_last_update);
        addChildRadioButton(mGoogleLastUpdate, inflater, R.id.search_setting_last_update_any, R.string.search_setting_last_update_any);
        addChildRadioButton(mGoogleLastUpdate, inflater, R.id.search_setting_last_update_day, R.string.search_setting_last_update_day);
        addChildRadioButton(mGoogleLastUpdate, inflater, R.id.search_setting_last_update_week, R.string.search_setting_last_update_week);
        addChildRadioButton(mGoogleLastUpdate, inflater, R.id.search_setting_last_update_month, R.string.search_setting_last_update_month);
        addChildRadioButton(mGoogleLastUpdate, inflater, R.id.search_setting_last_update_year, R.string.search_setting_last_update_year);


        // アスペクト比
        mGoogleAspectRatio = addMenuGroup(this, inflater, R.id.search_setting_aspect, R.string.search_setting_aspect);
        addChildRadioButton(mGoogleAspectRatio, inflater, R.id.search_setting_aspect_any,       R.string.search_setting_aspect_any);
        addChildRadioButton(mGoogleAspectRatio, inflater, R.id.search_setting_aspect_tall,      R.string.search_setting_aspect_tall);
        addChildRadioButton(mGoogleAspectRatio, inflater, R.id.search_setting_aspect_square,    R.string.search_setting_aspect_square);
        addChildRadioButton(mGoogleAspectRatio, inflater, R.id.search_setting_aspect_wide,      R.string.search_setting_aspect_wide);
        addChildRadioButton(mGoogleAspectRatio, inflater, R.id.search_setting_aspect_panoramic, R.string.search_setting_aspect_panoramic);


        // ファイルタイプ
        mGoogleFileTye = addMenuGroup(this, inflater, R.id.search_setting_file_type, R.string.search_setting_file_type);
        addChildRadioButton(mGoogleFileTye, inflater, R.id.search_setting_file_type_any,  R.string.search_setting_file_type_any);
        addChildRadioButton(mGoogleFileTye, inflater, R.id.search_setting_file_type_jpg,  R.string.search_setting_file_type_jpg);
        addChildRadioButton(mGoogleFileTye, inflater, R.id.search_setting_file_type_gif,  R.string.search_setting_file_type_gif);
        addChildRadioButton(mGoogleFileTye, inflater, R.id.search_setting_file_type_png,  R.string.search_setting_file_type_png);
        addChildRadioButton(mGoogleFileTye, inflater, R.id.search_setting_file_type_bmp,  R.string.search_setting_file_type_bmp);
        addChildRadioButton(mGoogleFileTye, inflater, R.id.search_setting_file_type_svg,  R.string.search_setting_file_type_svg);
        addChildRadioButton(mGoogleFileTye, inflater, R.id.search_setting_file_type_webp, R.string.search_setting_file_type_webp);
        addChildRadioButton(mGoogleFileTye, inflater, R.id.search_setting_file_type_ico,  R.string.search_setting_file_type_ico);


        // 使用権
        mGoogleUsageRights = addMenuGroup(this, inflater, R.id.search_setting_usage_rights, R.string.search_setting_usage_rights);
        addChildRadioButton(mGoogleUsageRights, inflater, R.id.search_setting_usage_rights_not_filtered, R.string.search_setting_usage_rights_not_filtered);
        addChildRadioButton(mGoogleUsageRights, inflater, R.id.search_setting_usage_rights_reuse_with_modification, R.string.search_setting_usage_rights_reuse_with_modification);
        addChildRadioButton(mGoogleUsageRights, inflater, R.id.search_setting_usage_rights_reuse, R.string.search_setting_usage_rights_reuse);
        addChildRadioButton(mGoogleUsageRights, inflater, R.id.search_setting_usage_rights_noncommercial_reuse_with_modification, R.string.search_setting_usage_rights_noncommercial_reuse_with_modification);
        addChildRadioButton(mGoogleUsageRights, inflater, R.id.search_setting_usage_rights_noncommercial_reuse, R.string.search_setting_usage_rights_noncommercial_reuse);


        // セーフサーチ
        mGoogleSafeSearch = addMenuGroupSwitch(this, inflater, R.id.search_setting_safe_search, R.string.search_setting_safe_search);


        // Bing カラー
        mBingColor = addMenuGroup(this, inflater, R.id.bing_search_setting_color, R.string.bing_search_setting_color);
        // The Bing colour rows are plain radio rows without swatches, and their ids are mapped by
        // BingSearchSettings.Color rather than SearchSettingsConverter.
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_all, R.string.bing_search_setting_color_all);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_color_only, R.string.bing_search_setting_color_color_only);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_black_and_white, R.string.bing_search_setting_color_black_and_white);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_red, R.string.bing_search_setting_color_red);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_orange, R.string.bing_search_setting_color_orange);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_yellow, R.string.bing_search_setting_color_yellow);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_green, R.string.bing_search_setting_color_green);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_teal, R.string.bing_search_setting_color_teal);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_blue, R.string.bing_search_setting_color_blue);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_purple, R.string.bing_search_setting_color_purple);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_pink, R.string.bing_search_setting_color_pink);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_brown, R.string.bing_search_setting_color_brown);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_black, R.string.bing_search_setting_color_black);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_gray, R.string.bing_search_setting_color_gray);
        addChildRadioButton(mBingColor, inflater, R.id.bing_search_setting_color_white, R.string.bing_search_setting_color_white);

        // Bing セーフサーチ
        mBingSafeSearch = addMenuGroup(this, inflater, R.id.bing_search_setting_safe_search, R.string.bing_search_setting_safe_search);
        // These three rows are the only values onBingSafeSearchClick can store.
        addChildRadioButton(mBingSafeSearch, inflater, R.id.bing_search_setting_safe_search_off, R.string.bing_search_setting_safe_search_off);
        addChildRadioButton(mBingSafeSearch, inflater, R.id.bing_search_setting_safe_search_moderate, R.string.bing_search_setting_safe_search_moderate);
        addChildRadioButton(mBingSafeSearch, inflater, R.id.bing_search_setting_safe_search_strict, R.string.bing_search_setting_safe_search_strict);


        // 設定のリセット
        mRest = addMenuGroup(this, inflater, R.id.search_setting_reset, R.string.search_setting_reset);
        // The reset entry is created hidden. update() expands it once the Google settings are no
        // longer the defaults.
        mRest.setVisibility(GONE);


        // 保存先ディレクトリ
        mDownloadDirectory = addMenuGroup(this, inflater, R.id.app_settings_download_directory, R.string.app_settings_download_directory);
        // The Picture and Download rows store fixed types in onDownloadDirectoryClick. The Other
        // row only posts OpenDocumentEvent.
        addChildRadioButton(mDownloadDirectory, inflater, R.id.app_settings_download_directory_type_picture, R.string.download_directory_type_picture);
        addChildRadioButton(mDownloadDirectory, inflater, R.id.app_settings_download_directory_type_download, R.string.download_directory_type_download);
        addChildRadioButton(mDownloadDirectory, inflater, R.id.app_settings_download_directory_type_other, R.string.download_directory_type_other);


        // 設定
        addMenuGroup(this, inflater, R.id.navigation_drawer_setting, R.string.navigation_drawer_setting);


        // その他
        addMenuGroup(this, inflater, R.id.navigation_drawer_other, R.string.navigation_drawer_other);


        // データセーバー
        mDataSaver = addMenuGroupSwitch(this, inflater, R.id.app_setting_data_saver, R.string.app_setting_data_saver);
    }


    /**
     * 全 collapsed, hide
     */
    public void hideAll()
    {
        // Calls hide() on the nine expandable radio groups. The similar-image, related-image,
        // reset, settings, other and both Bing groups, and the two switch rows, are left as they
        // are.
        mSearchEngine.hide();
        mGoogleSize.hide();
        mGoogleColor.hide();
        mGoogleType.hide();
        mGoogleLastUpdate.hide();
        mGoogleAspectRatio.hide();
        mGoogleFileTye.hide();
        mGoogleUsageRights.hide();
        mDownloadDirectory.hide();
    }


    /**
     * メニューグループを parent に追加する
     */
    private static NDMenuGroupView addMenuGroup (NavigationDrawerView parent, LayoutInflater inflater, int id, int stringResId) {
        // Inflating with attachToRoot false returns the group itself, typed as NDMenuGroupView,
        // and uses this parent for layout params; addView then attaches it. Every group layout has
        // a header with the same placeholder id. Renaming it to the given id lets ButterKnife and
        // the click handlers tell the groups apart. The layout must contain that placeholder, or
        // findViewById returns null and setId throws NullPointerException.
        NDMenuGroupView menuGroup = (NDMenuGroupView) inflater.inflate(R.layout.nd_menu_group, parent, false);
        menuGroup.findViewById(R.id.dummy_nd_menu_header).setId(id);
        menuGroup.setTitle(stringResId);
        parent.addView(menuGroup);
        return menuGroup;
    }


    private static void addChildRadioButton (NDMenuGroupView menuGroup, LayoutInflater inflater, int menuId, int stringResId) {
        // The row itself takes the menu id, so a tap reports that id to its handler, and update()
        // can find the row with findViewById on the group.
        NDMenuItemCheckBoxView menuItem = (NDMenuItemCheckBoxView) inflater.inflate(R.layout.nd_menu_item_radio_button, menuGroup, false);
        menuItem.setId(menuId);
        menuItem.setTitle(stringResId);
        menuGroup.addMenuItem(menuItem);
    }

    private static void addChildRadioButtonColor (NDMenuGroupView menuGroup, LayoutInflater inflater, int menuId, int stringResId, int color) {
        // Same as addChildRadioButton, but it inflates the colour row layout and sets its swatch
        // colour before adding the row to the group.
        NDMenuItemCheckBoxColorView menuItem = (NDMenuItemCheckBoxColorView) inflater.inflate(R.layout.nd_menu_item_radio_button_color, menuGroup, false);
        menuItem.setId(menuId);
        menuItem.setTitle(stringResId);
        menuItem.setColor(color);
        menuGroup.addMenuItem(menuItem);
    }

    private static NDMenuSwitchView addMenuGroupSwitch (NavigationDrawerView parent, LayoutInflater inflater, int id, int stringResId) {
        // Here frame_group_header is renamed instead of the placeholder. The tapped view in
        // onSafeSearchClick and onDataSaverClick is therefore this header, and the switch_compat
        // they look up must sit inside it.
        NDMenuSwitchView menuGroup = (NDMenuSwitchView) inflater.inflate(R.layout.nd_menu_switch, parent, false);
        menuGroup.findViewById(R.id.frame_group_header).setId(id);
        menuGroup.setTitle(stringResId);
        parent.addView(menuGroup);
        return menuGroup;
    }

}
