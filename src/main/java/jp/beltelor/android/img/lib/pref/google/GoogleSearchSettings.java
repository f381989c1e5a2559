/*
 * Stores Google image search state in the default SharedPreferences and builds request URLs from
 * it. Filter choices (size, color, type, last update, aspect ratio, file type, usage rights, safe
 * search) are saved as the integer ids of the nested enums and turned back into constants through
 * each enum's create. The query text, the image-search keys (similar-image prefix and id, simg,
 * rimg), paging counters, ei and host are saved under the KEY constants of small holder classes.
 * Setters that begin a new search reset paging and clear the image keys of the other modes. The
 * create*Query methods read this shared state and hand the assembled URL to
 * GlobalSearchSettings.serverUrl.
 */
package jp.beltelor.android.img.lib.pref.google;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.content.SharedPreferencesCompat;

import java.util.Locale;

import jp.beltelor.android.img.lib.pref.GlobalSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.support.config.RemoteConfigHelper;

public class GoogleSearchSettings {

    /**
     * Not instantiable; every member of the class is static.
     */
    private GoogleSearchSettings() {
    }

    /**
     * Reads the saved id, falling back to Size.ANY's id (0) when nothing is stored; a saved id
     * with no matching constant makes create return null.
     */
    public static Size getSize(Context context) {
        int value = PreferenceManager.getDefaultSharedPreferences(context).getInt(Size.KEY, Size.ANY.getId());
        return Size.create(value);
    }

    /**
     * Only the enum's id is persisted, so renumbering an enum would make previously saved values
     * map to different constants.
     */
    public static void setSize(Context context, Size size) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(Size.KEY, size.getId());
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * Same pattern as getSize: saved id, defaulting to Color.ANY, mapped back through
     * Color.create.
     */
    public static Color getColor(Context context) {
        int value = PreferenceManager.getDefaultSharedPreferences(context).getInt(Color.KEY, Color.ANY.getId());
        return Color.create(value);
    }

    public static void setColor(Context context, Color color) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(Color.KEY, color.getId());
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static Type getType(Context context) {
        int value = PreferenceManager.getDefaultSharedPreferences(context).getInt(Type.KEY, Type.ANY.getId());
        return Type.create(value);
    }

    public static void setType(Context context, Type type) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(Type.KEY, type.getId());
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * The stored key is "period"; the default is LastUpdate.ANY, whose query fragment is null.
     */
    public static LastUpdate getLastUpdate(Context context) {
        int value = PreferenceManager.getDefaultSharedPreferences(context).getInt(LastUpdate.KEY, LastUpdate.ANY.getId());
        return LastUpdate.create(value);
    }

    public static void setLastUpdate(Context context, LastUpdate update) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(LastUpdate.KEY, update.getId());
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static AspectRatio getAspectRatio(Context context) {
        int value = PreferenceManager.getDefaultSharedPreferences(context).getInt(AspectRatio.KEY, AspectRatio.ANY.getId());
        return AspectRatio.create(value);
    }

    public static void setAspectRatio(Context context, AspectRatio aspectRatio) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(AspectRatio.KEY, aspectRatio.getId());
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static FileType getFileType(Context context) {
        int value = PreferenceManager.getDefaultSharedPreferences(context).getInt(FileType.KEY, FileType.ANY.getId());
        return FileType.create(value);
    }

    public static void setFileType(Context context, FileType type) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(FileType.KEY, type.getId());
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * The default here is NotFiltered rather than an ANY constant; it is also the value isDefault
     * and setDefault treat as unfiltered.
     */
    public static UsageRights getUsageRights(Context context) {
        int value = PreferenceManager.getDefaultSharedPreferences(context).getInt(UsageRights.KEY, UsageRights.NotFiltered.getId());
        return UsageRights.create(value);
    }

    public static void setUsageRights(Context context, UsageRights type) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(UsageRights.KEY, type.getId());
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * With nothing stored the default is STRICT, so a fresh state makes createSearchQuery add
     * "&safe=active".
     */
    public static SafeSearch getSafeSearchOn(Context context) {
        int value = PreferenceManager.getDefaultSharedPreferences(context).getInt(SafeSearch.KEY, SafeSearch.STRICT.getId());
        return SafeSearch.create(value);
    }

