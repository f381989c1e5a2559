/*
 * Stores image-search filter choices in the app's default SharedPreferences and builds search
 * request URLs from them. Each filter enum pairs a persisted int id with a URL fragment, and the
 * getters and setters turn enum values into ids and back. Alongside the filters, the same
 * preferences hold the search text, a result offset, an ei value, a host and a similar-image
 * prefix and id. setQuery and setSimilarImageId reset the paging state, next advances it, and
 * createSearchQuery reads every key at once to assemble the URL. The stored preferences are the
 * only state here, so a URL reflects whatever the setters last wrote.
 */
package jp.beltelor.android.img.models.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.support.v4.content.SharedPreferencesCompat.EditorCompat;

import java.util.Locale;

import jp.beltelor.android.img.utils.Utils;

/**
 * All members are static and keep no fields of their own, so two calls with Contexts of the same
 * app see the same stored values.
 */
public class SearchSettingsUtils {
  // class should not be constructed, it should only contain static utilities
  private SearchSettingsUtils() {}

  // f:(parameter, method): size query
  public enum Size {
    // @formatter:off
    ANY(0, ""),
    /**
     * Each constant's id is what gets persisted and its string becomes one tbs entry; some strings
     * already contain a comma, so they add two comma-separated entries when appended.
     */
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

    /**
     * Preference key under which the chosen Size id is saved; getSize, setSize, createSearchQuery,
     * isDefault and setDefault all read or write this key.
     */
    final static public String KEY = "size";

    private int mId = 0;
    private String mQuery = null;
    /**
     * The id, not the ordinal, is what create and the preference getters use, so reordering
     * constants keeps saved settings valid but changing an id remaps them.
     */
    private Size(int id, String query) {
      mId = id;
      mQuery = query;
    }

    public int getId() {
      return mId;
    }
    public String getQuery() {
      return mQuery;
    }
    // @formatter:on

    public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size create(int id) {
      // @formatter:off
      switch(id) {
      // Cases follow the constructor ids; an int that matches no case falls out of the switch and
      // create returns null, e.g. a stored 18.
      case 0: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.ANY;
      case 1: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LARGE;
      case 2: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.MEDIUM;
      case 3: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.ICON;
      case 4: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_QSVGA;
      case 5: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_VGA;
      case 6: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_SVGA;
      case 7: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_XVGA;
      case 8: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_2MP;
      case 9: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_4MP;
      case 10: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_6MP;
      case 11: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_8MP;
      case 12: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_10MP;
      case 13: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_12MP;
      case 14: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_15MP;
      case 15: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_20MP;
      case 16: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_40MP;
      case 17: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.LT_70MP;
      }
      // @formatter:on
      return null;
    }
  }

  // f:(parameter, method): color query
  public enum Color {
    // @formatter:off
    ANY(0, ""),
    /**
     * Ids 1 and 2 select whole-palette filters, while ids 3 to 14 all share the ic:specific prefix
     * and differ only in the isc value.
     */
    FULL_COLOR(1, "ic:color"),
    BLACK_AND_WHITE(2, "ic:gray"),
    /**
     * TRANSPARENT is declared fourth but has id 15, so its ordinal is 3 while its persisted value
     * is 15; always compare by id.
     */
    TRANSPARENT(15, "ic:trans"),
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

    final static public String KEY = "color";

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
    // @formatter:on

    public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color create(int id) {
      // @formatter:off
      switch(id) {
      // The switch lists ids in numeric order, which is why TRANSPARENT appears as the last case
      // rather than in declaration order.
      case 0: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.ANY;
      case 1: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.FULL_COLOR;
      case 2: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.BLACK_AND_WHITE;
      case 3: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.RED;
      case 4: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.ORANGE;
      case 5: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.YELLOW;
      case 6: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.GREEN;
      case 7: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.TEAL;
      case 8: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.BLUE;
      case 9: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.PURPLE;
      case 10: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.PINK;
      case 11: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.WHITE;
      case 12: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.GRAY;
      case 13: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.BLACK;
      case 14: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.BROWN;
      case 15: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.TRANSPARENT;
      }
      // @formatter:on
      return null;
    }
  }

