/*
 * Shows one search result image as a page. The item's fields travel in the fragment arguments, are
 * read back when the view is created, and drive a PagerItemView, the toolbar text and the menu. It
 * listens on the shared Otto bus while its view exists and reacts only to PagerItemEvents for its
 * own position: success refreshes the menu, failure shows the error button, and a reported file
 * size is stored and shown. Menu entries and floating buttons offer play/stop, download, search
 * and browser actions. A download with no saved directory may go through a create-document picker
 * whose result arrives in onActivityResult.
 */
package jp.beltelor.android.img.app.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.BaseFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.activities.MainActivity;
import jp.beltelor.android.img.common.events.ToolbarEvent;
import jp.beltelor.android.img.lib.app.MessageLib;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;
import jp.beltelor.android.img.lib.provider.ImageDataProviderUtil;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.data.ImageData;
import jp.beltelor.android.img.models.loader.ExifLoader;
import jp.beltelor.android.img.models.loader.SingleImageDownloader;
import jp.beltelor.android.img.support.analytics.AnalyticsHelper;
import jp.beltelor.android.img.utils.ActivityUtil;
import jp.beltelor.android.img.utils.FragmentUtils;
import jp.beltelor.android.img.utils.PermissionUtil;
import jp.beltelor.android.img.utils.StorageUtils;
import jp.beltelor.android.img.views.PagerItemView;

public class PagerItemFragment extends BaseFragment {

    private static final String TAG = PagerItemFragment.class.getSimpleName();

    /**
     * Marks the create-document request so onActivityResult handles only that result.
     */
    private static final int READ_REQUEST_CODE = 2;

    /**
     * Argument keys prefixed with the class name; newInstance writes each one and onCreateView
     * reads each one back.
     */
    public static final String KEY_POSITION = PagerItemFragment.class.getName() + ".position";
    public static final String KEY_ID = PagerItemFragment.class.getName() + ".id";
    public static final String KEY_SRC = PagerItemFragment.class.getName() + ".src";
    public static final String KEY_IMG_URL = PagerItemFragment.class.getName() + ".img.url";
    public static final String KEY_IMG_REF_URL = PagerItemFragment.class.getName() + ".img.ref.url";
    public static final String KEY_ITY = PagerItemFragment.class.getName() + ".ity";
    public static final String KEY_USG = PagerItemFragment.class.getName() + ".usg";
    public static final String KEY_OS = PagerItemFragment.class.getName() + ".os";
    public static final String KEY_TITLE = PagerItemFragment.class.getName() + ".title";
    public static final String KEY_CITE = PagerItemFragment.class.getName() + ".cite";
    public static final String KEY_HASH = PagerItemFragment.class.getName() + ".hash";
    public static final String KEY_H = PagerItemFragment.class.getName() + ".h";
    public static final String KEY_W = PagerItemFragment.class.getName() + ".w";

    /**
     * Set in onCreateView and nulled in onDestroyView. The search methods check for null, while
     * the menu and click handlers assume the view exists.
     */
    private PagerItemView mView = null;

    /**
     * Filled by ButterKnife.bind and set back to null by unbind; they are package-visible so the
     * binding class can assign them.
     */
    @BindView(R.id.frame_download) View mFloatDownload = null;
    @BindView(R.id.frame_play_toggle) View mFloatPlay = null;
    @BindView(R.id.frame_error_parent) View mFloatError = null;

    private Unbinder unbinder = null;

    /**
     * Copies of the arguments, loaded in onCreateView; mOs is later replaced with the formatted
     * size in onSizeChanged.
     */
    private long mId = 0;
    private int mPosition = 0;
    private String mSrc = null;
    private String mImgUrl = null;
    private String mImgRefUrl = null;
    private String mIty = null;
    private String mUsg = null;
    private String mOs = null;
    private String mTitle = null;
    private String mCite = null;
    private String mHash = null;
    private int mH = 0;
    private int mW = 0;


