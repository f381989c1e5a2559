/*
 * A Timber debug tree that writes debug, info, warn and error records to android.util.Log under
 * the single tag given to its constructor; verbose and assert records are dropped. The static
 * helpers prefix each message with the caller's tag in angle brackets and hand it to Timber, so
 * that tag appears in the message text while log ignores Timber's own tag.
 */
package jp.beltelor.android.img.lib.log;

import android.util.Log;

import timber.log.Timber;

public class FileTree extends Timber.DebugTree {

	private String mTag = null;

	public FileTree(String tag) {
		mTag = tag;
	}

	public static void d(String tag, String message) {
		Timber.d("<" + tag + "> " + message);
	}

	public static void i(String tag, String message) {
		Timber.i("<" + tag + "> " + message);
	}

	public static void w(String tag, String message, Throwable throwable) {
		Timber.w(throwable, "<" + tag + "> " + message);
	}

	public static void e(String tag, String message, Throwable throwable) {
		Timber.e(throwable, "<" + tag + "> " + message);
	}

	public static void e(String tag, Throwable throwable) {
		Timber.e(throwable, "<" + tag + ">");
	}

	@Override
	protected void log(int priority, String tag, String message, Throwable t) {
		if (priority == Log.DEBUG) {
			Log.d(mTag, message, t);
		} else if (priority == Log.INFO) {
			Log.i(mTag, message, t);
		} else if (priority == Log.WARN) {
			Log.w(mTag, message, t);
		} else if (priority == Log.ERROR) {
			Log.e(mTag, message, t);
		}
	}
}
