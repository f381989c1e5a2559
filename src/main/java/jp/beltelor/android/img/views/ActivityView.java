/*
 * A drawer-layout root that wraps the app's screen and gives the host simple control over its
 * start-side navigation drawer. After inflation it finds the navigation view and that view's first
 * header. Collapsing and search-settings refreshes are passed on to that header, and the drawer
 * can be locked or unlocked and closed on back press.
 */
package jp.beltelor.android.img.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import jp.beltelor.android.img.R;

/**
 * アプリケーション全体を覆うViewGroup
 */
public class ActivityView extends DrawerLayout {

    NavigationView mNavigationView = null;
    NavigationDrawerView mNavigationDrawerView = null;

    public ActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        // Header index 0 must be a NavigationDrawerView, or the cast throws. Until this runs the
        // field is null, so collapseAll and onSearchSettingsUpdate need inflation to have
        // finished.
        mNavigationDrawerView = (NavigationDrawerView) mNavigationView.getHeaderView(0);
    }

    public void collapseAll() {
        mNavigationDrawerView.hideAll();
    }

    public void onSearchSettingsUpdate() {
        mNavigationDrawerView.update();
    }

    public void setNavDrawerEnabled(boolean enabled) {
        if (enabled) {
            setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            // Disabling locks the drawer closed, so the user cannot swipe it open.
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public boolean onBackPressed() {
        // Returns true when the open drawer was closed, meaning the back press was used up; false
        // lets the caller handle back itself.
        if (isDrawerOpen(GravityCompat.START)) {
            closeDrawer(GravityCompat.START);
            return true;
        } else {
            return false;
        }
    }

}