    /**
     * Copies every ImageData field into the arguments so the fragment can be rebuilt from its
     * arguments alone. position is what ties bus events to this page.
     */
    public static Fragment newInstance(int position, ImageData item) {
        Fragment f = new PagerItemFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_POSITION, position);
        b.putLong(KEY_ID, item.id);
        b.putString(KEY_SRC, item.src);
        b.putString(KEY_IMG_URL, item.imgurl);
        b.putString(KEY_IMG_REF_URL, item.imgrefurl);
        b.putString(KEY_ITY, item.ity);
        b.putString(KEY_USG, item.usg);
        b.putString(KEY_OS, item.os);
        b.putString(KEY_TITLE, item.title);
        b.putString(KEY_CITE, item.cite);
        b.putString(KEY_HASH, item.hash);
        b.putInt(KEY_H, item.h);
        b.putInt(KEY_W, item.w);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are expected to come from newInstance; a fragment created any other way has
        // none, and this read fails.
        Bundle b = getArguments();
        mId = b.getLong(KEY_ID);
        mPosition = b.getInt(KEY_POSITION);
        mSrc = b.getString(KEY_SRC);
        mImgUrl = b.getString(KEY_IMG_URL);
        mImgRefUrl = b.getString(KEY_IMG_REF_URL);
        mIty = b.getString(KEY_ITY);
        mUsg = b.getString(KEY_USG);
        mOs = b.getString(KEY_OS);
        mTitle = b.getString(KEY_TITLE);
        mCite = b.getString(KEY_CITE);
        mHash = b.getString(KEY_HASH);
        mH = b.getInt(KEY_H);
        mW = b.getInt(KEY_W);

        // The hide-toolbar setting picks the layout; both layouts must have a PagerItemView at the
        // root for the cast to succeed.
        if (AppSettings.EnableHideToolbar.get(container.getContext())) {
            mView = (PagerItemView) inflater.inflate(R.layout.fragment_pager_item_fullscreen, container, false);
        } else {
            mView = (PagerItemView) inflater.inflate(R.layout.fragment_pager_item, container, false);
        }

        // Paired with the unregister in onDestroyView; Otto throws when an object is registered
        // twice or unregistered without being registered.
        EventBusHolder.get().register(this);

        mView.initialize(mPosition, mSrc, mImgUrl, mImgRefUrl, mHash, mH, mW);

