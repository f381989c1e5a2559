/*
 * Reads and writes one string under the yandex_cookie key in the app's default shared preferences.
 * It gives "[]" when nothing is stored or the context is null.
 */
package jp.beltelor.android.img.lib.pref.yandex;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class YandexSearchSettings {
    public static final String COOKIE_KEY = "yandex_cookie";

    public static String getCookie(Context context) {
        if (context != null) {
            final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            return pref.getString(COOKIE_KEY, "[]");
        }

        return "[]";
    }

    public static void setCookie(Context context, String cookieString) {
        if (context != null) {
            final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // apply() writes in the background, and a null context skips the write without any
            // error.
            pref.edit().putString(COOKIE_KEY, cookieString).apply();
        }
    }
}