    public static void setSafeSearch(Context context, SafeSearch on) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(SafeSearch.KEY, on.getId());
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * A null context returns null without touching preferences; otherwise null means no query has
     * been saved yet.
     */
    public static String getQuery(Context context) {
        if (context == null) {
            return null;
        }

        return PreferenceManager.getDefaultSharedPreferences(context).getString(Query.KEY, null);
    }

    /**
     * Starts a new text search: saves the query, resets paging and clears ei and every
     * image-search key in a single editor.
     */
    public static void setQuery(Context context, String query) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        editor.putString(Query.KEY, query);
        // start commits the Start and Page reset through its own editor, so it is applied before
        // this editor's changes.
        start(context);
        // Clearing ei and the similar-image, simg and rimg keys keeps an earlier image filter out
        // of the next createSearchQuery URL, which would otherwise still append it to the tbs
        // list.
        editor.putString(Ei.KEY, null);
        editor.putString(SimilarImagePrefix.KEY, null);
        editor.putString(SimilarImageId.KEY, null);
        editor.putString(SearchByImageSimg.KEY, null);
        editor.putString(RelatedImageRimg.KEY, null);

        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * Switches to similar-image mode: paging reset, ei, simg and rimg cleared, then prefix and id
     * stored together; the saved query text is left as it is.
     */
    public static void setSimilarImageId(Context context, String prefix, String id) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        start(context);
        editor.putString(Ei.KEY, null);
        editor.putString(SearchByImageSimg.KEY, null);
        editor.putString(RelatedImageRimg.KEY, null);
        // createSearchQuery uses these only when both are non-null, appending prefix followed by
        // id, and this pair takes precedence over simg and rimg.
        editor.putString(SimilarImagePrefix.KEY, prefix);
        editor.putString(SimilarImageId.KEY, id);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static String getSimilarImagePrefix(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SimilarImagePrefix.KEY, null);
    }

    /**
     * Changes only the prefix, with no paging reset and no clearing of other keys.
     */
    public static void setSimilarImagePrefix(Context context, String prefix) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(SimilarImagePrefix.KEY, prefix);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * Switches to related-image mode: paging reset, then ei, the similar-image pair and simg
     * cleared so rimg is the only image key left.
     */
    public static void setRelatedImageRimg(Context context, String rimg) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        start(context);
        editor.putString(Ei.KEY, null);
        editor.putString(SimilarImagePrefix.KEY, null);
        editor.putString(SimilarImageId.KEY, null);
        editor.putString(SearchByImageSimg.KEY, null);
        // A null rimg is stored as "" rather than null, so the key still reads as non-null and
        // createSearchQuery still takes the rimg branch, which then adds only the tbs separator.
        if (rimg == null) {
            editor.putString(RelatedImageRimg.KEY, "");
        } else {
            editor.putString(RelatedImageRimg.KEY, rimg);
        }
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static String getRelatedImageRimg(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(RelatedImageRimg.KEY, null);
    }

    /**
     * Resets the result offset and page counter to 0 in one editor.
     */
    public static void start(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(Start.KEY, 0)
                .putInt(Page.KEY, 0)
                .apply();
    }

    /**
     * Advances the offset by x and the page by one. Example: start 0 and x 100 give start 100 and
     * page 1, and the next createSearchQuery sends "&start=100&ijn=1".
     */
    public static void next(Context context, int x) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int start = prefs.getInt(Start.KEY, 0);
        int page = prefs.getInt(Page.KEY, 0);

        SharedPreferences.Editor edit = prefs.edit()
                .putInt(Start.KEY, start + x)
                .putInt(Page.KEY, page + 1);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * Stored as given; createSearchQuery sends it with "&csl=1" only while it is non-null, and
     * each mode-switching setter clears it.
     */
    public static void setEi(Context context, String ei) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(Ei.KEY, ei);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static void setHost(Context context, String host) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(Host.KEY, host);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    /**
     * Does the same paging reset as start, but inside this editor, so the reset and the mode
     * switch are committed together.
     */
    public static void setSearchByImageSimg(Context context, String s) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(Page.KEY, 0);
        editor.putInt(Start.KEY, 0);
        editor.putString(Ei.KEY, null);
        editor.putString(SearchByImageSimg.KEY, s);
        editor.putString(SimilarImagePrefix.KEY, null);
        editor.putString(SimilarImageId.KEY, null);
        editor.putString(RelatedImageRimg.KEY, null);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);

    }

    public static String getSearchByImageSimg(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SearchByImageSimg.KEY, null);
    }

    public static String createSimilarImageQuery(Context context, String imageId) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        String host = pref.getString(Host.KEY, null);
        // The language comes from the device's default locale, not from any saved preference.
        String hl = Locale.getDefault().getLanguage();

        StringBuilder b = new StringBuilder();

        if (host == null) {
            b.append("https://www.google.com/searchbyimage?image_url=");
        } else {
            b.append("https://").append(host).append("/searchbyimage?image_url=");
        }

        b.append(imageId);

        if (hl != null) {
            b.append("&hl=").append(hl);
        }

        return GlobalSearchSettings.serverUrl(context, b.toString());
    }

    /**
     * Builds a URL for one result image, identified by imageId and docid, both appended unchanged;
     * the saved query text, if any, is passed through StringUtil.encode first.
     */
    public static String createRelatedImageQuery(Context context, String imageId, String docid) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        String host = pref.getString(Host.KEY, null);
        String hl = Locale.getDefault().getLanguage();
        StringBuilder b = new StringBuilder();

        // Chooses between two URL forms: when useEx() is true an imgres URL carrying tbnid,
        // otherwise an async imgrc URL carrying imgdii plus fixed async parameters.
        if (RemoteConfigHelper.useEx()) {

            if (host == null) {
                b.append("https://www.google.com/imgres?q=");
            } else {
                b.append("https://").append(host).append("/imgres?q=");
            }

            // With no saved query nothing follows "q=", and the tbnid and docid parameters are
            // still added.
            String query = getQuery(context);
            if (query != null) {
                b.append(StringUtil.encode(query));
            }
            b.append("&tbnid=").append(imageId);
            b.append("&docid=").append(docid);

            if (hl != null) {
                b.append("&hl=").append(hl);
            }

        } else {

            if (host == null) {
                b.append("https://www.google.com/async/imgrc?q=");
            } else {
                b.append("https://").append(host).append("/async/imgrc?q=");
            }

            String query = getQuery(context);
            if (query != null) {
                b.append(StringUtil.encode(query));
            }
            b.append("&imgdii=").append(imageId);
            b.append("&docid=").append(docid);

            if (hl != null) {
                b.append("&hl=").append(hl);
            }

            // These fixed parameters are added only in the async form.
            b.append("&uact=3").append("&iact=rc").append("&async=cidx:1,saved:0,iu:0,lp:0,_fmt:prog");

        }

        return GlobalSearchSettings.serverUrl(context, b.toString());
    }

    /**
     * Builds the main image-search URL from every saved setting: base URL and query, language and
     * fixed async parameters, safe search, a comma-joined tbs option list, then paging, ei and
     * site.
     */
    public static String createSearchQuery(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        // Each filter is read as a saved id and mapped through create; the defaults match the
        // single-value getters above.
        Size size = Size.create(pref.getInt(Size.KEY, Size.ANY.getId()));
        Color color = Color.create(pref.getInt(Color.KEY, Color.ANY.getId()));
        Type type = Type.create(pref.getInt(Type.KEY, Type.ANY.getId()));
        LastUpdate lastUpdate = LastUpdate.create(pref.getInt(LastUpdate.KEY, LastUpdate.ANY.getId()));
        AspectRatio aspectRatio = AspectRatio.create(pref.getInt(AspectRatio.KEY, AspectRatio.ANY.getId()));
        FileType fileType = FileType.create(pref.getInt(FileType.KEY, FileType.ANY.getId()));
        SafeSearch safeSearch = SafeSearch.create(pref.getInt(SafeSearch.KEY, SafeSearch.STRICT.getId()));
        UsageRights usageRights = UsageRights.create(pref.getInt(UsageRights.KEY, UsageRights.NotFiltered.getId()));

        String query = pref.getString(Query.KEY, null);
        String similarImagePrefix = pref.getString(SimilarImagePrefix.KEY, null);
        String similarImageId = pref.getString(SimilarImageId.KEY, null);
        String simg = pref.getString(SearchByImageSimg.KEY, null);
        String rimg = pref.getString(RelatedImageRimg.KEY, null);

        int start = pref.getInt(Start.KEY, 0);
        String ei = pref.getString(Ei.KEY, null);
        String host = pref.getString(Host.KEY, null);
        String hl = Locale.getDefault().getLanguage();

        StringBuilder b = new StringBuilder();

        if (host == null) {
            b.append("https://www.google.com/search?tbm=isch");
        } else {
            b.append("https://").append(host).append("/search?tbm=isch");
        }
        // The query is passed through StringUtil.encode; when none is saved no q parameter is sent
        // at all.
        if (query != null) {
            b.append("&q=").append(StringUtil.encode(query));
        }
        if (hl != null) {
            b.append("&hl=").append(hl);
        }

        // These async parameters are added to every search URL regardless of settings.
        b.append("&asearch=ichunk")
                .append("&async=_id:rg_s,_pms:qs,_fmt:pc");

        // MODERATE adds nothing; OFF and STRICT each add their own safe parameter.
        if (safeSearch != SafeSearch.MODERATE) {
            b.append(safeSearch.getQuery());
        }

        // Filter fragments gather here so they can be joined into one tbs parameter; the order
        // below fixes their order in the URL.
        StringBuilder op = new StringBuilder();

        // Example: WEEK plus LARGE and nothing else gives "&tbs=qdr:w,isz:l", since initOptions
        // writes "&tbs=" before the first option and a comma before each later one.
        if (lastUpdate != LastUpdate.ANY) {
            initOptions(op);
            op.append(lastUpdate.getQuery());
        }
        if (size != Size.ANY) {
            initOptions(op);
            op.append(size.getQuery());
        }
        if (type != Type.ANY) {
            initOptions(op);
            op.append(type.getQuery());
        }
        if (color != Color.ANY) {
            initOptions(op);
            op.append(color.getQuery());
        }
        if (aspectRatio != AspectRatio.ANY) {
            initOptions(op);
            op.append(aspectRatio.getQuery());
        }
        if (fileType != FileType.ANY) {
            initOptions(op);
            op.append(fileType.getQuery());
        }
        if (usageRights != UsageRights.NotFiltered) {
            initOptions(op);
            op.append(usageRights.getQuery());
        }
        // Only one image-search key is sent: the similar-image pair first, then simg, then rimg.
        // Each is appended raw as a tbs entry, after any filter options.
        if (similarImagePrefix != null && similarImageId != null) {
            initOptions(op);
            op.append(similarImagePrefix + similarImageId);
        } else if (simg != null) {
            initOptions(op);
            op.append(simg);
        } else if (rimg != null) {
            initOptions(op);
            op.append(rimg);
        }

        // When no filter or image key is set the builder is empty and no tbs parameter appears.
        if (op.length() > 0) {
            b.append(op);
        }

        // start is the offset accumulated by next.
        b.append("&start=").append(String.valueOf(start));
        // ijn is the offset divided by 100, rounded up: start 0 gives 0, 1 to 100 give 1, and 101
        // gives 2.
        b.append("&ijn=").append(String.valueOf((start + 99) / 100));

        // csl=1 is sent only together with ei.
        if (ei != null) {
            b.append("&ei=").append(ei);
            b.append("&csl=1");
        }

        b.append("&site=imghp");

        // The assembled URL is returned through GlobalSearchSettings.serverUrl rather than as
        // built.
        return GlobalSearchSettings.serverUrl(context, b.toString());
    }

    /**
     * Opens the tbs parameter on first use and separates later entries with commas; callers must
     * call it before each append so the list stays well formed.
     */
    private static void initOptions(StringBuilder b) {
        if (b.length() == 0) {
            b.append("&tbs=");
        } else {
            b.append(",");
        }
    }

    /**
     * True only when all seven filters hold their default; safe search and the query or image keys
     * play no part in this check.
     */
    public static boolean isDefault(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        Size size = Size.create(pref.getInt(Size.KEY, Size.ANY.getId()));
        Color color = Color.create(pref.getInt(Color.KEY, Color.ANY.getId()));
        Type type = Type.create(pref.getInt(Type.KEY, Type.ANY.getId()));
        LastUpdate lastUpdate = LastUpdate.create(pref.getInt(LastUpdate.KEY, LastUpdate.ANY.getId()));
        AspectRatio aspectRatio = AspectRatio.create(pref.getInt(AspectRatio.KEY, AspectRatio.ANY.getId()));
        FileType fileType = FileType.create(pref.getInt(FileType.KEY, FileType.ANY.getId()));
        UsageRights usageRights = UsageRights.create(pref.getInt(UsageRights.KEY, UsageRights.NotFiltered.getId()));

        return size == Size.ANY &&
                color == Color.ANY &&
                type == Type.ANY &&
                lastUpdate == LastUpdate.ANY &&
                aspectRatio == AspectRatio.ANY &&
                fileType == FileType.ANY &&
                usageRights == UsageRights.NotFiltered;
    }

    /**
     * Resets the same seven filters isDefault checks, in one editor; safe search, query, paging
     * and image keys are left untouched.
     */
    public static void setDefault(Context context) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(Size.KEY, Size.ANY.getId());
        edit.putInt(Color.KEY, Color.ANY.getId());
        edit.putInt(Type.KEY, Type.ANY.getId());
        edit.putInt(LastUpdate.KEY, LastUpdate.ANY.getId());
        edit.putInt(AspectRatio.KEY, AspectRatio.ANY.getId());
        edit.putInt(FileType.KEY, FileType.ANY.getId());
        edit.putInt(UsageRights.KEY, UsageRights.NotFiltered.getId());

        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static class BingQuery {
        public static final String KEY = "bing_query";
    }

    public static class Host {
        public static final String KEY = "host";
    }

    public static class Ei {
        public static final String KEY = "ei";
    }
    /**
     * Preference key for the result offset that next accumulates and createSearchQuery sends as
     * start and uses for ijn.
     */
    public static class Start {
        public static final String KEY = "search_start";
    }

    /**
     * Preference key for the page counter; start and setSearchByImageSimg reset it and next
     * increments it, but no URL builder here reads it.
     */
    public static class Page {
        public static final String KEY = "search_page";
    }

    /**
     * Preference key for the related-image value, the lowest-priority image key in
     * createSearchQuery.
     */
    public static class RelatedImageRimg {
        public static final String KEY = "related_image_rimg";
    }

    /**
     * Preference key for the search-by-image value, used in createSearchQuery only when the
     * similar-image pair is incomplete.
     */
    public static class SearchByImageSimg {
        public static final String KEY = "search_by_image_simg";
    }

    /**
     * Preference key for the similar-image id, appended after its prefix only when both are set.
     */
    public static class SimilarImageId {
        public static final String KEY = "similar_image_id";
    }

    public static class SimilarImagePrefix {
        public static final String KEY = "similar_image_prefix";
    }

    /**
     * Preference key for the text query shared by getQuery, createSearchQuery and
     * createRelatedImageQuery.
     */
    public static class Query {
        public static final String KEY = "search_query";
    }

    /**
     * Each constant pairs its persisted id with a complete URL parameter, leading "&" included,
     * rather than a tbs entry.
     */
    public enum SafeSearch {

        OFF(0, "&safe=off"),

        /**
         * Its fragment is empty and createSearchQuery skips it, so choosing it sends no safe
         * parameter.
         */
        @Deprecated
        MODERATE(1, ""),

        STRICT(2, "&safe=active");

        public static final String KEY = "safe_search";

        private int mId = 0;
        private String mQuery = null;

        SafeSearch(int id, String query) {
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
         * Unlike the other enums, create scans values() instead of switching; an unknown id still
         * yields null.
         */
        public static SafeSearch create(int id) {
            for (SafeSearch value : SafeSearch.values()) {
                if (value.getId() == id) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Each fragment becomes one entry in the tbs list; ANY is never appended.
     */
    public enum FileType {

        ANY(0, ""),
        JPG(1, "ift:jpg"),
        GIF(2, "ift:gif"),
        PNG(3, "ift:png"),
        BMP(4, "ift:bmp"),
        SVG(5, "ift:svg"),
        WEBP(6, "ift:webp"),
        ICO(7, "ift:ico");

        public static final String KEY = "file_type";

        private int mId = 0;
        private String mQuery = null;

        FileType(int id, String query) {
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
         * Maps persisted ids back to constants; any id outside 0 to 7 yields null.
         */
        public static FileType create(int id) {
            switch (id) {
                case 0:
                    return ANY;
                case 1:
                    return JPG;
                case 2:
                    return GIF;
                case 3:
                    return PNG;
                case 4:
                    return BMP;
                case 5:
                    return SVG;
                case 6:
                    return WEBP;
                case 7:
                    return ICO;
            }
            return null;
        }
    }

    /**
     * Fragments are tbs entries; ANY's empty fragment is never used because createSearchQuery
     * skips ANY.
     */
    public enum AspectRatio {

        ANY(0, ""),
        TALL(1, "iar:t"),
        SQUARE(2, "iar:s"),
        WIDE(3, "iar:w"),
        PANORAMIC(4, "iar:xw");

        public static final String KEY = "aspect_ratio";

        private int mId = 0;
        private String mQuery = null;

        AspectRatio(int id, String query) {
            mId = id;
            mQuery = query;
        }

        public int getId() {
            return mId;
        }

        public String getQuery() {
            return mQuery;
        }

        public static AspectRatio create(int id) {
            switch (id) {
                case 0:
                    return ANY;
                case 1:
                    return TALL;
                case 2:
                    return SQUARE;
                case 3:
                    return WIDE;
                case 4:
                    return PANORAMIC;
            }
            return null;
        }
    }

    /**
     * ANY has a null fragment, which is never appended because createSearchQuery skips ANY.
     */
    public enum LastUpdate {

        ANY(0, null),
        DAY(1, "qdr:d"),
        WEEK(2, "qdr:w"),
        MONTH(3, "qdr:m"),
        YEAR(4, "qdr:y");

        public static final String KEY = "period";

        private int mId = 0;
        private String mQuery = null;

        LastUpdate(int id, String query) {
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
         * Ids 0 to 4 map to constants; any other stored id yields null.
         */
        public static LastUpdate create(int id) {
            switch (id) {
                case 0:
                    return ANY;
                case 1:
                    return DAY;
                case 2:
                    return WEEK;
                case 3:
                    return MONTH;
                case 4:
                    return YEAR;
            }
            return null;
        }
    }

    /**
     * Fragments are tbs entries; ids 0 to 5 map through create and any other id yields null.
     */
    public enum Type {

        ANY(0, ""),
        FACE(1, "itp:face"),
        PHOTO(2, "itp:photo"),
        CLIPART(3, "itp:clipart"),
        LINEART(4, "itp:lineart"),
        ANIMATED(5, "itp:animated");

        public static final String KEY = "type";

        private int mId = 0;
        private String mQuery = null;

        Type(int id, String query) {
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
            switch (id) {
                case 0:
                    return ANY;
                case 1:
                    return FACE;
                case 2:
                    return PHOTO;
                case 3:
                    return CLIPART;
                case 4:
                    return LINEART;
                case 5:
                    return ANIMATED;
            }
            return null;
        }
    }

    /**
     * Ids are not in declaration order, since TRANSPARENT is declared fourth but has id 15; create
     * maps by id, so the ordinal must not be used as the stored value.
     */
    public enum Color {

        ANY(0, ""),

        FULL_COLOR(1, "ic:color"),

        BLACK_AND_WHITE(2, "ic:gray"),

        TRANSPARENT(15, "ic:trans"),

        /**
         * Each specific-color fragment already holds two comma-separated entries, so it adds two
         * items to the tbs list.
         */
        RED(3, "ic:specific,isc:red"),
        ORANGE(4, "ic:specific,isc:orange"),
        YELLOW(5, "ic:specific,isc:yellow"),
        GREEN(6, "ic:specific,isc:green"),
        TEAL(7, "ic:specific,isc:teal"),
        BLUE(8, "ic:specific,isc:blue"),
        PURPLE(9, "ic:specific,isc:purple"),
        PINK(10, "ic:specific,isc:pink"),
        WHITE(11, "ic:specific,isc:white"),
        GRAY(12, "ic:specific,isc:gray"),
        BLACK(13, "ic:specific,isc:black"),
        BROWN(14, "ic:specific,isc:brown");

        public static final String KEY = "color";

        private int mId = 0;
        private String mQuery = null;

        Color(int id, String query) {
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
         * Covers every id from 0 to 15; any other id yields null.
         */
        public static Color create(int id) {
            switch (id) {
                case 0:
                    return ANY;
                case 1:
                    return FULL_COLOR;
                case 2:
                    return BLACK_AND_WHITE;
                case 3:
                    return RED;
                case 4:
                    return ORANGE;
                case 5:
                    return YELLOW;
                case 6:
                    return GREEN;
                case 7:
                    return TEAL;
                case 8:
                    return BLUE;
                case 9:
                    return PURPLE;
                case 10:
                    return PINK;
                case 11:
                    return WHITE;
                case 12:
                    return GRAY;
                case 13:
                    return BLACK;
                case 14:
                    return BROWN;
                case 15:
                    return TRANSPARENT;
            }
            return null;
        }
    }

    /**
     * The LT_* constants each add two tbs entries, a size mode and a threshold, while LARGE,
     * MEDIUM and ICON add one.
     */
    public enum Size {

        ANY(0, ""),
        LARGE(1, "isz:l"),
        MEDIUM(2, "isz:m"),
        ICON(3, "isz:i"),
        LT_QSVGA(4, "isz:lt,islt:qsvga"),
        LT_VGA(5, "isz:lt,islt:vga"),
        LT_SVGA(6, "isz:lt,islt:svga"),
        LT_XVGA(7, "isz:lt,islt:xga"),
        LT_2MP(8, "isz:lt,islt:2mp"),
        LT_4MP(9, "isz:lt,islt:4mp"),
        LT_6MP(10, "isz:lt,islt:6mp"),
        LT_8MP(11, "isz:lt,islt:8mp"),
        LT_10MP(12, "isz:lt,islt:10mp"),
        LT_12MP(13, "isz:lt,islt:12mp"),
        LT_15MP(14, "isz:lt,islt:15mp"),
        LT_20MP(15, "isz:lt,islt:20mp"),
        LT_40MP(16, "isz:lt,islt:40mp"),
        LT_70MP(17, "isz:lt,islt:70mp");

        public static final String KEY = "size";

        private int mId = 0;
        private String mQuery = null;

        Size(int id, String query) {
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
         * Ids 0 to 17 map one to one onto the declared constants; any other id yields null.
         */
        public static Size create(int id) {
            switch (id) {
                case 0:
                    return ANY;
                case 1:
                    return LARGE;
                case 2:
                    return MEDIUM;
                case 3:
                    return ICON;
                case 4:
                    return LT_QSVGA;
                case 5:
                    return LT_VGA;
                case 6:
                    return LT_SVGA;
                case 7:
                    return LT_XVGA;
                case 8:
                    return LT_2MP;
                case 9:
                    return LT_4MP;
                case 10:
                    return LT_6MP;
                case 11:
                    return LT_8MP;
                case 12:
                    return LT_10MP;
                case 13:
                    return LT_12MP;
                case 14:
                    return LT_15MP;
                case 15:
                    return LT_20MP;
                case 16:
                    return LT_40MP;
                case 17:
                    return LT_70MP;
            }
            return null;
        }
    }

    /**
     * NotFiltered is the default and has an empty fragment; the other four each add one tbs entry.
     */
    public enum UsageRights {

        NotFiltered(0, ""),
        ReuseWithModification(1, "sur:fmc"),
        Reuse(2, "sur:fc"),
        NoncommercialReuseWithModification(3, "sur:fm"),
        NoncommercialReuse(4, "sur:f");

        public static final String KEY = "usage_rights";

        private int mId = 0;
        private String mQuery = null;

        UsageRights(int id, String query) {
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
         * Ids 0 to 4 map to constants; any other stored id yields null.
         */
        public static UsageRights create(int id) {
            switch (id) {
                case 0:
                    return NotFiltered;
                case 1:
                    return ReuseWithModification;
                case 2:
                    return Reuse;
                case 3:
                    return NoncommercialReuseWithModification;
                case 4:
                    return NoncommercialReuse;
            }
            return null;
        }
    }
}
