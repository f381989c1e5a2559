/*
 * Drives the main screen of an image search: it shows the stored search results, lets the user
 * select results and download them, and rotates banner ads at the bottom. Most work arrives as
 * events on the shared bus: search, similar-image, related-image and search-by-image events each
 * clear the stored results and then start a loader, and results come back through an
 * activity-scoped view model that the view observes. Selecting items, downloading, the floating
 * buttons and the toolbar title all depend on the mActionMode flag, which long clicks turn on and
 * onBackPress turns off. Ads are a chain: showAds reads a JSON list of banner entries,
 * showAdsInner takes the first entry, and the ad listener either schedules a refresh through
 * mAdsHandler or moves on to the next entry.
 */
package jp.beltelor.android.img.app.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.BaseFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.application.MainApplication;
import jp.beltelor.android.img.app.services.ImageDownloadService;
import jp.beltelor.android.img.common.events.CheckUpdateEvent;
import jp.beltelor.android.img.common.events.DetailCloseEvent;
import jp.beltelor.android.img.common.events.DrawerIconEvent;
import jp.beltelor.android.img.common.events.ImageSearchLoadEvent;
import jp.beltelor.android.img.common.events.ImageSearchLoadFailEvent;
import jp.beltelor.android.img.common.events.ItemClickEvent;
import jp.beltelor.android.img.common.events.ItemLongClickEvent;
import jp.beltelor.android.img.common.events.RelatedImageInfoFound;
import jp.beltelor.android.img.common.events.SearchRelatedImageEvent;
import jp.beltelor.android.img.common.events.SearchSimilarImageEvent;
import jp.beltelor.android.img.common.events.SimilarImageIdFoundEvent;
import jp.beltelor.android.img.common.events.ToolbarEvent;
import jp.beltelor.android.img.common.events.ViewClickEvent;
import jp.beltelor.android.img.event.BannerAdsEventListener;
import jp.beltelor.android.img.event.BannerAdsView;
import jp.beltelor.android.img.lib.app.MessageLib;
import jp.beltelor.android.img.lib.log.FileTree;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.data.ImageData;
import jp.beltelor.android.img.models.loader.RelatedImageInfoLoader;
import jp.beltelor.android.img.models.loader.SearchByImageLoader;
import jp.beltelor.android.img.models.loader.SearchLoaderUtil;
import jp.beltelor.android.img.models.loader.SimilarImageInfoLoader;
import jp.beltelor.android.img.models.room.DownloadTaskUtil;
import jp.beltelor.android.img.models.room.ExecuteCallback;
import jp.beltelor.android.img.models.room.LongValueCallback;
import jp.beltelor.android.img.models.room.QueryCallback;
import jp.beltelor.android.img.models.room.SearchHistoryUtil;
import jp.beltelor.android.img.models.room.SearchResultUtil;
import jp.beltelor.android.img.models.room.lib.DownloadInfo;
import jp.beltelor.android.img.models.room.lib.SearchHistory;
import jp.beltelor.android.img.models.room.lib.SearchResultJoin;
import jp.beltelor.android.img.models.viewmodel.SearchResultViewModel;
import jp.beltelor.android.img.models.viewmodel.SelectedItemViewModel;
import jp.beltelor.android.img.support.analytics.AnalyticsHelper;
import jp.beltelor.android.img.support.config.CompleteListener;
import jp.beltelor.android.img.support.config.RemoteConfigHelper;
import jp.beltelor.android.img.utils.ActivityUtil;
import jp.beltelor.android.img.utils.ExecutorUtil;
import jp.beltelor.android.img.utils.FragmentUtils;
import jp.beltelor.android.img.utils.PermissionUtil;
import jp.beltelor.android.img.utils.StorageUtils;
import jp.beltelor.android.img.utils.Utils;
import jp.beltelor.android.img.views.MainView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class MainFragment extends BaseFragment {
    public static final String TAG = MainFragment.class.getSimpleName();

    /**
     * Request code for the save-location picker started by check(); onActivityResult answers it
     * and then calls check() again for the next file.
     */
    private static final int READ_REQUEST_CODE = 2;
    /**
     * Selection cap used instead of MAX when the device is on API level 19 and the save folder is
     * on external storage, because each file then needs its own save dialog.
     */
    private static final int MAX_STORAGE_KITKAT = 10;
    private static final int MAX = 100;
    /**
     * The what value of the delayed ad-refresh message; onPause removes it and the ad listener
     * replaces it.
     */
    private static final int CODE = 2001;
    private static final int RESULT_PICK_IMAGE = 3001;

    private MainView mMainView = null;
    private boolean mActionMode = false;
    /**
     * Id of the download task whose files still need save locations; it is kept in the saved state
     * so the picker loop can continue after the fragment is recreated.
     */
    private long mTaskId = 0;
    private final Handler mHandler = new Handler();
    /**
     * JSON array text of the banner entries not yet tried; showAdsInner removes the first entry on
     * each call.
     */
    private String mJson = null;
    /**
     * Ad refresh interval in seconds from remote config; -1 means it has not been read yet, which
     * makes showAds reload the config.
     */
    private int mRate = -1;
    private Unbinder mUnbind = null;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @BindView(R.id.frame_search_parent)
    View mSearchView = null;
    @BindView(R.id.frame_download_parent)
    View mDownloadView = null;
    @BindView(R.id.frame_select_all_parent)
    View mSelectAllView = null;
    @BindView(R.id.progress_main)
    ProgressBar mProgress = null;

    SearchResultViewModel mSearchResultViewModel = null;
    SelectedItemViewModel mSelectedItemViewModel = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root must be a MainView, because the cast fails otherwise.
        mMainView = (MainView)inflater.inflate(R.layout.fragment_main, container, false);
        mUnbind = ButterKnife.bind(this, mMainView);
        // Registration is paired with the unregister in onDestroyView, so the @Subscribe handlers
        // below only run while the view exists.
        EventBusHolder.get().register(this);
        return mMainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSearchResultViewModel = new ViewModelProvider(requireActivity()).get(SearchResultViewModel.class);
        // The observer is tied to the activity lifecycle rather than the view lifecycle, so it can
        // still fire after onDestroyView; the mMainView null check covers that case.
        mSearchResultViewModel.getSearchResults(0).observe(requireActivity(), new Observer<List<SearchResultJoin>>() {
            @Override
            public void onChanged(List<SearchResultJoin> results) {
                FileTree.i(TAG, "results[" + results.size() + "]");
                if (mMainView != null) {
                    int count = mMainView.getCount();
                    mMainView.updateDataList(results);

                    // While a DetailFragment is open and the result count is unchanged, the
                    // adapter is not notified, which leaves the list behind the detail screen as
                    // it is; onDetailCloseEvent does the notify later.
                    DetailFragment f = (DetailFragment)getFragmentManager().findFragmentByTag(DetailFragment.TAG);
                    if (f == null || count != results.size()) {
                        mMainView.notifyDataSetChanged();
                    }
                    // The menu is rebuilt so the selected-count title and the download button
                    // match the new list.
                    invalidateOptionsMenu();
                }
            }
        });

        mSelectedItemViewModel = new ViewModelProvider(requireActivity()).get(SelectedItemViewModel.class);
    }

    @Override
    public void onDestroyView() {
        EventBusHolder.get().unregister(this);
        if (mUnbind != null) {
            mUnbind.unbind();
        }
        mMainView = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBannerAdView != null) {
            mBannerAdView.onResume();
            mAdsHandler.sendMessageDelayed(mAdsHandler.obtainMessage(CODE), AppSettings.AdsRefreshRate.get(getContext()) * 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBannerAdView != null) {
            mBannerAdView.onPause();
            mAdsHandler.removeMessages(CODE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBannerAdView != null) {
            mBannerAdView.destroy();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            mTaskId = savedInstanceState.getLong("mTaskId", 0);
            mJson = savedInstanceState.getString("mJson");
            mActionMode = savedInstanceState.getBoolean("mActionMode");
            // The ad flag only records that a banner existed before recreation; a new ad chain is
            // started with fresh config rather than restoring the old view.
            boolean enableAds = savedInstanceState.getBoolean("mAdView", false);
            if (enableAds) {
                showAds(false);
            }
        } else {
            if (MainApplication.sSharedUri != null) {
                // The shared URI is cleared before it is used, so an image shared to the app opens
                // the upload screen only once, even if this method runs again.
                Uri uri = MainApplication.sSharedUri;
                MainApplication.sSharedUri = null;
                if (uri != null) {
                    FragmentManager manager = getFragmentManager();
                    if (manager != null) {
                        // Checking the tag first stops a second upload fragment from being stacked
                        // when one is already showing.
                        if (manager.findFragmentByTag(ImageUploadFragment.TAG) == null) {
                            FragmentUtils.add(manager, R.id.content, ImageUploadFragment.newInstance(uri), ImageUploadFragment.TAG, true);
                        }
                    }
                }
            }
        }

        setHasOptionsMenu(true);
        // Called again at the end of onPrepareOptionsMenu so that the activity matches the current
        // floating-button setting.
        ActivityUtil.useFloatingButton(getActivity());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mActionMode", mActionMode);
        outState.putBoolean("mAdView", mBannerAdView != null);
        outState.putLong("mTaskId", mTaskId);
        outState.putString("mJson", mJson);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The menu resource depends on the theme setting; both variants must define the same item
        // ids, because onPrepareOptionsMenu looks them up without a null check.
        if (AppSettings.Theme.isDarkTheme(getContext())) {
            inflater.inflate(R.menu.menu_main_dark, menu);
        } else {
            inflater.inflate(R.menu.menu_main_light, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The bound views are missing before binding and after unbinding, and everything below
        // changes them.
        if (mSearchView == null || mDownloadView == null) return;

        // In action mode, each action appears either as a floating button or as a toolbar item but
        // never both, depending on the UseFloatingButton setting; for example, with 3 items
        // selected and floating buttons on, mDownloadView is visible and action_download_main is
        // hidden.
        if (mActionMode) {
            int size = mSearchResultViewModel.selectSelectedList(0).size();
            if (size > 0) {
                if (AppSettings.UseFloatingButton.get(getContext())) {
                    mDownloadView.setVisibility(View.VISIBLE);
                    menu.findItem(R.id.action_download_main).setVisible(false);
                } else {
                    mDownloadView.setVisibility(View.INVISIBLE);
                    menu.findItem(R.id.action_download_main).setVisible(true);
                }
            } else {
                // With nothing selected there is nothing to download, so both forms of the
                // download action are hidden.
                mDownloadView.setVisibility(View.INVISIBLE);
                menu.findItem(R.id.action_download_main).setVisible(false);
            }
            if (AppSettings.UseFloatingButton.get(getContext())) {
                mSelectAllView.setVisibility(View.VISIBLE);
                menu.findItem(R.id.action_select_all).setVisible(false);
            } else {
                mSelectAllView.setVisibility(View.INVISIBLE);
                menu.findItem(R.id.action_select_all).setVisible(true);
            }
            mSearchView.setVisibility(View.INVISIBLE);
            menu.findItem(R.id.action_search_main).setVisible(false);

            // The toolbar title becomes the selected-count message, such as the format filled with
            // 3.
            EventBusHolder.get().post(new ToolbarEvent(getContext().getString(R.string.message_image_selected, size)));
        } else {
            if (AppSettings.UseFloatingButton.get(getContext())) {
                mSearchView.setVisibility(View.VISIBLE);
                menu.findItem(R.id.action_search_main).setVisible(false);
            } else {
                mSearchView.setVisibility(View.INVISIBLE);
                menu.findItem(R.id.action_search_main).setVisible(true);
            }
            mDownloadView.setVisibility(View.INVISIBLE);
            menu.findItem(R.id.action_download_main).setVisible(false);
            mSelectAllView.setVisibility(View.INVISIBLE);
            menu.findItem(R.id.action_select_all).setVisible(false);

            // Outside action mode the title shows the current query, or the app name when no query
            // has been entered yet.
            String query = GoogleSearchSettings.getQuery(getContext());
            if (StringUtil.isEmpty(query)) {
                EventBusHolder.get().post(new ToolbarEvent(getContext().getString(R.string.app_name)));
            } else {
                EventBusHolder.get().post(new ToolbarEvent(query));
            }
        }

        // A direction value of 0 puts the floating buttons on the right and any other value puts
        // them on the left; addRule(verb, 0) clears a rule, so the opposite alignment is removed
        // before the new one is added.
        int direction_flag = AppSettings.FloatingButtonDirection.get(getContext());
        RelativeLayout.LayoutParams searchLayoutParams = (RelativeLayout.LayoutParams) mSearchView.getLayoutParams();
        RelativeLayout.LayoutParams downloadLayoutParams = (RelativeLayout.LayoutParams) mDownloadView.getLayoutParams();
        RelativeLayout.LayoutParams selectAllLayoutParams = (RelativeLayout.LayoutParams) mSelectAllView.getLayoutParams();

        if (direction_flag == 0) {
            searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            downloadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            downloadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            // This reads the visibility set earlier in this method, so the visibility steps above
            // must run first; when download is showing, select-all sits next to it on its inner
            // side, and otherwise it takes the download button's place at the edge.
            if (mDownloadView.getVisibility() == View.VISIBLE) {
                selectAllLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                selectAllLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                selectAllLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                selectAllLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.frame_download_parent);
            } else {
                selectAllLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                selectAllLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                selectAllLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                selectAllLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        } else {
            searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            searchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            downloadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            downloadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            if (mDownloadView.getVisibility() == View.VISIBLE) {
                selectAllLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                selectAllLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                selectAllLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                selectAllLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.frame_download_parent);
            } else {
                selectAllLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                selectAllLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                selectAllLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                selectAllLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
        mSearchView.setLayoutParams(searchLayoutParams);
        mDownloadView.setLayoutParams(downloadLayoutParams);
        mSelectAllView.setLayoutParams(selectAllLayoutParams);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityUtil.useFloatingButton(activity);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_download_main:
            // The menu actions reuse the floating-button click handlers, passing null where those
            // take a View.
            onDownloadClick(null);
            return true;
        case R.id.action_select_all:
            onSelectAllClick(null);
            return true;
        case R.id.action_search_main:
            onSearchClick();
            return true;
        case R.id.action_copy:
            copySearchHistory();
            return true;
        case R.id.action_image:
            pickImage();
            return true;
        default:
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void copySearchHistory() {
        // The query callback joins every stored query with newlines, so the histories "cat" and
        // "dog" become "cat\ndog" before they are put on the clipboard.
        SearchHistoryUtil.selectAllSearchHistory(new QueryCallback<SearchHistory>() {
            @Override
            public void onResult(List<SearchHistory> histories) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < histories.size(); i++) {
                    if (i != 0) {
                        sb.append("\n");
                    }
                    sb.append(histories.get(i).query);
                }
                // The callback may arrive after the fragment is detached, so the copy and the
                // toast are skipped when there is no activity.
                Activity activity = getActivity();
                if (activity != null) {
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData data = ClipData.newPlainText("search history", sb.toString());
                    cm.setPrimaryClip(data);
                    MessageLib.message(activity, R.string.message_copy_search_history, Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This is one step of the save-location loop: the picker result is handled on a background
        // executor, and the second runnable calls check() to ask for the next file or start the
        // service.
        if (requestCode == READ_REQUEST_CODE) {
            ExecutorUtil.execute(new Runnable() {
                @Override
                public void run() {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        Uri uri = data.getData();
                        DocumentFile file = DocumentFile.fromSingleUri(getContext(), uri);

                        // A returned URI ending in ")" or a document that already has content
                        // counts as an existing file; the ")" case is deleted, and the loop stops
                        // here with a warning instead of moving on to check().
                        if (uri.toString().endsWith(")") || file.length() > 0) {
                            // already exists
                            if (uri.toString().endsWith(")")) {
                                DocumentFile.fromSingleUri(getContext(), uri).delete();
                            }
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MessageLib.message(getContext(), R.string.warning_already_exists, 2);
                                    }
                                });
                            }
                            return;
                        } else {
                            // The chosen document URI is written to the first download entry
                            // queried with 0, which is the same entry check() asked about, so
                            // check() then finds the next one.
                            DownloadInfo info = DownloadTaskUtil.getFirstDownloadInfo(mTaskId, 0);
                            if (info != null) {
                                DownloadTaskUtil.updateDownloadInfo(info.id, uri.toString());
                            }
                            return;
                        }
                    }
                    // cancel
                    DownloadInfo info = DownloadTaskUtil.getFirstDownloadInfo(mTaskId, 0);
                    if (info != null) {
                        DownloadTaskUtil.cancel(info.id);
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    check();
                }
            });
        } else if (requestCode == RESULT_PICK_IMAGE) {
            pickImageResult(resultCode, data);
        }
    }

    @OnClick(R.id.frame_search_parent)
    public void onSearchClick() {
        // The 250 ms delay postpones opening the searcher, and the tag check keeps it from being
        // added twice on repeated taps.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentManager manager = getFragmentManager();
                if (manager != null) {
                    if (manager.findFragmentByTag(SearcherFragment.TAG) == null) {
                        FragmentUtils.add(manager, R.id.content, SearcherFragment.newInstance(), SearcherFragment.TAG, true);
                    }
                }
            }
        }, 250);
    }

    @OnClick(R.id.frame_download_parent)
    public void onDownloadClick(View v) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The download goes ahead only when the permission check returns true; otherwise this
        // handler does nothing more.
        boolean havePermission = PermissionUtil.checkPermission(activity);

        if (havePermission) {
            List<SearchResultJoin> selected = mSearchResultViewModel.selectSelectedList(0);
            if (selected.size() > 0) {
                // analytics
                Bundle param = new Bundle();
                param.putInt("size", selected.size());
                AnalyticsHelper.sendEvent("download", param);

                // A task is created from the selected results, and the callback gets its id.
                DownloadTaskUtil.createDownloadTask(selected, new LongValueCallback() {
                    @Override
                    public void onResult(long taskId) {
                        // On API level 19 with an external save folder, each file goes through the
                        // save-location loop before the service starts; otherwise the service gets
                        // the task at once and onBackPress leaves selection mode.
                        if (StorageUtils.isFolderExternalStorage(getContext()) && Build.VERSION.SDK_INT == 19) {
                            // ask for the save location of each file
                            mTaskId = taskId;
                            check();
                        } else {
                            // service
                            ImageDownloadService.startService(getContext(), taskId);
                            onBackPress();
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.frame_select_all_parent)
    public void onSelectAllClick(View v) {
        // 全て選択
        if (getActivity() == null) return;
        // Assumes the observed results have been delivered; a null value would fail in the loop
        // below.
        List<SearchResultJoin> data = mSearchResultViewModel.getSearchResults(0).getValue();
        // Selection adds to what is already selected until the cap; for example, with MAX 100 and
        // 98 already selected, only the first 2 eligible results are added.
        int max = MAX;
        if (Build.VERSION.SDK_INT == 19 && Utils.isFolderExternalStorage(getContext())) {
            max = MAX_STORAGE_KITKAT;
        }
        int count = mSearchResultViewModel.selectSelectedList(0).size();
        List<String> select = new ArrayList<>();

        for (SearchResultJoin d : data) {
            if (count >= max) {
                break;
            }
            // Results that are already selected, or whose status is 1, are skipped and do not
            // count toward the cap.
            if ((d.selected == 1) || (d.status != null && d.status == 1)) {
                continue;
            }
            select.add(d.hash);
            count++;
        }

        // All new hashes go into one update, and the observer then refreshes the list.
        if (select.size() > 0) {
            SearchResultUtil.updateSelected(select);
        }
    }

    @OnClick(R.id.btn_floating_hide)
    public void onHideFloatingButtonClick(View v) {
        Context context = getContext();
        if (context != null) {
            AppSettings.UseFloatingButton.set(context, false);
            invalidateOptionsMenu();
        }
    }

    @OnClick(R.id.btn_floating_close)
    public void onCloseUseFloatingButtonClick(View v) {
        Context context = getContext();
        if (context != null) {
            // The stored value is written back and the menu is rebuilt from it.
            AppSettings.UseFloatingButton.set(context, AppSettings.UseFloatingButton.get(context));
            invalidateOptionsMenu();
        }
    }

    @Subscribe
    public void onCheckUpdateEvent(CheckUpdateEvent event) {
        // A further page is loaded only when the loader reports more results and is idle, so
        // repeated scroll events cannot start overlapping loads; GoogleSearchSettings.next is
        // given the current count before the load.
        if (SearchLoaderUtil.hasMore() && !SearchLoaderUtil.isRunning()) {
            GoogleSearchSettings.next(getContext(), SearchLoaderUtil.count());
            SearchLoaderUtil.load(getContext());
            setProgressBarVisible(true);
        }
    }

    @Subscribe
    public void onImageSearchLoadEvent(ImageSearchLoadEvent event) {
        // A retry starts the same load again and keeps the progress bar as it is.
        if (event.retry) {
            SearchLoaderUtil.load(getContext());
        } else  {
            if (mMainView != null) {
                mMainView.addImageData(event.data);
                setProgressBarVisible(false);
                // Page titles are fetched only when the first item of the page has an hl value.
                if (event.data.size() > 0 && event.data.get(0).hl != null) {
                    updateSiteInfo(event.data);
                }
            }
        }
    }

    private void updateSiteInfo(final List<ImageData> list) {
        // A plain background thread is used because it makes blocking network calls; each item is
        // looked up by hash in the stored results, its hl page is fetched, and the text of the
        // first p.il_n element becomes that result's title.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                try {
                    OkHttpClient client = OkhttpUtils.getLegacyClient(context);
                    for (int i = 0; i < list.size(); i++) {
                        SearchResultJoin result = mSearchResultViewModel.selectByHash(0, list.get(i).hash);
                        String url = result.hl;
                        Request request = new Request.Builder().url(url).get().build();
                        Response response = client.newCall(request).execute();
                        // get page title
                        Document document = Jsoup.parse(response.body().string());
                        Element element = document.selectFirst("p.il_n");
                        if (element != null) {
                            SearchResultUtil.setTitle(result.id, element.text());
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        thread.start();
    }

    @Subscribe
    public void onImageSearchLoadFailEvent(ImageSearchLoadFailEvent event) {
        if (mMainView != null) {
            setProgressBarVisible(false);
        }
        // The error message is shown even when the view is gone, using the resource id carried by
        // the event.
        MessageLib.message(getContext(), event.mErrorResId, 2);
    }

    @Subscribe
    public void onViewClickEvent(ViewClickEvent event) {
        // Button ids come from the search view: the go button starts a search with the typed
        // query, and the close button only dismisses the searcher.
        if (event.id == R.id.search_go_btn) {
            onGoSearchClick(event.query);
        } else if (event.id == R.id.search_close_btn) {
            closeSearchFragment();
        }
    }

    private void check() {
        // Runs on the executor because it reads the download database; the activity started here
        // answers through onActivityResult with READ_REQUEST_CODE.
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                DownloadInfo info = DownloadTaskUtil.getFirstDownloadInfo(mTaskId, 0);
                if (info != null) {
                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                    intent.setType("image/*");
                    // The file name suggested in the save dialog is built from the entry's URL.
                    intent.putExtra(Intent.EXTRA_TITLE, StorageUtils.createFileName(info.url, null));
                    startActivityForResult(intent, READ_REQUEST_CODE);
                } else {
                    // When no entry is left to ask about, the service is started only if the task
                    // has an entry queried with 1, and selection mode is left on the UI thread.
                    DownloadInfo next = DownloadTaskUtil.getFirstDownloadInfo(mTaskId, 1);
                    if (next != null) {
                        ImageDownloadService.startService(getContext(), mTaskId);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onBackPress();
                            }
                        });
                    }
                }
            }
        });
    }

    private void onGoSearchClick(String name) {
        // The query is stored as typed, but the history entry and toolbar title use the trimmed
        // text.
        GoogleSearchSettings.setQuery(getContext(), name);
        SearchHistoryUtil.addSearchHistory(name.trim());
        EventBusHolder.get().post(new ToolbarEvent(name.trim(), null));

        AnalyticsHelper.sendEvent("search", null);
        prepareSearch(true);
    }

    @Subscribe
    public void onItemClickEvent(ItemClickEvent event) {
        // In action mode a tap toggles selection; otherwise it opens the detail screen.
        if (mActionMode) {
            onItemClick(event.mSelectedHash);
        } else {
            // The detail screen opens only while the fragment is resumed and no detail is already
            // showing; the tapped position is put in the activity-scoped view model before the
            // fragment is added.
            if (isResumed()) {
                if (getFragmentManager().findFragmentByTag(DetailFragment.TAG) == null) {
                    mSelectedItemViewModel.setSelectedPosition(event.mSelectedPosition);
                    FragmentUtils.add(getFragmentManager(), R.id.main_content, DetailFragment.newInstance(), DetailFragment.TAG, true);
                }
            }
        }
    }

    @Subscribe
    public void onItemLongClick(ItemLongClickEvent event) {
        // A long click starts action mode if needed and then toggles the long-pressed item, so the
        // first long press also selects it.
        if (!mActionMode) {
            startActionMode();
        }
        onItemClick(event.mSelectedHash);
    }

    @Subscribe
    public void onDetailCloseEvent(DetailCloseEvent event) {
        if (mMainView != null) {
            // Scrolls to the position last stored in the selected-item view model and rebinds the
            // list, which covers the notify skipped while the detail screen was open.
            mMainView.scrollToPosition(mSelectedItemViewModel.getSelectedPosition());
            mMainView.notifyDataSetChanged();
        }
    }

    private void onItemClick(String hash) {
        // The selection count is read before the toggle, so the cap check compares the count as it
        // was.
        List<SearchResultJoin> items = mSearchResultViewModel.selectSelectedList(0);
        SearchResultJoin item = mSearchResultViewModel.selectByHash(0, hash);
        if (item == null) {
            return;
        }
        int max = MAX;
        if (Build.VERSION.SDK_INT == 19 && Utils.isFolderExternalStorage(getContext())) {
            max = MAX_STORAGE_KITKAT;
        }
        // Only adding is blocked at the cap; for example, with 100 selected, tapping an unselected
        // item shows the message, but tapping a selected one still deselects it.
        if (items.size() >= max && item.selected == 0) {
            // 最大数のメッセージを出す
            if (max == MAX_STORAGE_KITKAT) {
                MessageLib.message(getContext(), getString(R.string.message_alert_select_count_storage, max), 2);
            } else {
                MessageLib.message(getContext(), getString(R.string.message_alert_select_count, max), 2);
            }
        } else {
            boolean selected = false;
            // The new state is the opposite of the stored one: 0 becomes selected and anything
            // else becomes unselected.
            if (item.selected == 0) {
                selected = true;
            }
            SearchResultUtil.updateSelected(item.hash, selected);
        }
    }

    @Subscribe
    public void onSimilarImageEvent(final SearchSimilarImageEvent event) {
        // A loaded event gives an encoded image URL that is decoded first; otherwise the raw
        // source is used.
        String url = event.loaded ? StringUtil.decode(event.imgUrl) : event.src;
        final String imageUrl = url;

        // Paging is switched off before the results are cleared, and the loader starts only in the
        // delete callback, so results from the old search are not mixed with the new ones.
        SearchLoaderUtil.setHasMore(false);
        SearchResultUtil.deleteAll(new ExecuteCallback() {
            @Override
            public void onComplete() {
                SimilarImageInfoLoader.load(getContext(), imageUrl, event.prefix);
                setProgressBarVisible(true);
            }
        });
    }

    @Subscribe
    public void onSimilarImageIdFound(SimilarImageIdFoundEvent event) {
        // The id is stored even when it is null, and the menu is rebuilt from the new settings.
        GoogleSearchSettings.setSimilarImageId(getContext(), event.mPrefix, event.mSimg);
        invalidateOptionsMenu();
        if (event.mSimg != null) {
            prepareSearch(false);
        } else {
            MessageLib.message(getContext(), R.string.message_no_result, 2);
            if (mMainView != null) {
                setProgressBarVisible(false);
            }
        }
    }

    @Subscribe
    public void onSearchByImageFound(SearchByImageLoader.Event event) {
        // The back stack is popped first whatever the outcome.
        FragmentUtils.popBackStackSafety(getFragmentManager());
        // A null id means no result and shows a message; an empty id does nothing more; any other
        // id stores the query and the id, then starts a new search.
        if (event.mSimg == null) {
            MessageLib.message(getContext(), R.string.message_no_result, 2);
        } else if (!event.mSimg.equals("")) {
            GoogleSearchSettings.setQuery(getContext(), event.mQuery);
            GoogleSearchSettings.setSearchByImageSimg(getContext(), event.mSimg);
            invalidateOptionsMenu();
            prepareSearch(true);
        }
    }

    @Subscribe
    public void onRelatedImageEvent(final SearchRelatedImageEvent event) {
        // Same order as the similar-image path: stop paging, clear the stored results, and only
        // then start the related-image loader.
        SearchLoaderUtil.setHasMore(false);
        SearchResultUtil.deleteAll(new ExecuteCallback() {
            @Override
            public void onComplete() {
                RelatedImageInfoLoader.load(getContext(), event.tbnid, event.docid);
                setProgressBarVisible(true);
            }
        });
    }

    @Subscribe
    public void onRelatedImageInfoFound(RelatedImageInfoFound event) {
        // The value is stored even when null; a null value shows the no-result message and hides
        // the progress bar instead of searching.
        GoogleSearchSettings.setRelatedImageRimg(getContext(), event.rimg);
        invalidateOptionsMenu();
        if (event.rimg != null) {
            prepareSearch(false);
        } else {
            MessageLib.message(getContext(), R.string.message_no_result, 2);
            if (mMainView != null) {
                setProgressBarVisible(false);
            }
        }
    }

    public void prepareSearch(boolean showAds) {
        // Reloads the ad config, then starts the search; the showAds argument is not read here.
        if (getContext() == null) {
            return;
        }
        showAds(false);
        doSearch();
    }

    public void doSearch() {
        if (getContext() == null) {
            return;
        }
        // The order matters: close the searcher, cancel any running load, clear the stored
        // results, and start the new load only after the delete has finished, so the observer
        // never shows old and new pages together.
        closeSearchFragment();
        SearchLoaderUtil.cancel();
        SearchResultUtil.deleteAll(new ExecuteCallback() {
            @Override
            public void onComplete() {
                SearchLoaderUtil.load(getContext());
                setProgressBarVisible(true);
            }
        });
    }

    /**
     * Rebuilds the list's recycler setup and then fills it again from the last observed results.
     */
    public void refresh() {
        if (mMainView != null) {
            mMainView.setRecyclerView();

            if (mSearchResultViewModel != null) {
                mMainView.updateDataList(mSearchResultViewModel.getSearchResults(0).getValue());
            }
        }
    }

    private void closeSearchFragment() {
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            SearcherFragment fragment = (SearcherFragment) manager.findFragmentByTag(SearcherFragment.TAG);
            if (fragment != null) {
                // The back stack is popped once only when the searcher is present, so calling this
                // with no searcher open leaves other fragments alone.
                FragmentUtils.popBackStackSafety(manager);
            }
        }
    }

    private void startActionMode() {
        // The drawer icon event carries 1 on entering selection mode and 0 on leaving it.
        EventBusHolder.get().post(new DrawerIconEvent(1));
        mActionMode = true;
    }

    /**
     * Returns true when it used the back press to leave selection mode and clear every selection,
     * and false to let the caller handle back normally.
     */
    public boolean onBackPress() {
        if (mActionMode) {
            EventBusHolder.get().post(new DrawerIconEvent(0));
            SearchResultUtil.clearSelected();
            mActionMode = false;
            return true;
        } else {
            return false;
        }
    }

    /*
     * AD
     */
    private BannerAdsView mBannerAdView = null;
    /**
     * The banner shown before the current load; it stays on screen until the new banner succeeds,
     * or comes back after too many failures.
     */
    private BannerAdsView mOldBannerAdView = null;
    /**
     * Handles the result of each banner load and keeps at most one banner on screen after each
     * result.
     */
    private BannerAdsEventListener mAdListener = new BannerAdsEventListener() {
        @Override
        public void onSuccess() {
            Context context = getContext();
            if (context == null) return;
            // A success resets the failure count, removes the previous banner, and schedules the
            // next refresh; with a rate of 30 the delay is 30 * 1000 = 30000 ms.
            mFailCount = 0;
            if (mOldBannerAdView != null) {
                mOldBannerAdView.destroy();
                mOldBannerAdView.setListener(null);
                if (mMainView != null) {
                    FrameLayout frameLayout = (FrameLayout) mMainView.findViewById(R.id.frame_ad);
                    frameLayout.removeView(mOldBannerAdView);
                }
                mOldBannerAdView = null;
            }
            mAdsHandler.removeMessages(CODE);
            mAdsHandler.sendMessageDelayed(mAdsHandler.obtainMessage(CODE), AppSettings.AdsRefreshRate.get(context) * 1000);
        }

        @Override
        public void onFail() {
            // The count goes up before the context check, so failures after detach still count.
            mFailCount++;
            Context context = getContext();
            if (context == null) return;

            if (mBannerAdView != null) {
                mBannerAdView.destroy();
                mBannerAdView.setListener(null);
                if (mMainView != null) {
                    FrameLayout frameLayout = (FrameLayout) mMainView.findViewById(R.id.frame_ad);
                    frameLayout.removeView(mBannerAdView);
                }
                mBannerAdView = null;
            }

            // After 5 failures in a row the previous banner becomes current again and the chain
            // waits a full refresh interval; below 5, the next entry in mJson is tried.
            if (mFailCount >= 5) {
                mBannerAdView = mOldBannerAdView;
                mOldBannerAdView = null;
                mAdsHandler.removeMessages(CODE);
                mAdsHandler.sendMessageDelayed(mAdsHandler.obtainMessage(CODE), AppSettings.AdsRefreshRate.get(context) * 1000);
            } else {
                showAds(true);
            }
        }
    };
    /**
     * Failures in a row within one refresh cycle; it is reset by any success and by each scheduled
     * refresh.
     */
    private int mFailCount = 0;

    private final Handler mAdsHandler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            refreshAds();
        }
    };

    public void refreshAds() {
        // A scheduled refresh starts with a zero failure count and reloads the entry list from
        // config.
        if (getContext() == null) return;
        mFailCount = 0;
        showAds(false);
    }

    public void showAds(final boolean next) {
        // Nothing is done when ads are turned off, which also means mBannerAdView stays null and
        // the lifecycle methods skip their ad steps.
        if (!Utils.isAdsEnabled()) {
            return;
        }

        RemoteConfigHelper.initialize(new CompleteListener() {
            @Override
            public void onComplete() {
                // Locks on the fragment so two config callbacks cannot change mRate, mJson and the
                // banner fields at the same time.
                synchronized (MainFragment.this) {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }

                    // 初回または更新時は設定を読み直し、失敗時は残りの広告を順に読み込む
                    if (mRate < 0 || !next) {
                        mRate = RemoteConfigHelper.adsBannerRefresh();
                        AppSettings.AdsRefreshRate.set(context, mRate);
                        mJson = RemoteConfigHelper.adsBannerV2();
                        showAdsInner();
                    } else {
                        try {
                            // A parse error is only recorded; showAdsInner then meets the same
                            // text and records it again.
                            JSONArray array = new JSONArray(mJson);
                            if (array.length() == 0) {
                                // 残りがなければ設定から読み直す
                                mJson = RemoteConfigHelper.adsBannerV2();
                            }
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        showAdsInner();
                    }
                }
            }
        });
    }

    private void showAdsInner() {
        Context context = getContext();
        if (context == null) return;

        try {
            // Each entry is a JSON object; the first one is taken off and the rest is saved back
            // to mJson, so successive calls go down the list, and an empty list means nothing is
            // shown.
            JSONArray array = new JSONArray(mJson);

            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }

            if (list.size() == 0) {
                return;
            }

            JSONObject obj = list.get(0);
            if (list.size() > 0) {
                list.remove(0);
            }
            mJson = new JSONArray(list).toString();

            // The value is not used, but an entry with no n key makes getString throw, and that
            // entry is then dropped without showing a banner.
            obj.getString("n");
            String cls = obj.getString("c");
            String param = obj.getString("p");

            // The current banner is kept as the previous one, so it stays visible until the
            // listener decides what to do with it.
            if (mBannerAdView != null) {
                mOldBannerAdView = mBannerAdView;
            }

            mBannerAdView = new BannerAdsView(context);
            mBannerAdView.setClassName(cls);
            mBannerAdView.setParam(param);
            mBannerAdView.setListener(mAdListener);

            FrameLayout frameLayout = (FrameLayout) mMainView.findViewById(R.id.frame_ad);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Adding at the child count puts the new banner last in the frame, so it is drawn
            // above the previous one at the bottom centre.
            frameLayout.addView(mBannerAdView, frameLayout.getChildCount(), layoutParams);

            mBannerAdView.loadAd(getActivity());
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void pickImage() {
        // From API level 19 the document picker is used, with a fallback to the internal media
        // picker when no app handles it; older versions use the media picker directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, RESULT_PICK_IMAGE);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                startActivityForResult(intent, RESULT_PICK_IMAGE);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            startActivityForResult(intent, RESULT_PICK_IMAGE);
        }
    }

    private void pickImageResult(final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The searcher is closed in one posted message and the upload screen is added in a
            // second, so the add runs only after the close step has run; a cancelled pick does
            // nothing.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    closeSearchFragment();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            FragmentManager manager = getFragmentManager();
                            if (manager != null) {
                                if (manager.findFragmentByTag(ImageUploadFragment.TAG) == null) {
                                    // The picked image URI is handed to a new upload fragment, and
                                    // the tag check stops a duplicate.
                                    FragmentUtils.add(manager, R.id.content, ImageUploadFragment.newInstance(data.getData()), ImageUploadFragment.TAG, true);
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    private void setProgressBarVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        if (visible) {
            mProgress.setVisibility(View.VISIBLE);
        } else {
            mProgress.setVisibility(View.INVISIBLE);
        }
    }
}
