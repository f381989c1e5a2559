/*
 * Shows search results one per page in a ViewPager2 and runs the per-image actions for the
 * selected page. The pager's list mirrors the activity-scoped search-result LiveData. The
 * page-change callback writes the current page into the activity-scoped selected-item model, and
 * the menu, the toolbar and every action read that position back to pick an item. Communication
 * with the rest of the app goes over the Otto bus, registered in onCreateView and unregistered in
 * onDestroyView. A slideshow advances pages through a main-thread Handler; its next due time is
 * kept in mNext and survives recreation through the saved state.
 */
package jp.beltelor.android.img.app.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.BaseFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.app.widget.DetailPagerAdapter;
import jp.beltelor.android.img.common.events.CheckUpdateEvent;
import jp.beltelor.android.img.common.events.DetailCloseEvent;
import jp.beltelor.android.img.common.events.DetailOpenEvent;
import jp.beltelor.android.img.common.events.DetailTapEvent;
import jp.beltelor.android.img.common.events.DrawerIconEvent;
import jp.beltelor.android.img.common.events.ExifLoadEvent;
import jp.beltelor.android.img.common.events.IEvent;
import jp.beltelor.android.img.common.events.SearchRelatedImageEvent;
import jp.beltelor.android.img.common.events.SearchSimilarImageEvent;
import jp.beltelor.android.img.common.events.ToolbarEvent;
import jp.beltelor.android.img.common.events.ZoomImageEvent;
import jp.beltelor.android.img.lib.animation.AnimationLib;
import jp.beltelor.android.img.lib.app.MessageLib;
import jp.beltelor.android.img.lib.log.FileTree;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.loader.SingleImageDownloader;
import jp.beltelor.android.img.models.room.lib.SearchResultJoin;
import jp.beltelor.android.img.models.viewmodel.DetailViewModel;
import jp.beltelor.android.img.models.viewmodel.SearchResultViewModel;
import jp.beltelor.android.img.models.viewmodel.SelectedItemViewModel;
import jp.beltelor.android.img.support.analytics.AnalyticsHelper;
import jp.beltelor.android.img.utils.FragmentUtils;
import jp.beltelor.android.img.utils.PermissionUtil;
import jp.beltelor.android.img.utils.StorageUtils;

public class DetailFragment extends BaseFragment {
    public static final String TAG = DetailFragment.class.getSimpleName();
    /**
     * Request code that ties the document-creation picker opened by performFileSearch to its
     * result in onActivityResult.
     */
    private static final int READ_REQUEST_CODE = 2;
    /**
     * Static, so one main-thread handler is shared by every instance; stopSlideshow removes this
     * instance's pending runnable from it.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Uptime in milliseconds at which the next slide is due; zero means no slideshow is scheduled,
     * and onViewCreated uses that to decide whether to resume after recreation.
     */
    private long mNext = 0;
    /**
     * Pending slide runnable, kept so stopSlideshow can remove it from the handler and so each
     * tick can repost it.
     */
    private SlideshowRunnable mTimer = null;
    /**
     * Its list is refilled in place from the search results; the adapter also receives both view
     * models and the activity.
     */
    private DetailPagerAdapter mAdapter = null;
    private Unbinder mUnbinder = null;

