/*
 * Persists and maps Bing image search options: a cookie string, plus one enum per filter in which
 * each constant pairs a stored int id with a query fragment returned by getQuery. Values live in
 * the app's default SharedPreferences under each enum's KEY. A get reads the int back and turns it
 * into a constant with create, and a set writes the constant's id with apply, so both sides depend
 * on the same id numbering. SafeSearch and Color also map constants to and from menu item ids and
 * to string resources. Each read and write shown here treats a null Context as no storage: reads
 * return the default and writes do nothing.
 */
package jp.beltelor.android.img.lib.pref.bing;

import android.content.Context;
import android.preference.PreferenceManager;

import jp.beltelor.android.img.R;

/**
 * Static holder whose cookie lives in the same default preference file as every enum's KEY, so
 * those key strings have to stay distinct from each other.
 */
public class BingSearchSettings {

    /**
     * Preference key for the cookie text; the text is stored exactly as passed to setCookie and is
     * not parsed here.
     */
    public static final String COOKIE_KEY = "bing_cookie";

    /**
     * Private so no instance can be made; everything is reached statically.
     */
    private BingSearchSettings() {
        super();
    }

    /**
     * Returns the saved cookie text, or "[]" both when nothing was saved and when context is null,
     * so callers cannot tell those two cases apart.
     */
    public static String getCookie(Context context) {
        if (context != null) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(
                    COOKIE_KEY, "[]");
        } else {
            return "[]";
        }
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * getCookie right after this call already sees the new text. Passing null for cookieString
     * removes the entry, and the next read gives "[]". A null context drops the write silently.
     */
    public static void setCookie(Context context, String cookieString) {
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(
                    COOKIE_KEY, cookieString).apply();
        }
    }

    /**
     * Safe search level: the id is the value persisted under KEY, and the query is the text
     * getQuery hands out for that level.
     */
    public enum SafeSearch {

        /**
         * Ids 0, 1 and 2 are what gets persisted, so renumbering them changes what earlier saved
         * settings read back as.
         */
        Off(0, "ADLT=OFF"), Moderate(1, "ADLT=DEMOTE"), Strict(2, "ADLT=STRICT");

        public static final String KEY = "bing_safe_search";

        private int mId = 0;
        private String mQuery = null;

        private SafeSearch(int id, String query) {
            mId = id;
            mQuery = query;
        }

        public int getId() {
            return mId;
        }

        public String getQuery() {
            return mQuery;
        }

        /**
         * Turns a stored id back into a level. Any id other than 0, 1 or 2 matches no case and
         * keeps the preset Off; for example, create(5) gives Off.
         */
        public static SafeSearch create(int id) {
            SafeSearch t = SafeSearch.Off;
            switch (id) {
                case 0:
                    t = SafeSearch.Off;
                    break;
                case 1:
                    t = SafeSearch.Moderate;
                    break;
                case 2:
                    t = SafeSearch.Strict;
                    break;
            }
            return t;
        }

        /**
         * Reads the saved id with Off's id (0) as the default. With nothing saved, getInt returns
         * 0 and create(0) gives Off, and a null context also gives Off.
         */
        public static SafeSearch get(Context context) {
            if (context != null) {
                int id = PreferenceManager.getDefaultSharedPreferences(context).getInt(
                        KEY, Off.getId());
                return create(id);
            } else {
                return Off;
            }
        }

        /**
         * Saves value's id under KEY. value must not be null because getId is called on it, and a
         * null context skips the write.
         */
        public static void set(Context context, SafeSearch value) {
            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(
                        KEY, value.getId()).apply();
            }
        }

        /**
         * Maps a level to its menu item id. value must not be null, since switching on a null enum
         * throws NullPointerException. The preset off id is returned if no case matches.
         */
        public static int getMenuId(SafeSearch value) {
            int id = R.id.bing_search_setting_safe_search_off;
            switch (value) {
                case Off:
                    id = R.id.bing_search_setting_safe_search_off;
                    break;
                case Moderate:
                    id = R.id.bing_search_setting_safe_search_moderate;
                    break;
                case Strict:
                    id = R.id.bing_search_setting_safe_search_strict;
                    break;
            }
            return id;
        }

        /**
         * Same case order as getMenuId, but the result is the string resource that labels the
         * level; for example, Strict gives the strict string.
         */
        public static int getStringResId(SafeSearch value) {
            int id = R.string.bing_search_setting_safe_search_off;
            switch (value) {
                case Off:
                    id = R.string.bing_search_setting_safe_search_off;
                    break;
                case Moderate:
                    id = R.string.bing_search_setting_safe_search_moderate;
                    break;
                case Strict:
                    id = R.string.bing_search_setting_safe_search_strict;
                    break;
            }
            return id;
        }

        /**
         * Inverse of getMenuId: a safe search menu item id gives its level, and any other id
         * leaves the preset Off, so an unrelated item never yields Moderate or Strict.
         */
        public static SafeSearch getSafeSearch(int id) {
            SafeSearch t = SafeSearch.Off;
            switch (id) {
                case R.id.bing_search_setting_safe_search_off:
                    t = SafeSearch.Off;
                    break;
                case R.id.bing_search_setting_safe_search_moderate:
                    t = SafeSearch.Moderate;
                    break;
                case R.id.bing_search_setting_safe_search_strict:
                    t = SafeSearch.Strict;
                    break;
            }
            return t;
        }
    }

    /**
     * Has the same id/query/KEY shape as the other filters but defines only ALL, whose query is
     * empty text.
     */
    public enum Date {
        ALL(0, "");

        public static final String KEY = "bing_date";

        private int mId = 0;
        private String mQuery = null;

        private Date(int id, String query) {
            mId = id;
            mQuery = query;
        }

        public int getId() {
            return mId;
        }

        public String getQuery() {
            return mQuery;
        }

        public static Date create(int id) {
            return null;
        }
    }

    public enum Layout {
        ALL(0, "");

        public static final String KEY = "bing_layout";

        private int mId = 0;
        private String mQuery = null;

        private Layout(int id, String query) {
            mId = id;
            mQuery = query;
        }

        public int getId() {
            return mId;
        }

        public String getQuery() {
            return mQuery;
        }

        public static Layout create(int id) {
            return null;
        }
    }

    public enum People {
        ALL(0, "");

        public static final String KEY = "bing_people";

        private int mId = 0;
        private String mQuery = null;

        private People(int id, String query) {
            mId = id;
            mQuery = query;
        }

        public int getId() {
            return mId;
        }

        public String getQuery() {
            return mQuery;
        }

        public static People create(int id) {
            return null;
        }
    }

    /**
     * Size filter: every constant except ANY carries a query fragment starting with "+", and ANY's
     * query is empty.
     */
    public enum ImageSize {
        ANY(0, ""),
        SMALL(1, "+filterui:imagesize-small"),
        MEDIUM(2, "+filterui:imagesize-medium"),
        LARGE(3, "+filterui:imagesize-large"),
        EXTRA_LARGE(4, "+filterui:imagesize-wallpaper");

        public static final String KEY = "bing_size";

        private int mId = 0;
        private String mQuery = null;

        private ImageSize(int id, String query) {
            mId = id;
            mQuery = query;
        }

        public int getId() {
            return mId;
        }

        public String getQuery() {
            return mQuery;
        }

        /**
         * Maps a stored id from 0 to 4 to its size. Unlike SafeSearch and Color, t starts as null,
         * so any other id returns null; for example, create(7) gives null.
         */
        public static ImageSize create(int id) {
            ImageSize t = null;
            switch (id) {
                case 0:
                    t = ImageSize.ANY;
                    break;
                case 1:
                    t = ImageSize.SMALL;
                    break;
                case 2:
                    t = ImageSize.MEDIUM;
                    break;
                case 3:
                    t = ImageSize.LARGE;
                    break;
                case 4:
                    t = ImageSize.EXTRA_LARGE;
                    break;
            }
            return t;
        }

        /**
         * Reads the saved id with ANY's id (0) as the default, so an unset preference or a null
         * context gives ANY. A stored id outside 0 to 4 passes through create and comes back as
         * null.
         */
        public static ImageSize get(Context context) {
            if (context != null) {
                int id = PreferenceManager.getDefaultSharedPreferences(context).getInt(
                        KEY, ANY.getId());
                return create(id);
            } else {
                return ANY;
            }
        }

        /**
         * Writes value's id under KEY with apply. value must be non-null since getId is called on
         * it, and a null context does nothing.
         */
        public static void set(Context context, ImageSize value) {
            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(
                        KEY, value.getId()).apply();
            }
        }

        public static int getMenuId(ImageSize value) {
            return 0;
        }

        public static int getStringResId(ImageSize value) {
            return 0;
        }

        public static ImageSize getImageSize(int id) {
            return null;
        }
    }

    public enum Type {
        ALL(0, "");

        public static final String KEY = "bing_type";

        private int mId = 0;
        private String mQuery = null;

        private Type(int id, String query) {
            mId = id;
            mQuery = query;
        }

        public int getId() {
            return mId;
        }

        public String getQuery() {
            return mQuery;
        }

        public static Type create(int id) {
            return null;
        }
    }

    /**
     * Color filter with ids 0 to 14. COLOR_ONLY and BLACK_AND_WHITE use the color2-color and
     * color2-bw fragments, each later constant names a single color, and ALL's query is empty.
     */
    public enum Color {
        ALL(0, ""),
        COLOR_ONLY(1, "+filterui:color2-color"),
        BLACK_AND_WHITE(2, "+filterui:color2-bw"),
        RED(3, "+filterui:color2-FGcls_RED"),
        ORANGE(4, "+filterui:color2-FGcls_ORANGE"),
        YELLOW(5, "+filterui:color2-FGcls_YELLOW"),
        GREEN(6, "+filterui:color2-FGcls_GREEN"),
        TEAL(7, "+filterui:color2-FGcls_TEAL"),
        BLUE(8, "+filterui:color2-FGcls_BLUE"),
        PURPLE(9, "+filterui:color2-FGcls_PURPLE"),
        PINK(10, "+filterui:color2-FGcls_PINK"),
        BROWN(11, "+filterui:color2-FGcls_BROWN"),
        BLACK(12, "+filterui:color2-FGcls_BLACK"),
        GRAY(13, "+filterui:color2-FGcls_GRAY"),
        WHITE(14, "+filterui:color2-FGcls_WHITE");

        public static final String KEY = "bing_color";

        private int mId = 0;
        private String mQuery = null;

        private Color(int id, String query) {
            mId = id;
            mQuery = query;
        }

        public int getId() {
            return mId;
        }

        public String getQuery() {
            return mQuery;
        }

        /**
         * Turns a stored id back into a color. Ids outside 0 to 14 keep the preset ALL; for
         * example, create(20) gives ALL and create(8) gives BLUE.
         */
        public static Color create(int id) {
            Color t = Color.ALL;
            switch (id) {
                case 0:
                    t = Color.ALL;
                    break;
                case 1:
                    t = Color.COLOR_ONLY;
                    break;
                case 2:
                    t = Color.BLACK_AND_WHITE;
                    break;
                case 3:
                    t = Color.RED;
                    break;
                case 4:
                    t = Color.ORANGE;
                    break;
                case 5:
                    t = Color.YELLOW;
                    break;
                case 6:
                    t = Color.GREEN;
                    break;
                case 7:
                    t = Color.TEAL;
                    break;
                case 8:
                    t = Color.BLUE;
                    break;
                case 9:
                    t = Color.PURPLE;
                    break;
                case 10:
                    t = Color.PINK;
                    break;
                case 11:
                    t = Color.BROWN;
                    break;
                case 12:
                    t = Color.BLACK;
                    break;
                case 13:
                    t = Color.GRAY;
                    break;
                case 14:
                    t = Color.WHITE;
                    break;
            }
            return t;
        }

        /**
         * Reads the saved id with ALL's id (0) as the default, so no saved value and a null
         * context both give ALL.
         */
        public static Color get(Context context) {
            if (context != null) {
                int id = PreferenceManager.getDefaultSharedPreferences(context).getInt(
                        KEY, ALL.getId());
                return create(id);
            } else {
                return ALL;
            }
        }

        /**
         * Saves value's id under KEY with apply. value must be non-null, and a null context skips
         * the write.
         */
        public static void set(Context context, Color value) {
            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(
                        KEY, value.getId()).apply();
            }
        }

        /**
         * Maps each color to its menu item id. value must be non-null, since a switch on a null
         * enum throws NullPointerException.
         */
        public static int getMenuId(Color value) {
            int id = R.id.bing_search_setting_color_all;
            switch (value) {
                case ALL:
                    id = R.id.bing_search_setting_color_all;
                    break;
                case COLOR_ONLY:
                    id = R.id.bing_search_setting_color_color_only;
                    break;
                case BLACK_AND_WHITE:
                    id = R.id.bing_search_setting_color_black_and_white;
                    break;
                case RED:
                    id = R.id.bing_search_setting_color_red;
                    break;
                case ORANGE:
                    id = R.id.bing_search_setting_color_orange;
                    break;
                case YELLOW:
                    id = R.id.bing_search_setting_color_yellow;
                    break;
                case GREEN:
                    id = R.id.bing_search_setting_color_green;
                    break;
                case TEAL:
                    id = R.id.bing_search_setting_color_teal;
                    break;
                case BLUE:
                    id = R.id.bing_search_setting_color_blue;
                    break;
                case PURPLE:
                    id = R.id.bing_search_setting_color_purple;
                    break;
                case PINK:
                    id = R.id.bing_search_setting_color_pink;
                    break;
                case BROWN:
                    id = R.id.bing_search_setting_color_brown;
                    break;
                case BLACK:
                    id = R.id.bing_search_setting_color_black;
                    break;
                case GRAY:
                    id = R.id.bing_search_setting_color_gray;
                    break;
                case WHITE:
                    id = R.id.bing_search_setting_color_white;
                    break;
            }
            return id;
        }

        /**
         * Maps each color to its label string resource, in the same case order as getMenuId. A
         * constant added without a case here would fall back to the ALL label.
         */
        public static int getStringResId(Color value) {
            int id = R.string.bing_search_setting_color_all;
            switch (value) {
                case ALL:
                    id = R.string.bing_search_setting_color_all;
                    break;
                case COLOR_ONLY:
                    id = R.string.bing_search_setting_color_color_only;
                    break;
                case BLACK_AND_WHITE:
                    id = R.string.bing_search_setting_color_black_and_white;
                    break;
                case RED:
                    id = R.string.bing_search_setting_color_red;
                    break;
                case ORANGE:
                    id = R.string.bing_search_setting_color_orange;
                    break;
                case YELLOW:
                    id = R.string.bing_search_setting_color_yellow;
                    break;
                case GREEN:
                    id = R.string.bing_search_setting_color_green;
                    break;
                case TEAL:
                    id = R.string.bing_search_setting_color_teal;
                    break;
                case BLUE:
                    id = R.string.bing_search_setting_color_blue;
                    break;
                case PURPLE:
                    id = R.string.bing_search_setting_color_purple;
                    break;
                case PINK:
                    id = R.string.bing_search_setting_color_pink;
                    break;
                case BROWN:
                    id = R.string.bing_search_setting_color_brown;
                    break;
                case BLACK:
                    id = R.string.bing_search_setting_color_black;
                    break;
                case GRAY:
                    id = R.string.bing_search_setting_color_gray;
                    break;
                case WHITE:
                    id = R.string.bing_search_setting_color_white;
                    break;
            }
            return id;
        }

        /**
         * Inverse of getMenuId: an id that is not one of the color menu items leaves the preset
         * ALL.
         */
        public static Color getColor(int id) {
            Color t = ALL;
            switch (id) {
                case R.id.bing_search_setting_color_all:
                    t = Color.ALL;
                    break;
                case R.id.bing_search_setting_color_color_only:
                    t = Color.COLOR_ONLY;
                    break;
                case R.id.bing_search_setting_color_black_and_white:
                    t = Color.BLACK_AND_WHITE;
                    break;
                case R.id.bing_search_setting_color_red:
                    t = Color.RED;
                    break;
                case R.id.bing_search_setting_color_orange:
                    t = Color.ORANGE;
                    break;
                case R.id.bing_search_setting_color_yellow:
                    t = Color.YELLOW;
                    break;
                case R.id.bing_search_setting_color_green:
                    t = Color.GREEN;
                    break;
                case R.id.bing_search_setting_color_teal:
                    t = Color.TEAL;
                    break;
                case R.id.bing_search_setting_color_blue:
                    t = Color.BLUE;
                    break;
                case R.id.bing_search_setting_color_purple:
                    t = Color.PURPLE;
                    break;
                case R.id.bing_search_setting_color_pink:
                    t = Color.PINK;
                    break;
                case R.id.bing_search_setting_color_brown:
                    t = Color.BROWN;
                    break;
                case R.id.bing_search_setting_color_black:
                    t = Color.BLACK;
                    break;
                case R.id.bing_search_setting_color_gray:
                    t = Color.GRAY;
                    break;
                case R.id.bing_search_setting_color_white:
                    t = Color.WHITE;
                    break;
            }
            return t;
        }
    }

    /**
     * Like Date, this defines only ALL with id 0 and an empty query, stored under its own key.
     */
    public enum License {
        ALL(0, "");

        public static final String KEY = "bing_license";

        private int mId = 0;
        private String mQuery = null;

        private License(int id, String query) {
            mId = id;
            mQuery = query;
        }

        public int getId() {
            return mId;
        }

        public String getQuery() {
            return mQuery;
        }

        public static License create(int id) {
            return null;
        }
    }
}