        // Binding runs after inflation; the Unbinder is kept so onDestroyView can clear the view
        // fields and listeners.
        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing extra is saved, because every field is rebuilt from the arguments.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in order: the page view first, then the bindings, then the bus, then the
        // view reference.
        if (mView != null) {
            mView.onDestroyView();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        EventBusHolder.get().unregister(this);

        mView = null;

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_detail, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Builds the subtitle from the non-empty usg, os and ity parts joined by " - ". For
        // example "600x400", "52KB" and "jpg" with cite "site" give "600x400 - 52KB - jpg <site>".
        StringBuilder builder = new StringBuilder();
        if (!StringUtil.isEmpty(mUsg)) {
            builder.append(mUsg);
        }

        if (!StringUtil.isEmpty(mOs)) {
            if (builder.length() > 0) {
                builder.append(" - ");
            }
            builder.append(mOs);
        }

        if (!StringUtil.isEmpty(mIty)) {
            if (builder.length() > 0) {
                builder.append(" - ");
            }
            builder.append(mIty);
        }

        // The space is always added, so when all three parts are empty the subtitle is just "
        // <site>".
        builder.append(" ");

        ToolbarEvent toolbarEvent = new ToolbarEvent(mTitle, builder.toString() + "<" + Html.fromHtml(mCite) + ">");
        EventBusHolder.get().post(toolbarEvent);

        if (mView.isLargeImageVisible()) {
            // EXIFは表示中のみ
            menu.findItem(R.id.action_info).setVisible(true);
        } else {
            menu.findItem(R.id.action_info).setVisible(false);
        }

        // For a GIF, play/stop is offered either as the floating button or as the menu item, never
        // both, and the menu title follows the playing state.
        if (mView.isAnimationGif()) {
            if (AppSettings.UseFloatingButton.get(getContext())) {
                mFloatPlay.setVisibility(View.VISIBLE);
                menu.findItem(R.id.action_gif_animation).setVisible(false);
            } else {
                mFloatPlay.setVisibility(View.INVISIBLE);
                menu.findItem(R.id.action_gif_animation).setVisible(true);
                if (mView.isPlaying()) {
                    menu.findItem(R.id.action_gif_animation).setTitle(R.string.menu_stop);
                } else {
                    menu.findItem(R.id.action_gif_animation).setTitle(R.string.menu_play);
                }
            }
        } else {
            mFloatPlay.setVisibility(View.INVISIBLE);
            menu.findItem(R.id.action_gif_animation).setVisible(false);
        }

        if (mView.isLargeImageVisible()) {
            if (AppSettings.UseFloatingButton.get(getContext())) {
                mFloatDownload.setVisibility(View.VISIBLE);
                menu.findItem(R.id.action_download).setVisible(false);
            } else {
                mFloatDownload.setVisibility(View.INVISIBLE);
                menu.findItem(R.id.action_download).setVisible(true);
            }
        } else {
            mFloatDownload.setVisibility(View.INVISIBLE);
            menu.findItem(R.id.action_download).setVisible(false);
        }

        // While a slideshow runs, the play and download controls are hidden whatever the branches
        // above decided.
        if (AppSettings.SlideshowRunning.get(getContext())) {
            mFloatPlay.setVisibility(View.INVISIBLE);
            menu.findItem(R.id.action_gif_animation).setVisible(false);
            mFloatDownload.setVisibility(View.INVISIBLE);
            menu.findItem(R.id.action_download).setVisible(false);
            menu.findItem(R.id.action_slideshow).setTitle(R.string.menu_slideshow_stop);
        } else {
            menu.findItem(R.id.action_slideshow).setTitle(R.string.menu_slideshow);
        }

        int direction = AppSettings.FloatingButtonDirection.get(getContext());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFloatDownload.getLayoutParams();
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) mFloatError.getLayoutParams();
        // Direction 0 puts the download and error buttons at bottom-right and any other value puts
        // them at bottom-left; the play button is not moved.
        if (direction == 0) {
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            params2.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        } else {
            params.gravity = Gravity.LEFT | Gravity.BOTTOM;
            params2.gravity = Gravity.LEFT | Gravity.BOTTOM;
        }
        mFloatDownload.setLayoutParams(params);
        mFloatError.setLayoutParams(params2);

        // Ends with the info item hidden whatever the earlier branch set.
        menu.findItem(R.id.action_info).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returns true for the handled ids and false for any other, such as the slideshow item,
        // leaving those to other handlers.
        switch (id) {
            case R.id.action_other_size:
                searchOtherSize();
                return true;
            case R.id.action_similar_image:
                searchSimilarImage();
                return true;
            case R.id.action_download:
                download();
                return true;
            case R.id.action_brows:
                showInBrowser();
                return true;
            case R.id.action_info:
                info();
                return true;
            case R.id.action_gif_animation:
                onPlayClick();
                return true;
        }