    @BindView(R.id.frame_pager)
    ViewPager2 mViewPager = null;
    /**
     * Each page change publishes the current position in one place: to persisted settings, to the
     * shared selected-item model and as a PageChangeEvent on the bus.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // 一番後ろのアイテムであれば更新の確認を通知する
            if (position + 1 == mAdapter.getItemCount()) {
                EventBusHolder.get().post(new CheckUpdateEvent());
            }

            Context context = getContext();
            if (context != null) {
                AppSettings.CurrentPage.set(context, position);
            }

            if (mSelectedItemViewModel != null) {
                // Other code reads the selected position from this model, not from the pager, so
                // the two must stay in step.
                mSelectedItemViewModel.setSelectedPosition(position);
            }

            EventBusHolder.get().post(PageChangeEvent.newEvent(position));
            // Rebuilding the menu also refreshes the toolbar title and subtitle for the new item
            // (see onPrepareOptionsMenu).
            invalidateOptionsMenu();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    SearchResultViewModel mSearchResultViewModel = null;
    SelectedItemViewModel mSelectedItemViewModel = null;
    DetailViewModel mDetailViewModel = null;

    public static DetailFragment newInstance() {
        DetailFragment fragment = new DetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // Registering here pairs with the unregister in onDestroyView, so the subscriber methods
        // only receive events while a view exists.
        EventBusHolder.get().register(this);

        Bundle bundle = new Bundle();
        bundle.putString("class_name", this.getClass().getSimpleName());
        AnalyticsHelper.sendEvent("open_fragment", bundle);
        // Tells other bus subscribers that the detail screen has opened; DetailCloseEvent is its
        // counterpart in onDestroyView.
        EventBusHolder.get().post(new DetailOpenEvent());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 設定に応じてページ切り替えのアニメーションを設定
        if (AppSettings.SlideAnimation.get(getContext()) != 0) {
            if (AppSettings.SlideAnimation.get(getContext()) == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mViewPager.setPageTransformer(AnimationLib.getFadeTransferLolipop());
                } else {
                    mViewPager.setPageTransformer(AnimationLib.getFadeTransfer());
                }
            } else if (AppSettings.SlideAnimation.get(getContext()) == 2) {
                mViewPager.setPageTransformer(AnimationLib.getDelayedTransfer());
            }
        }

        // The activity-scoped models are shared with the screen that opened this one, so the
        // results and the selected position carry over; the detail model is scoped to this
        // fragment and holds per-page status.
        mSelectedItemViewModel = new ViewModelProvider(requireActivity()).get(SelectedItemViewModel.class);
        mSearchResultViewModel = new ViewModelProvider(requireActivity()).get(SearchResultViewModel.class);
        mDetailViewModel = new ViewModelProvider(this).get(DetailViewModel.class);

        mAdapter = new DetailPagerAdapter(mSelectedItemViewModel, mDetailViewModel, requireActivity());
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);

        // 検索結果の変化を監視してリストを更新
        mSearchResultViewModel.getSearchResults(0).observe(getViewLifecycleOwner(), new Observer<List<SearchResultJoin>>() {
            @Override
            public void onChanged(@Nullable List<SearchResultJoin> searchResults) {
                //先に変化前のサイズを取得して変化しているかどうかを確認する
                int originalCount = mAdapter.getList().size();
                // The list is always replaced, so pages read fresh data, but redrawing only
                // follows a size change; for example, 20 results replaced by 20 others update the
                // list without notifyDataSetChanged.
                mAdapter.getList().clear();
                mAdapter.getList().addAll(searchResults);
                //取得した時に件数が変化していなければリフレッシュしない
                if (originalCount != searchResults.size()) {
                    mAdapter.notifyDataSetChanged();

                    // 表示中のページ番号とSearchResultJoinのリストの現在の番号が異なっていれば強制的に合わせる
                    if (mViewPager != null && mViewPager.getCurrentItem() != mSelectedItemViewModel.getSelectedPosition()) {
                        // Jumps without animation so that restoring the selection does not visibly
                        // scroll through pages.
                        mViewPager.setCurrentItem(mSelectedItemViewModel.getSelectedPosition(), false);
                    }
                    mDetailViewModel.setCount(searchResults.size());
                }

                // オプションメニューを更新
                invalidateOptionsMenu();
            }
        });

        mAdapter.getList().clear();
        // Fills the list at once from any value already held, so the saved page can be restored
        // before the first observer callback arrives.
        LiveData<List<SearchResultJoin>> originalData = mSearchResultViewModel.getSearchResults(0);
        if (originalData.getValue() != null) {
            mAdapter.getList().addAll(originalData.getValue());
            mAdapter.notifyDataSetChanged();
            mDetailViewModel.setCount(originalData.getValue().size());

            mViewPager.setCurrentItem(mSelectedItemViewModel.getSelectedPosition(), false);

            // 初期表示時はページ選択の処理を明示的に呼び出す
            mPageChangeListener.onPageSelected(mSelectedItemViewModel.getSelectedPosition());
        }
        // The callback is registered only after the initial setCurrentItem, which is why
        // onPageSelected is invoked by hand above instead of by the pager.
        mViewPager.registerOnPageChangeCallback(mPageChangeListener);

        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            // Restores the due time saved in onSaveInstanceState; if that time has already passed,
            // the handler runs the slide as soon as it can.
            mNext = savedInstanceState.getLong("mNext", 0);
            if (mNext > 0L) {
                // 保存されていたスライドショーを再開
                startSlideshow(mNext);
            }
        }

        // ToolBarをDetailモードに変更
        EventBusHolder.get().post(new DrawerIconEvent(1));
    }

    @Override
    public void onDestroyView() {
        // Stopping first removes the pending slide runnable before the pager and its bindings are
        // torn down.
        stopSlideshow();
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeListener);
            mViewPager.setAdapter(null);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        // The 0 here pairs with the DrawerIconEvent(1) posted in onViewCreated; both events are
        // posted before the fragment leaves the bus.
        EventBusHolder.get().post(new DrawerIconEvent(0));
        EventBusHolder.get().post(new DetailCloseEvent());
        EventBusHolder.get().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved before stopSlideshow resets mNext to zero; with the order reversed, zero would
        // always be saved and the slideshow would not resume.
        outState.putLong("mNext", mNext);
        stopSlideshow();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_detail, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The main search action is hidden on this screen.
        menu.findItem(R.id.action_search_main).setVisible(false);

        // オプションメニュー更新時にToolBarも更新
        List<SearchResultJoin> list = mSearchResultViewModel.getSearchResults(0).getValue();
        int position = mSelectedItemViewModel.getSelectedPosition();

        // Returns early while results are not loaded, when nothing is selected (-1) or when the
        // position is past the end of the list, leaving the menu items as inflated.
        if (list == null || position == -1 || list.size() <= position) {
            return;
        }
        SearchResultJoin item = list.get(position);

        // The subtitle joins the non-empty usg, os and ity with " - ", adds a space and then the
        // cite text in angle brackets with HTML markup removed; for example, usg "A", an empty os
        // and ity "jpg" give "A - jpg <cite>".
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtil.isEmpty(item.usg)) {
            stringBuilder.append(item.usg);
        }
        if (!StringUtil.isEmpty(item.os)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" - ");
            }
            stringBuilder.append(item.os);
        }
        if (!StringUtil.isEmpty(item.ity)) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" - ");
            }
            stringBuilder.append(item.ity);
        }
        stringBuilder.append(" ");

        EventBusHolder.get().post(new ToolbarEvent(
                item.title,
                stringBuilder.toString() + "<" + Html.fromHtml(item.cite) + ">"
        ));

        // The download and GIF items follow the cached, GIF and playing flags of the selected
        // page, each read as a boolean.
        DetailViewModel.DetailStatus status = mDetailViewModel.getDetailStatus(mSelectedItemViewModel.getSelectedPosition());
        if (status.getOriginalImageCached().getValue()) {
            // 保存のメニューを隠すかどうか
            if (AppSettings.UseFloatingButton.get(getContext())) {
                menu.findItem(R.id.action_download).setVisible(false);
            } else {
                menu.findItem(R.id.action_download).setVisible(true);
            }
        } else {
            // キャッシュがなければそもそも非表示のまま
            menu.findItem(R.id.action_download).setVisible(false);
        }

        if (status.getAnimationGif().getValue()) {
            // GIFのメニューを隠すかどうか
            if (AppSettings.UseFloatingButton.get(getContext())) {
                menu.findItem(R.id.action_gif_animation).setVisible(false);
            } else {
                menu.findItem(R.id.action_gif_animation).setVisible(true);
                // 再生状態に応じてタイトルを切り替える
                if (status.getPlaying().getValue()) {
                    menu.findItem(R.id.action_gif_animation).setTitle(R.string.menu_stop);
                } else {
                    menu.findItem(R.id.action_gif_animation).setTitle(R.string.menu_play);
                }
            }
        } else {
            menu.findItem(R.id.action_gif_animation).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handled ids return true and any other id returns false, so the host can still process
        // it; each menu action targets the currently selected position.
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.action_download:
                download(mSelectedItemViewModel.getSelectedPosition());
                break;
            case R.id.action_similar_image:
                searchSimilarImage(mSelectedItemViewModel.getSelectedPosition());
                break;
            case R.id.action_other_size:
                searchOtherSize(mSelectedItemViewModel.getSelectedPosition());
                break;
            case R.id.action_related_images:
                searchRelatedImage(mSelectedItemViewModel.getSelectedPosition());
                break;
            case R.id.action_slideshow:
                AnalyticsHelper.sendEvent("slideshow", null);
                onSlideshowClick();
                break;
            case R.id.action_gif_animation:
                // GIFの停止・再生
                togglePlaying(mSelectedItemViewModel.getSelectedPosition());
                break;
            case R.id.action_brows:
                showInBrowser(mSelectedItemViewModel.getSelectedPosition());
                break;
            default:
                ret = false;
                break;
        }
        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only results from the save picker opened in performFileSearch with a confirmed choice
        // are handled.
        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // 保存先選択後に呼ばれる
            if (resultData != null) {
                // ユーザーが選択したドキュメントのURIを取得
                Uri uri = resultData.getData();

                // 同じ名前がついたファイルか、もしくはすでに中身のあるファイルには保存しない
                DocumentFile target = DocumentFile.fromSingleUri(getContext(), uri);
                // A URI ending in ")" is taken as a name the picker changed to avoid a clash, and
                // a non-zero length as an existing file with content; either case aborts the save
                // with a warning.
                if (uri.toString().endsWith(")") || target.length() > 0) {
                    MessageLib.message(getContext(), R.string.warning_already_exists, 2);

                    // 同名で作成されたファイルは削除する
                    if (uri.toString().endsWith(")")) {
                        // Only the renamed file is deleted; an existing file with content is left
                        // untouched.
                        DocumentFile file = DocumentFile.fromSingleUri(getContext(), uri);
                        file.delete();
                    }
                    return;
                }

                // セーブ処理
                SearchResultJoin resultValue = mSearchResultViewModel.getSearchResults(0).getValue().get(mSelectedItemViewModel.getSelectedPosition());
                SingleImageDownloader.download(
                        getContext(),
                        resultValue.imgUrl,
                        resultValue.imgRefUrl,
                        resultValue.ity,
                        GoogleSearchSettings.getQuery(getContext()),
                        uri);
            }
        }
    }

    // ここからイベント通知一覧
    @Subscribe
    public void onScaleEvent(ZoomImageEvent event) {
        FragmentActivity activity = getActivity();

        // 拡大されていればスクロールを禁止に
        if (event.mScale > 1.0f) {
            if (mViewPager != null) {
                // Disables swiping so panning a zoomed image does not change the page; input is
                // enabled again at scale 1.0 or below.
                mViewPager.setUserInputEnabled(false);
            }
            // Full screen is entered only when both toolbar hiding and hiding on zoom are enabled;
            // the host activity is cast to MainActivity.
            if (activity != null && AppSettings.EnableHideToolbar.get(activity)) {
                if (AppSettings.HideToolbarZoom.get(activity)) {
                    ((MainActivity)activity).fullScreen();
                }
            }
        } else {
            if (mViewPager != null) {
                mViewPager.setUserInputEnabled(true);
            }
            if (activity != null && AppSettings.EnableHideToolbar.get(activity)) {
                if (AppSettings.HideToolbarZoom.get(activity)) {
                    ((MainActivity)activity).normalScreen();
                }
            }
        }
    }

    @Subscribe
    public void onDetailTap(DetailTapEvent event) {
        FragmentActivity activity = getActivity();
        // A tap toggles full screen only when toolbar hiding is enabled.
        if (activity != null && AppSettings.EnableHideToolbar.get(activity)) {
            ((MainActivity)activity).toggleScreen();
        }
    }

    @Subscribe
    public void onPagerItemEvent(PagerItemEvent event) {
        // Events for pages other than the selected one are ignored, since the menu reflects only
        // the selected page.
        if (mSelectedItemViewModel.getSelectedPosition() != event.position) {
            return;
        }
        switch (event.type) {
            case Fail:
                // 特に処理なし
                break;
            case FileSize:
                // 特に処理なし
                break;
            case Success:
                // オプションメニューを更新
                invalidateOptionsMenu();
                break;
        }
    }

    /**
     * 詳細画面内のボタン(保存・GIFの停止・再生・エラー表示)
     */
    @Subscribe
    public void onDetailViewClick(DetailPagerAdapter.DetailViewHolder.OnViewClickEvent event) {
        // Each button carries its own page position, so the action targets that page rather than
        // reading the selected position; unmatched ids are ignored.
        switch (event.id) {
            case R.id.frame_download:
                download(event.position);
                break;
            case R.id.frame_play_toggle:
                togglePlaying(event.position);
                break;
            case R.id.frame_error_parent:
                showError(event.position);
                break;
        }
    }