  // f:(parameter, method): type query
  public enum Type {
    // @formatter:off
    ANY(0, ""),
    /**
     * Each Type value adds a single itp entry to the tbs list.
     */
    FACE(1, "itp:face"),
    PHOTO(2, "itp:photo"),
    CLIPART(3, "itp:clipart"),
    LINEART(4, "itp:lineart"),
    ANIMATED(5, "itp:animated");

    final static public String KEY = "type";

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
    // @formatter:on

    public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type create(int id) {
      // @formatter:off
      switch(id) {
      // Ids outside 0 to 5 leave the switch and make create return null.
      case 0: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.ANY;
      case 1: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.FACE;
      case 2: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.PHOTO;
      case 3: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.CLIPART;
      case 4: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.LINEART;
      case 5: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.ANIMATED;
      }
      // @formatter:on
      return null;
    }
  }

  // f:(parameter, method): last update(period) query
  public enum LastUpdate {
    // @formatter:off
    ANY(0, null),
    /**
     * ANY carries a null query string rather than an empty one; createSearchQuery never reads it
     * because it appends only non-ANY values.
     */
    DAY(1, "qdr:d"),
    WEEK(2, "qdr:w");

    /**
     * Stored under the key period rather than a name matching the enum.
     */
    final static public String KEY = "period";

    private int mId = 0;
    private String mQuery = null;
    private LastUpdate(int id, String query) {
      mId = id;
      mQuery = query;
    }

    public int getId() {
      return mId;
    }
    public String getQuery() {
      return mQuery;
    }
    // @formatter:on

    public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate create(int id) {
      // @formatter:off
      switch(id) {
      // Only ids 0, 1 and 2 map to a value; anything else yields null.
      case 0: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.ANY;
      case 1: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.DAY;
      case 2: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.WEEK;
      }
      // @formatter:on
      return null;
    }
  }

  // f:(parameter, method): aspect ratio query
  public enum AspectRatio {
    // @formatter:off
    ANY(0, ""),
    /**
     * The four non-ANY values each add one iar entry to tbs.
     */
    TALL(1, "iar:t"),
    SQUARE(2, "iar:s"),
    WIDE(3, "iar:w"),
    PANORAMIC(4, "iar:xw");

    final static public String KEY = "aspect_ratio";

    private int mId = 0;
    private String mQuery = null;
    private AspectRatio(int id, String query) {
      mId = id;
      mQuery = query;
    }

    public int getId() {
      return mId;
    }
    public String getQuery() {
      return mQuery;
    }
    // @formatter:on

    public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio create(int id) {
      // @formatter:off
      switch(id) {
      // Ids outside 0 to 4 return null.
      case 0: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.ANY;
      case 1: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.TALL;
      case 2: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.SQUARE;
      case 3: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.WIDE;
      case 4: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.PANORAMIC;
      }
      // @formatter:on
      return null;
    }
  }

  // f:(parameter, method): file type query
  public enum FileType {
    // @formatter:off
    ANY(0, ""),
    /**
     * Each FileType other than ANY adds one ift entry to tbs.
     */
    JPG(1, "ift:jpg"),
    GIF(2, "ift:gif"),
    PNG(3, "ift:png"),
    BMP(4, "ift:bmp"),
    SVG(5, "ift:svg"),
    WEBP(6, "ift:webp"),
    ICO(7, "ift:ico");

    final static public String KEY = "file_type";

    private int mId = 0;
    private String mQuery = null;
    private FileType(int id, String query) {
      mId = id;
      mQuery = query;
    }

    public int getId() {
      return mId;
    }
    public String getQuery() {
      return mQuery;
    }
    // @formatter:on

