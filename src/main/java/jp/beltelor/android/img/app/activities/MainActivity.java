/*
 * Sets the theme, builds the toolbar with its drawer toggle and a search box, and on a fresh start
 * adds MainFragment. Fragments drive the activity through bus events: toolbar titles, the drawer
 * icon, full screen, recreation, a new search, picking a folder, download messages and opening the
 * settings overlays. It registers with the bus and the preference listener at the end of onCreate
 * and unregisters both in onDestroy. The settings overlays go on the back stack, which back
 * presses pop before MainFragment gets its turn.
 */
package jp.beltelor.android.img.app.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Subscribe;

import java.io.File;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.fragments.AppSettingsFragment;
import jp.beltelor.android.img.app.fragments.MainFragment;
import jp.beltelor.android.img.app.fragments.OtherSettingsFragment;
import jp.beltelor.android.img.app.fragments.SearcherFragment;
import jp.beltelor.android.img.common.events.DetailOpenEvent;
import jp.beltelor.android.img.common.events.DrawerIconEvent;
import jp.beltelor.android.img.common.events.OpenDocumentEvent;
import jp.beltelor.android.img.common.events.ReSearchEvent;
import jp.beltelor.android.img.common.events.RecreateEvent;
import jp.beltelor.android.img.common.events.SingleDownloadEvent;
import jp.beltelor.android.img.common.events.ToolbarEvent;
import jp.beltelor.android.img.common.events.ViewClickEvent;
import jp.beltelor.android.img.lib.app.MessageLib;
import jp.beltelor.android.img.lib.cache.CacheLib;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.rate.AppRateLib;
import jp.beltelor.android.img.models.room.SearchHistoryUtil;
import jp.beltelor.android.img.utils.ActivityUtil;
import jp.beltelor.android.img.utils.FragmentUtils;
import jp.beltelor.android.img.views.ActivityView;

/**
 * Hosts MainFragment and its overlays in the drawer layout, and handles the bus events that no
 * fragment handles.
 */