    @Subscribe
    public void onInfoSelected(ExifLoadEvent event) {
    }

    // ここからロジック
    private void showInBrowser(int position) {
        // Opens the decoded imgRefUrl in another app; a missing handler or a security refusal is
        // recorded to Crashlytics and shown as a message.
        try {
            AnalyticsHelper.sendEvent("brows", null);

            SearchResultJoin resultValue = mSearchResultViewModel.getSearchResults(0).getValue().get(position);
            Uri parseUri = Uri.parse(StringUtil.decode(resultValue.imgRefUrl));
            Intent intent = new Intent(Intent.ACTION_VIEW, parseUri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            MessageLib.message(getContext(), R.string.error_activity_not_found, 2);
        } catch (SecurityException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            MessageLib.message(getContext(), R.string.error_security, 2);
        }
    }

    private void onSlideshowClick() {
        // Toggles on the persisted running flag; for example, a duration of 5 schedules the first
        // slide 5 × 1000 = 5000 ms after now.
        if (!AppSettings.SlideshowRunning.get(getContext())) {
            startSlideshow(SystemClock.uptimeMillis() + AppSettings.SlideshowDuration.get(getContext()) * 1000);
        } else {
            stopSlideshow();
        }
    }

    private void startSlideshow(long next) {
        // The running flag lives in settings, and the runnable checks it on every tick, so
        // clearing it ends the loop.
        AppSettings.SlideshowRunning.set(getContext(), true);

        mNext = next;
        // Runnableを一度作成して使い回す
        mTimer = new SlideshowRunnable();
        // postAtTime uses the uptime clock, the same clock as the SystemClock.uptimeMillis values
        // stored in mNext.
        mHandler.postAtTime(mTimer, mNext);

        invalidateOptionsMenu();
    }

    private void stopSlideshow() {
        mHandler.removeCallbacks(mTimer);
        mTimer = null;
        mNext = 0;
        // Resetting mNext to zero marks that no slideshow is scheduled.
        AppSettings.SlideshowRunning.set(getContext(), false);

        invalidateOptionsMenu();
    }

    /**
     * Each tick advances one page and schedules the next one a full duration after the tick ran.
     */
    class SlideshowRunnable implements Runnable {
        public SlideshowRunnable() {

        }

        @Override
        public void run() {
            // Fragmentがすでにない場合は終了
            if (getContext() == null) {
                return;
            }

            // 停止している場合は終了させる
            if (!AppSettings.SlideshowRunning.get(getContext())) {
                return;
            }

            // 次のページへ行くようにする
            nextPage();
            // Example: a duration of 3 at uptime 100000 sets mNext to 103000.
            mNext = SystemClock.uptimeMillis() + AppSettings.SlideshowDuration.get(getContext()) * 1000;
            mHandler.postAtTime(mTimer, mNext);
        }
    }

    // 次のページへ移動するメソッド
    // 最初のアイテムに戻る時はViewPager2のアニメーションをオフにする
    public void nextPage() {
        int next = getNextPage();

        FileTree.i(TAG, "next[" + next + "]");
        // Wrapping back to the first page jumps without animation; every other step animates.
        if (next == 0) {
            mViewPager.setCurrentItem(next, false);
        } else {
            mViewPager.setCurrentItem(next, true);
        }
    }

    /**
     * Returns the page after the selected one and wraps to 0; for example, with 10 items a
     * selection of 9 gives 10, which is >= 10, so the result is 0. Without the adapter or the
     * model it returns 0.
     */
    public int getNextPage() {
        int next = 0;
        if (mAdapter != null && mSelectedItemViewModel != null) {
            next = mSelectedItemViewModel.getSelectedPosition() + 1;
            if (next >= mAdapter.getItemCount()) {
                // 一番後ろの場合は最初に移動
                next = 0;
            }
        }
        return next;
    }

    private void download(int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // 権限をここでチェックして、ない場合はダウンロードしない
        if (!PermissionUtil.checkPermission(activity)) {
            return;
        }

        AnalyticsHelper.sendEvent("download", null);

        // There are three paths: a configured download folder URI is used directly; without one,
        // on external storage the system save picker opens and the save finishes in
        // onActivityResult; otherwise the downloader receives a null target.
        Uri uri = AppSettings.DownloadDirectoryUri.get(getContext());
        SearchResultJoin resultValue = mSearchResultViewModel.getSearchResults(0).getValue().get(position);

        if (uri != null) {
            SingleImageDownloader.download(getContext(), resultValue.imgUrl, resultValue.imgRefUrl, resultValue.ity, GoogleSearchSettings.getQuery(getContext()), uri);
        } else {
            if (StorageUtils.isFolderExternalStorage(getContext())) {
                // 外部フォルダの場合はダイアログでユーザーがセーブ場所を決定
                performFileSearch(resultValue.imgUrl);
            } else {
                SingleImageDownloader.download(getContext(), resultValue.imgUrl, resultValue.imgRefUrl, resultValue.ity, GoogleSearchSettings.getQuery(getContext()), null);
            }
        }
    }

    private void togglePlaying(int position) {
        if (getActivity() == null) {
            return;
        }
        DetailViewModel.DetailStatus status = mDetailViewModel.getDetailStatus(position);
        // Flips the playing state of that page, which is held in the detail view model.
        status.togglePlaying();
    }

    private void showError(int position) {
        if (getActivity() == null) {
            return;
        }
        DetailViewModel.DetailStatus status = mDetailViewModel.getDetailStatus(position);
        String message = status.getError().getValue();
        // Shows the page's stored error message, if there is one.
        if (message != null) {
            MessageLib.message(getContext(), message, 2);
        }
    }

    /**
     * Posts a similar-image search with whether the original is cached, the image URLs and an
     * option string, then leaves the detail screen by popping the back stack.
     */
    public void searchSimilarImage(int position) {
        if (getActivity() == null) {
            return;
        }
        SearchResultJoin resultValue = mSearchResultViewModel.getSearchResults(0).getValue().get(position);
        DetailViewModel.DetailStatus status = mDetailViewModel.getDetailStatus(position);

        EventBusHolder.get().post(new SearchSimilarImageEvent(
                status.getOriginalImageCached().getValue(),
                resultValue.imgUrl,
                resultValue.src,
                "simg:CAE"));

        FragmentUtils.popBackStackSafety(getFragmentManager());
    }

    /**
     * Same flow as searchSimilarImage, but with a different option string.
     */
    public void searchOtherSize(int position) {
        if (getActivity() == null) {
            return;
        }

        SearchResultJoin resultValue = mSearchResultViewModel.getSearchResults(0).getValue().get(position);
        DetailViewModel.DetailStatus status = mDetailViewModel.getDetailStatus(position);

        EventBusHolder.get().post(new SearchSimilarImageEvent(
                status.getOriginalImageCached().getValue(),
                resultValue.imgUrl,
                resultValue.src,
                "simg:CAQ"
        ));

        FragmentUtils.popBackStackSafety(getFragmentManager());
    }

    public void searchRelatedImage(int position) {
        if (getActivity() == null) {
            return;
        }

        // 関連画像の検索には該当する履歴IDと画像IDを渡す
        SearchResultJoin resultValue = mSearchResultViewModel.getSearchResults(0).getValue().get(position);

        EventBusHolder.get().post(SearchRelatedImageEvent.newEvent(resultValue.tbnId, resultValue.docId));
        // Leaves the detail screen after posting the search request.
        FragmentUtils.popBackStackSafety(getFragmentManager());
    }

    // フォルダ保存用のダイアログ
    public void performFileSearch(String imgUrl) {

        // ACTION_CREATE_DOCUMENT でシステムのファイル選択画面から保存先を作成する
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);

        // 画像のMIMEタイプで作成する
        intent.setType("image/*");
        // The suggested file name is derived from the image URL.
        intent.putExtra(Intent.EXTRA_TITLE, StorageUtils.createFileName(imgUrl, null));

        // The result arrives in onActivityResult under READ_REQUEST_CODE.
        startActivityForResult(intent, READ_REQUEST_CODE);
    }

    /**
     * Bus event about a page's load outcome; onPagerItemEvent acts only on Success for the
     * selected page.
     */
    public static class PagerItemEvent implements IEvent {
        public int position = 0;
        public int size = 0;
        public Type type = null;

        public PagerItemEvent(int position, Type type) {
            this.position = position;
            this.type = type;
        }

        public static enum Type {
            Success,
            Fail,
            FileSize
        }
    }

    /**
     * Created only through newEvent; onPageSelected posts it with the newly selected position.
     */
    public static final class PageChangeEvent implements IEvent {
        public int page = 0;

        private PageChangeEvent() {
        }

        public static PageChangeEvent newEvent(int page) {
            PageChangeEvent event = new PageChangeEvent();
            event.page = page;
            return event;
        }
    }
}
