/*
 * A Timber tree that sends debug, info, warn and error messages to Android's log under one fixed
 * tag. It also has static helpers that put a per-call tag into the message text.
 */
package jp.beltelor.android.img.log;

import android.content.Context;
import android.util.Log;

import timber.log.Timber;

public class FileTree extends Timber.DebugTree {
    private String mTag = null;

    public FileTree(Context context, String tag) {
        super();
        mTag = tag;
    }

    /**
     * Example: d("Net", "ok") logs the message "<Net> ok".
     */
    public static void d(String tag, String msg) {
        Timber.d("<" + tag + "> " + msg);
    }

    public static void i(String tag, String msg) {
        Timber.i("<" + tag + "> " + msg);
    }

    public static void w(String tag, String msg, Throwable ex) {
        Timber.w(ex, "<" + tag + "> " + msg);
    }

    public static void e(String tag, String msg, Throwable ex) {
        Timber.e(ex, "<" + tag + "> " + msg);
    }

    public static void e(String tag, Throwable ex) {
        Timber.e(ex, "<" + tag + ">");
    }

    /**
     * Timber's tag argument is ignored in favour of mTag, and levels other than these four, such
     * as VERBOSE or ASSERT, are dropped.
     */
    @Override
    protected void log(int level, String tag, String msg, Throwable ex) {
        if (level == Log.DEBUG) {
            Log.d(mTag, msg, ex);
        } else if (level == Log.INFO) {
            Log.i(mTag, msg, ex);
        } else if (level == Log.WARN) {
            Log.w(mTag, msg, ex);
        } else if (level == Log.ERROR) {
            Log.e(mTag, msg, ex);
        }
    }
}
