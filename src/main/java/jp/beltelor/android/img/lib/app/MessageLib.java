package jp.beltelor.android.img.lib.app;

import android.content.Context;
import android.widget.Toast;

import jp.beltelor.android.img.lib.pref.AppSettings;

/**
 * Shows the app's short messages as toasts. Nothing is shown while the "prevent toast" setting
 * (AppSettings.PreventToast) is on.
 */
public class MessageLib {

	private MessageLib() {
	}

	/**
	 * @param duration passed to Toast as is; Toast.LENGTH_LONG shows the long form, any other
	 *                 value the short one
	 */
	public static void message(Context context, int resId, int duration) {
		message(context, context.getString(resId), duration);
	}

	public static void message(Context context, String message, int duration) {
		if (AppSettings.PreventToast.get(context)) {
			return;
		}
		Toast.makeText(context, message, duration).show();
	}
}