public class MainActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Ties the folder picker's answer in onActivityResult to the request made in
     * onOpenDocumentEvent.
     */
    private static final int OPEN_DOCUMENT_TREE_REQUEST_CODE = 4001;

    private ActivityView mActivityView = null;
    private ActionBarDrawerToggle mDrawerToggle = null;

    /**
     * Asks the media scanner to pick up the files saved in the download folder.
     */
    public static void sendBroadcast(Context context) {
        String directory = AppSettings.DownloadDirectory.get(context);
        // Nothing is broadcast when no download directory is stored.
        if (context != null && directory != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(directory))));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the inflated layout uses it.
        if (AppSettings.Theme.isDarkTheme(this)) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Light);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mActivityView = findViewById(R.id.drawer_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The search box is set once here but stays hidden until updateSearchView turns on the
        // custom view.
        actionBar.setCustomView(new SearchView(actionBar.getThemedContext()));
        mDrawerToggle = new ActionBarDrawerToggle(this, mActivityView, toolbar, R.string.app_name, R.string.app_name);
        // While DrawerIconEvent has switched the drawer icon off, the toolbar shows an arrow, and
        // tapping it acts like the back key.
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mActivityView.addDrawerListener(mDrawerToggle);
        // Matches the toolbar icon to the drawer's current open or closed state.
        mDrawerToggle.syncState();

        // The search box replaces the title while the search overlay is open.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateSearchView();
            }
        });

        // After a recreation the FragmentManager restores MainFragment itself, so adding it again
        // would make a second copy; the rate dialog is also offered only on a fresh start.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), R.id.main_content, MainFragment.newInstance(), MainFragment.TAG, false);
            AppRateLib.showRateDialogIfMeetsConditions(this);
        }
        // The back stack listener fires only on later changes, so a SearcherFragment restored with
        // the activity needs this first call to show the search box.
        updateSearchView();
        // Registration comes after the views and the toggle exist, because the handlers use both.
        EventBusHolder.get().register(this);
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        EventBusHolder.get().unregister(this);
        // The cache and history are cleared only when the user really leaves, not when the
        // activity is rebuilt for a configuration change.
        if (isFinishing() && !isChangingConfigurations()) {
            if (AppSettings.ClearCacheOnExit.get(this)) {
                CacheLib.clearDiskCache(this);
            }
            if (AppSettings.ClearHistoryOnExit.get(this)) {
                SearchHistoryUtil.deleteSearchHistory();
            }
        }
        super.onDestroy();
    }

    private void updateSearchView() {
        ActionBar actionBar = getSupportActionBar();
        // The search box shows, and the title hides, exactly while a fragment tagged
        // SearcherFragment.TAG is in the manager.
        boolean searching = getSupportFragmentManager().findFragmentByTag(SearcherFragment.TAG) != null;
        actionBar.setDisplayShowCustomEnabled(searching);
        actionBar.setDisplayShowTitleEnabled(!searching);
    }

    private MainFragment getMainFragment() {
        // Null until MainFragment has been added, so callers check before using it.
        return (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
    }

    public void fullScreen() {
        ActivityUtil.fullScreen(this);
    }

    public void normalScreen() {
        ActivityUtil.normalScreen(this);
    }

    public void toggleScreen() {
        ActivityUtil.toggleScreen(this);
    }

    /**
     * The drawer closes first, then an overlay is popped, then selection mode or a similar or
     * related search is left; only then the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (mActivityView.onBackPressed()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentUtils.popBackStackSafety(getSupportFragmentManager());
            return;
        }
        MainFragment fragment = getMainFragment();
        if (fragment != null && fragment.onBackPress()) {
            return;
        }
        if (ActivityUtil.checkBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The drawer's rows only store their values; the drawer is redrawn here.
        mActivityView.onSearchSettingsUpdate();
    }

    @Subscribe
    public void onToolbarEvent(ToolbarEvent event) {
        ActionBar actionBar = getSupportActionBar();
        // An event with neither a title nor a subtitle asks to leave full screen and keeps the
        // current title.
        if (event.title == null && event.subTitle == null) {
            ActivityUtil.normalScreen(this, true);
            return;
        }
        actionBar.setTitle(event.title);
        actionBar.setSubtitle(event.subTitle);
    }

    @Subscribe
    public void onDrawerIconEvent(DrawerIconEvent event) {
        // Position 0 brings back the drawer icon and the drawer; any other value shows the arrow
        // and disables the drawer. OtherSettingsFragment, for example, posts 1 on resume and 0
        // when its view is destroyed.
        boolean drawer = event.position == 0;
        mDrawerToggle.setDrawerIndicatorEnabled(drawer);
        // Enabled in both cases, so the toggle's icon or the arrow is always shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivityView.setNavDrawerEnabled(drawer);
        if (drawer) {
            // Only needed when the drawer icon comes back, so it matches the drawer's state again.
            mDrawerToggle.syncState();
        }
    }

    @Subscribe
    public void onDetailOpenEvent(DetailOpenEvent event) {
        // Opening a detail page goes full screen only when both the hide and the auto-hide
        // settings are on.
        if (AppSettings.EnableHideToolbar.get(this) && AppSettings.AutoHideToolbar.get(this)) {
            fullScreen();
        }
    }

    @Subscribe
    public void onRecreateEvent(RecreateEvent event) {
        // Recreating runs onCreate again, so a changed theme takes effect; the saved state then
        // stops MainFragment from being added a second time.
        recreate();
    }

    @Subscribe
    public void onReSearchEvent(ReSearchEvent event) {
        // The drawer is refreshed first so it shows the new settings; the search itself is skipped
        // when MainFragment is not present.
        mActivityView.onSearchSettingsUpdate();
        MainFragment fragment = getMainFragment();
        if (fragment != null) {
            fragment.prepareSearch(true);
        }
    }

    @Subscribe
    public void onOpenDocumentEvent(OpenDocumentEvent event) {
        try {
            // The chosen folder comes back through onActivityResult with this request code.
            startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), OPEN_DOCUMENT_TREE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            MessageLib.message(this, R.string.error_activity_not_found, 2);
        }
    }

    @Subscribe
    public void onSingleDownloadEvent(SingleDownloadEvent event) {
        // The already-exists error is checked first; an event with no error and no file name shows
        // nothing.
        if (event.errorCode == SingleDownloadEvent.ERROR_CODE_ALREADY_EXISTS) {
            MessageLib.message(this, R.string.warning_already_exists, 2);
        } else if (event.fileName != null) {
            MessageLib.message(this, getString(R.string.message_finish_download) + "\n" + event.fileName, 2);
        }
    }

    @Subscribe
    public void onViewClickEvent(ViewClickEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        // Each overlay is added at most once: a second tap finds it by tag and adds nothing. It
        // goes on the back stack, so the back key removes it.
        if (event.id == R.id.navigation_drawer_setting) {
            mActivityView.closeDrawers();
            if (manager.findFragmentByTag(AppSettingsFragment.TAG) == null) {
                FragmentUtils.add(manager, R.id.content, AppSettingsFragment.newInstance(), AppSettingsFragment.TAG, true);
            }
        } else if (event.id == R.id.navigation_drawer_other) {
            mActivityView.closeDrawers();
            if (manager.findFragmentByTag(OtherSettingsFragment.TAG) == null) {
                FragmentUtils.add(manager, R.id.content, OtherSettingsFragment.newInstance(), OtherSettingsFragment.TAG, true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request or an empty answer leaves the settings unchanged.
        if (requestCode == OPEN_DOCUMENT_TREE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // Taking the persistable permission keeps read and write access to the folder after
            // the app restarts; without it the stored uri would stop working.
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            AppSettings.DownloadDirectoryUri.set(this, uri);
            // Marks the stored uri, not a file path, as the download directory in use.
            AppSettings.DownloadDirectoryType.set(this, AppSettings.DownloadDirectoryTypeImpl.DOWNLOAD_DIRECTORY_TYPE_OTHER);
        }
    }
}
