/*
 * Resolves a provider URI to its ImgUriEnum. The constructor registers every enum path under the
 * provider authority with that enum's code, then maps each code back to its enum.
 */
package jp.beltelor.android.img.lib.provider;

import android.content.UriMatcher;
import android.net.Uri;
import android.util.SparseArray;

public class ImgUriMatcher {
    // member
    private SparseArray<ImgUriEnum> mEnumsMap = new SparseArray<ImgUriEnum>();
    private UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    // constructure
    public ImgUriMatcher() {
        buildUriMatcher();
    }

    // method - private
    private void buildUriMatcher() {
        final ImgUriEnum[] enums = ImgUriEnum.values();
        for (int i = 0; i < enums.length; i++) {
            mUriMatcher.addURI(ImgDataProvider.CONTENT_AUTHORITY, enums[i].path, enums[i].code);
        }
        buildEnumsMap();
    }

    private void buildEnumsMap() {
        final ImgUriEnum[] enums = ImgUriEnum.values();
        for (int i = 0; i < enums.length; i++) {
            mEnumsMap.put(enums[i].code, enums[i]);
        }
    }

    // method - public
    public ImgUriEnum matchUri(Uri uri) {
        // An unregistered URI, or one with extra segments such as an appended id, gives NO_MATCH,
        // which is not a key in the map. matchCode then throws, and the exception is rethrown with
        // the URI in its message.
        final int code = mUriMatcher.match(uri);
        try {
            return matchCode(code);
        } catch (UnsupportedOperationException e) {
            throw new UnsupportedOperationException(new StringBuilder()
                .append("Unknown uri ")
                .append(uri)
                .toString());
        }
    }

    public ImgUriEnum matchCode(int code) {
        // Only codes that come from ImgUriEnum are keys, so any other int throws.
        final ImgUriEnum state = mEnumsMap.get(code);
        if (state == null) {
            throw new UnsupportedOperationException(new StringBuilder()
                .append("Unknown uri with code ")
                .append(code)
                .toString());
        }
        return state;
    }
}
