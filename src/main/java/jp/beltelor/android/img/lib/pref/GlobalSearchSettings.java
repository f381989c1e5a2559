/*
 * Reads and writes search preferences kept in the app's default SharedPreferences. serverUrl
 * rewrites a request URL so its scheme and host come from the search_server preference, keeping
 * the path and query. The nested SearchEngine enum stores the chosen engine as an int id under its
 * own key and converts engines to and from menu item ids and display string ids.
 */
package jp.beltelor.android.img.lib.pref;

import android.content.Context;
import android.preference.PreferenceManager;

import jp.beltelor.android.img.R;

public class GlobalSearchSettings {
    private GlobalSearchSettings() {
    }

    /**
     * Default-preferences key: base URL of a local stand-in search server, e.g.
     * "http://127.0.0.1:8765". Unset (the default) keeps the real search hosts.
     */
    public static final String SEARCH_SERVER_KEY = "search_server";

    /**
     * Returns url with its scheme and host replaced by the search_server setting, or url itself
     * when that setting is unset or empty.
     */
    public static String serverUrl(Context context, String url) {
        // A null context skips the preference lookup, so url comes back unchanged.
        String base = context == null ? null : PreferenceManager.getDefaultSharedPreferences(context).getString(SEARCH_SERVER_KEY, null);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        // The pattern matches only a leading scheme, "://" and the authority up to the first /, ?
        // or #, and that prefix is what gets swapped. Trailing slashes are cut from base first so
        // joining it to the url's own leading slash gives no double slash. quoteReplacement keeps
        // any $ or \ in base literal. Example: base ending ":8765/" with a url whose path is
        // "/search?q=cat" gives the base without its slash plus "/search?q=cat". A url with no
        // scheme prefix does not match and is returned as is.
        return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", java.util.regex.Matcher.quoteReplacement(base.replaceFirst("/+$", "")));
    }

    /**
     * Each constant pairs the int id stored in preferences with a class name string that getName
     * returns.
     */
    public enum SearchEngine {
        GOOGLE(0, "jp.beltelor.android.img.models.loader.GoogleImageSearchExLoader"),
        BING(1, "jp.beltelor.android.img.models.loader.BingImageSearchLoader"),
        YANDEX(2, "jp.beltelor.android.img.models.loader.GoogleImageSearchLegacyLoader");


        private SearchEngine(int id, String name) {
            mId = id;
            mName = name;
        }

        private int mId = 0;
        private String mName = null;

        public int getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        /**
         * Inverse of getId for ids 0 to 2. Any other id yields null, not GOOGLE.
         */
        public static SearchEngine create(int id) {
            switch (id) {
                case 0:
                    return GOOGLE;
                case 1:
                    return BING;
                case 2:
                    return YANDEX;
                default:
                    break;
            }
            return null;
        }

        /**
         * GOOGLE's id is the default when nothing is stored. A stored id outside 0 to 2 makes
         * create return null, so callers can get null here.
         */
        public static SearchEngine get(Context context) {
            if (context != null) {
                return create(PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY, GOOGLE.getId()));
            }
            return GOOGLE;
        }

        /**
         * apply writes asynchronously. A null searchEngine throws NullPointerException from getId.
         */
        public static void set(Context context, SearchEngine searchEngine) {
            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY, searchEngine.getId()).apply();
            }
        }

        public static final String KEY = "search_engine";

        public static int getMenuId(SearchEngine engine) {
            int resId = R.id.search_engine_google;
            switch (engine) {
                case GOOGLE:
                    resId = R.id.search_engine_google;
                    break;
                case BING:
                    resId = R.id.search_engine_bing;
                    break;
                case YANDEX:
                    resId = R.id.search_engine_yandex;
                    break;
            }
            return resId;
        }

        public static int getStringResId(SearchEngine engine) {
            int resId = R.string.search_engine_google;
            switch (engine) {
                case GOOGLE:
                    resId = R.string.search_engine_google;
                    break;
                case BING:
                    resId = R.string.search_engine_bing;
                    break;
                case YANDEX:
                    resId = R.string.search_engine_yandex;
                    break;
            }
            return resId;
        }

        /**
         * Inverse of getMenuId. Any id without a case gives GOOGLE.
         */
        public static SearchEngine getSearchEngine(int id) {
            SearchEngine engine = GOOGLE;
            switch (id) {
                case R.id.search_engine_google:
                    engine = SearchEngine.GOOGLE;
                    break;
                case R.id.search_engine_bing:
                    engine = SearchEngine.BING;
                    break;
                case R.id.search_engine_yandex:
                    engine = SearchEngine.YANDEX;
                    break;
            }
            return engine;
        }
    }
}