        return false;
    }

    @OnClick(R.id.frame_play_toggle)
    public void onPlayClick() {
        ActivityUtil.delay();
        mView.toggle();
        // Rebuilds the menu so the play/stop title matches the new state; the menu item also
        // reaches this method.
        invalidateOptionsMenu();
    }

    @OnClick(R.id.frame_download)
    public void onDownloadClick(View view) {
        ActivityUtil.delay();
        download();
    }

    @OnClick(R.id.frame_error_parent)
    public void onErrorClick(View view) {
        ActivityUtil.delay();
        String error = mView.getError();
        // A null error means there is nothing to report, so the tap shows no message.
        if (error != null) {
            MessageLib.message(getContext(), error, 2);
        }
    }

    public void searchSimilarImage() {
        AnalyticsHelper.sendEvent("similar", null);

        if (mView != null) {
            mView.searchSimilarImage();
        }

        // After starting the search, pops the parent fragment's back stack; this needs a parent
        // fragment.
        FragmentUtils.popBackStackSafety(getParentFragment().getFragmentManager());
    }

    public void searchOtherSize() {
        AnalyticsHelper.sendEvent("other_size", null);

        if (mView != null) {
            mView.searchOtherSize();
        }

        FragmentUtils.popBackStackSafety(getParentFragment().getFragmentManager());
    }

    @Subscribe
    public void onPagerItemEvent(PagerItemView.PagerItemEvent event) {
        // Every registered page receives every PagerItemEvent, so events for other positions are
        // ignored.
        if (mPosition != event.position) {
            return;
        }

        switch (event.type) {
            case Success:
                onSuccess();
                break;
            case Fail:
                onFail();
                break;
            case FileSize:
                onSizeChanged(mId, event.size);
                break;
        }
    }

    private void showInBrowser() {
        try {
            AnalyticsHelper.sendEvent("brows", null);
            // The reference URL is decoded before parsing. A missing browser or a
            // SecurityException is logged to Crashlytics and shown to the user.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtil.decode(mImgRefUrl)));
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            MessageLib.message(getContext(), R.string.error_activity_not_found, 2);
        } catch (SecurityException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            MessageLib.message(getContext(), R.string.error_security, 2);
        }
    }

    private void download() {
        FragmentActivity activity = getActivity();
        // Does nothing when detached, or when the permission check fails.
        if (activity == null) {
            return;
        }

        if (PermissionUtil.checkPermission(activity)) {
            AnalyticsHelper.sendEvent("download", null);

            // A saved directory URI wins. Otherwise the external-storage setting chooses between
            // the create-document picker and a download with a null target. After each direct
            // download the MainActivity broadcast is sent.
            Uri uri = AppSettings.DownloadDirectoryUri.get(getContext());
            if (uri != null) {
                SingleImageDownloader.download(getContext(), mImgUrl, mImgRefUrl, mIty, GoogleSearchSettings.getQuery(getContext()), uri);
                MainActivity.sendBroadcast(getContext());
            } else {
                if (StorageUtils.isFolderExternalStorage(getContext())) {
                    performFileSearch(mImgUrl);
                } else {
                    SingleImageDownloader.download(getContext(), mImgUrl, mImgRefUrl, mIty, GoogleSearchSettings.getQuery(getContext()), null);
                    MainActivity.sendBroadcast(getContext());
                }
            }
        }
    }

    private void info() {
        // Runs the EXIF loader on the decoded image URL.
        new ExifLoader().execute(StringUtil.decode(mImgUrl));
    }

    private void onSuccess() {
        invalidateOptionsMenu();
    }

    private void onFail() {
        // Shows the error button; a tap on it then shows the view's error text.
        if (mFloatError != null) {
            mFloatError.setVisibility(View.VISIBLE);
        }
    }

    private void onSizeChanged(final long id, final int size) {
        // Formatting and the provider update run off the UI thread; it stops if the fragment is no
        // longer attached (context null).
        new Thread(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                if (context != null) {
                    String os = StringUtil.sizeToString(size);
                    ImageDataProviderUtil.updateFileSize(context, id, os);
                    mOs = os;

                    Activity activity = getActivity();
                    if (activity != null) {
                        // The menu is rebuilt on the UI thread so the subtitle picks up the new
                        // mOs.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                invalidateOptionsMenu();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    public void performFileSearch(String url) {
        // Opens the create-document picker with a suggested file name; the chosen URI comes back
        // with READ_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TITLE, StorageUtils.createFileName(url, null));
        startActivityForResult(intent, READ_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                Uri uri = resultData.getData();
                DocumentFile documentFile = DocumentFile.fromSingleUri(getContext(), uri);
                // The download goes ahead only for an empty document whose URI does not end in
                // ")". Anything else counts as an existing file: the user is warned, and a
                // document ending in ")" is deleted.
                if (!uri.toString().endsWith(")") && documentFile.length() <= 0) {
                    SingleImageDownloader.download(getContext(), mImgUrl, mImgRefUrl, mIty, GoogleSearchSettings.getQuery(getContext()), uri);
                    MainActivity.sendBroadcast(getContext());
                } else {
                    MessageLib.message(getContext(), R.string.warning_already_exists, 2);
                    if (uri.toString().endsWith(")")) {
                        DocumentFile.fromSingleUri(getContext(), uri).delete();
                    }
                }
            }
        }
    }


}
