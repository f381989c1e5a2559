package jp.beltelor.android.img.app.application;

import android.app.Application;
import android.net.Uri;

import jp.beltelor.android.img.support.app.ApplicationLib;

/**
 * The application: runs the app-wide startup steps once.
 */
public class MainApplication extends Application {

    /**
     * An image shared to the app, searched by MainFragment on its next fresh start.
     */
    public static Uri sSharedUri = null;

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationLib.onCreate(this);
    }
}