    public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType create(int id) {
      // @formatter:off
      switch(id) {
      // Ids outside 0 to 7 return null.
      case 0: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.ANY;
      case 1: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.JPG;
      case 2: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.GIF;
      case 3: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.PNG;
      case 4: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.BMP;
      case 5: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.SVG;
      case 6: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.WEBP;
      case 7: return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.ICO;
      }
      // @formatter:on
      return null;
    }
  }

  /**
   * Unlike the other filters, these strings are complete URL parameters with a leading ampersand
   * and are appended straight to the URL instead of into tbs.
   */
  public enum SafeSearch {
    OFF(0, "&safe=off"),
    /**
     * MODERATE's query is empty, and createSearchQuery skips it entirely, so choosing it sends no
     * safe parameter.
     */
    @Deprecated
    MODERATE(1, ""),
    STRICT(2, "&safe=active");

    /**
     * The default when nothing is stored is OFF, both in getSafeSearchOn and createSearchQuery.
     */
    final static public String KEY = "safe_search";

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
     * Looks the id up by scanning values() instead of a switch, so a new constant needs no change
     * here; an unmatched id returns null.
     */
    public static SafeSearch create(int id) {
      for (SafeSearch safeSearch : SafeSearch.values()) {
        if (safeSearch.getId() == id) {
          return safeSearch;
        }
      }
      return null;
    }
  }

  // f:(parameter, method): query
  final static public class Query {
    /**
     * Holds the raw search text; encoding happens only when createSearchQuery builds the URL.
     */
    final static public String KEY = "search_query";
  }

  // f:(parameter, method): similar image prefix
  final static public class SimilarImagePrefix {
    /**
     * Prefix half of the similar-image entry; it is used only together with SimilarImageId.
     */
    final static public String KEY = "similar_image_prefix";
  }

  // f:(parameter, method): similar image found id
  final static public class SimilarImageId {
    /**
     * Concatenated after the prefix to form one tbs entry, and only when both values are stored.
     */
    final static public String KEY = "similar_image_id";
  }

  // f:(parameter, method): host name
  final static public class Host {
    /**
     * When absent, both URL builders fall back to their built-in default host.
     */
    final static public String KEY = "host";
  }

  // f:(parameter, method): search start
  final static public class Start {
    /**
     * Result offset: setQuery and setSimilarImageId reset it to 0 and next adds 100 each call.
     */
    final static public String KEY = "search_start";
  }

  // f:(parameter, method): ei search variable
  final static public class Ei {
    /**
     * Cleared whenever a new query or similar-image search starts, so an old value is not sent
     * with a new search.
     */
    final static public String KEY = "ei";
  }

  // f:(method): [get, set] size
  public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size getSize(Context context) {
    // A missing key reads as ANY's id 0; a stored id that create cannot map comes back as null.
    return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.create(PreferenceManager.getDefaultSharedPreferences(context).getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.KEY, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.ANY.getId()));
  }
  public static void setSize(Context context, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size val) {
    // val is dereferenced for its id, so it must be non-null; the write goes through the support
    // library's EditorCompat apply.
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.KEY, val.getId());
    EditorCompat.getInstance().apply(editor);
  }

  // f:(method): [get, set] color
  public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color getColor(Context context) {
    // Same read pattern as getSize, defaulting to Color.ANY when no id is stored.
    return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.create(PreferenceManager.getDefaultSharedPreferences(context).getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.KEY, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.ANY.getId()));
  }
  public static void setColor(Context context, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color val) {
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.KEY, val.getId());
    EditorCompat.getInstance().apply(editor);
  }

  // f:(method): [get, set] type
  public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type getType(Context context) {
    // Defaults to Type.ANY when nothing has been saved.
    return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.create(PreferenceManager.getDefaultSharedPreferences(context).getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.KEY, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.ANY.getId()));
  }
  public static void setType(Context context, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type val) {
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.KEY, val.getId());
    EditorCompat.getInstance().apply(editor);
  }

  // f:(method): [get, set] last update
  public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate getLastUpdate(Context context) {
    // Defaults to LastUpdate.ANY when no period is stored.
    return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.create(PreferenceManager.getDefaultSharedPreferences(context).getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.KEY, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.ANY.getId()));
  }
  public static void setLastUpdate(Context context, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate val) {
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.KEY, val.getId());
    EditorCompat.getInstance().apply(editor);
  }

  // f:(method): [get, set] aspect ratio
  public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio getAspectRatio(Context context) {
    // Defaults to AspectRatio.ANY when the key is absent.
    return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.create(PreferenceManager.getDefaultSharedPreferences(context).getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.KEY, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.ANY.getId()));
  }
  public static void setAspectRatio(Context context, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio val) {
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.KEY, val.getId());
    EditorCompat.getInstance().apply(editor);
  }

  // f:(method): [get, set] file type
  public static jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType getFileType(Context context) {
    // Defaults to FileType.ANY when the key is absent.
    return jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.create(PreferenceManager.getDefaultSharedPreferences(context).getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.KEY, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.ANY.getId()));
  }
  public static void setFileType(Context context, jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType val) {
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.KEY, val.getId());
    EditorCompat.getInstance().apply(editor);
  }

  // f:(method): [get, set] safe search
  public static SafeSearch getSafeSearchOn(Context context) {
    // Defaults to OFF rather than to an ANY value, since SafeSearch has none.
    return SafeSearch.create(PreferenceManager.getDefaultSharedPreferences(context).getInt(SafeSearch.KEY, SafeSearch.OFF.getId()));
  }
  public static void setSafeSearch(Context context, SafeSearch val) {
    // Same write pattern as the other filter setters; val must be non-null.
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(SafeSearch.KEY, val.getId());
    EditorCompat.getInstance().apply(editor);
  }

  // f:(method): [get, set] query
  public static String getQuery(Context context) {
    // This is the only getter here that tolerates a null Context, returning null instead of
    // reading preferences.
    if (context == null) {
      return null;
    }
    return PreferenceManager.getDefaultSharedPreferences(context).getString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Query.KEY, null);
  }

  public static void setQuery(Context context, String val) {
    // Writing a new query also starts a fresh search, so all changes below go into the same editor
    // and are applied together.
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Query.KEY, val);
    // Back to the first page of results for the new text.
    editor.putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Start.KEY, 0);
    editor.putString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Ei.KEY, null);
    // putString with null removes the key, so the similar-image entry disappears from tbs until
    // setSimilarImageId sets both halves again.
    editor.putString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.SimilarImagePrefix.KEY, null);
    editor.putString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.SimilarImageId.KEY, null);
    EditorCompat.getInstance().apply(editor);
  }

  // f:(method): set similar image search
  public static void setSimilarImageId(Context context, String prefix, String id) {
    // Switches to a similar-image search while keeping the stored query text, so both can appear
    // in the same URL.
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    // Paging restarts at 0 and the old ei is removed, as in setQuery.
    editor.putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Start.KEY, 0);
    editor.putString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Ei.KEY, null);
    // Both halves are written in one apply; if either is null, createSearchQuery leaves the
    // similar-image entry out.
    editor.putString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.SimilarImagePrefix.KEY, prefix);
    editor.putString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.SimilarImageId.KEY, id);
    EditorCompat.getInstance().apply(editor);
  }

  public static String getSimilarImagePrefix(Context context) {
    // Returns null when no prefix is stored, including after setQuery removed it.
    return PreferenceManager.getDefaultSharedPreferences(context).getString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.SimilarImagePrefix.KEY, null);
  }

  public static void setSimilarImagePrefix(Context context, String val) {
    // Changes only the prefix and leaves the id, offset and ei as they are.
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.SimilarImagePrefix.KEY, val);
    EditorCompat.getInstance().apply(editor);
  }

  /**
   * Advances the stored offset by one page of 100; e.g. successive calls take it from 0 to 100 to
   * 200.
   */
  public static void next(Context context) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    int begin = preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Start.KEY, 0);
    // There is no upper bound; the new offset is written without being checked.
    int next = begin + 100;
    Editor editor = preferences.edit().putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Start.KEY, next);
    EditorCompat.getInstance().apply(editor);
  }

  public static void setEi(Context context, String val) {
    // Stored as given; createSearchQuery adds it together with csl=1 only when it is non-null.
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Ei.KEY, val);
    EditorCompat.getInstance().apply(editor);
  }

  public static void setHost(Context context, String val) {
    // Passing null removes the stored host, so both URL builders go back to their default host.
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Host.KEY, val);
    EditorCompat.getInstance().apply(editor);
  }

  // f:(method): similar image query
  public static String createSimilarImageQuery(Context context,
      String url) {
    // Only the host and the default locale are read; filters, query and paging settings play no
    // part in this URL.
    String host = PreferenceManager.getDefaultSharedPreferences(context).getString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Host.KEY, null);
    String lang = Locale.getDefault().getLanguage();

    StringBuilder query = new StringBuilder();

    if (host == null) {
      query.append("https://www.google.com/searchbyimage?image_url=");
    } else {
      query.append("https://");
      query.append(host);
      query.append("/searchbyimage?image_url=");
    }
    // The url is appended as given, with no call to Utils.encode.
    query.append(url);

    // Adds the language of the device's default locale as the hl parameter.
    if (lang != null) {
      query.append("&hl=");
      query.append(lang);
    }

    return query.toString();
  }

  // f:(method): create search query
  public static String createSearchQuery(Context context) {
    // Every setting is read from one SharedPreferences instance so the whole URL comes from a
    // single snapshot of values.
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    Size size = jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.KEY, Size.ANY.getId()));
    Color color = jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.KEY, Color.ANY.getId()));
    Type type = jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.KEY, Type.ANY.getId()));
    LastUpdate lastUpdate = jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.KEY, LastUpdate.ANY.getId()));
    AspectRatio aspectRatio = jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.KEY, AspectRatio.ANY.getId()));
    FileType fileType = jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.KEY, FileType.ANY.getId()));
    // Null is returned here only for an id SafeSearch.create cannot match.
    SafeSearch safeSearch = SafeSearch.create(preferences.getInt(SafeSearch.KEY, SafeSearch.OFF.getId()));
    String searchQuery = preferences.getString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Query.KEY, null);
    String simImagePrefix = preferences.getString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.SimilarImagePrefix.KEY, null);
    String simImageId = preferences.getString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.SimilarImageId.KEY, null);
    int start = preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Start.KEY, 0);
    String ei = preferences.getString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Ei.KEY, null);
    String host = preferences.getString(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Host.KEY, null);

    String lang = Locale.getDefault().getLanguage();

    StringBuilder query = new StringBuilder();

    // Same host rule as createSimilarImageQuery, but with the search path and tbm=isch as the
    // first parameter.
    if (host == null) {
      query.append("https://www.google.com/search?tbm=isch");
    } else {
      query.append("https://");
      query.append(host);
      query.append("/search?tbm=isch");
    }

    // The stored text goes through Utils.encode; with no stored query the q parameter is left out.
    if (searchQuery != null) {
      query.append("&q=");
      query.append(Utils.encode(searchQuery));
    }

    if (lang != null) {
      query.append("&hl=");
      query.append(lang);
    }

    // MODERATE adds nothing; OFF and STRICT append their full parameter string.
    if (safeSearch != SafeSearch.MODERATE) {
      query.append(safeSearch.getQuery());
    }

    // tbs options
    {
      // Collects all tbs entries first so the prefix is written once and entries are comma-joined.
      StringBuilder option = new StringBuilder();
      // Entries are appended in a fixed order: period, size, type, color, aspect ratio, file type,
      // then the similar-image entry.
      if (lastUpdate != LastUpdate.ANY) {
        initOptions(option);
        option.append(lastUpdate.getQuery());
      }
      if (size != Size.ANY) {
        initOptions(option);
        option.append(size.getQuery());
      }
      if (type != Type.ANY) {
        initOptions(option);
        option.append(type.getQuery());
      }
      if (color != Color.ANY) {
        initOptions(option);
        option.append(color.getQuery());
      }
      if (aspectRatio != AspectRatio.ANY) {
        initOptions(option);
        option.append(aspectRatio.getQuery());
      }
      if (fileType != FileType.ANY) {
        initOptions(option);
        option.append(fileType.getQuery());
      }
      // Needs both halves; e.g. a prefix with no id produces no entry at all.
      if (simImagePrefix != null && simImageId != null) {
        initOptions(option);
        option.append(simImagePrefix + simImageId);
      }
      // When every filter is ANY and there is no similar image, the tbs parameter is omitted.
      if (option.length() > 0) {
        query.append(option);
      }
    }

    // start is always sent, even as 0 on the first page.
    query.append("&start=");
    query.append(String.valueOf(start));
    query.append("&ijn=");
    // ijn is the offset rounded up to whole pages of 100: start 0 gives 0, 100 gives (199)/100 =
    // 1, and 150 gives 2.
    query.append(String.valueOf((start + 99) / 100));

    // csl=1 travels only with an ei value and is never sent without one.
    if (ei != null) {
      query.append("&ei=");
      query.append(ei);
      query.append("&csl=1");
    }

    // site=imghp is always the final parameter.
    return query.append("&site=imghp").toString();
  }

  /**
   * The first entry opens the tbs parameter and later ones are separated by commas; e.g. LARGE
   * then PHOTO gives &tbs=isz:l,itp:photo.
   */
  private static void initOptions(StringBuilder option) {
    if (option.length() == 0) {
      option.append("&tbs=");
    } else {
      option.append(",");
    }
  }

  /**
   * True only when all six filter enums are ANY and safe search is OFF; query text, host, similar
   * image, offset and ei are not checked.
   */
  public static boolean isDefault(Context context) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    // Missing keys read as the defaults, so a fresh install counts as default; an unmappable id
    // gives null, which compares unequal and makes the result false.
    return (jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.KEY, Size.ANY.getId())) == Size.ANY &&
        jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.KEY, Color.ANY.getId())) == Color.ANY &&
        jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.KEY, Type.ANY.getId())) == Type.ANY &&
        jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.KEY, LastUpdate.ANY.getId())) == LastUpdate.ANY &&
        jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.KEY, AspectRatio.ANY.getId())) == AspectRatio.ANY &&
        jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.create(preferences.getInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.KEY, FileType.ANY.getId())) == FileType.ANY &&
        SafeSearch.create(preferences.getInt(SafeSearch.KEY, SafeSearch.OFF.getId())) == SafeSearch.OFF);
  }

  /**
   * Writes the default id of each filter and OFF for safe search in one editor, leaving the query,
   * host, similar image and paging keys untouched.
   */
  public static void setDefault(Context context) {
    Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Size.KEY, Size.ANY.getId());
    editor.putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Color.KEY, Color.ANY.getId());
    editor.putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.Type.KEY, Type.ANY.getId());
    editor.putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.LastUpdate.KEY, LastUpdate.ANY.getId());
    editor.putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.AspectRatio.KEY, AspectRatio.ANY.getId());
    editor.putInt(jp.beltelor.android.img.models.prefs.SearchSettingsUtils.FileType.KEY, FileType.ANY.getId());
    editor.putInt(SafeSearch.KEY, SafeSearch.OFF.getId());
    // Applied once after all seven puts so the defaults are stored together.
    EditorCompat.getInstance().apply(editor);
  }
}
