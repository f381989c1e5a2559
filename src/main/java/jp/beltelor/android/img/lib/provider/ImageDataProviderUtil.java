package jp.beltelor.android.img.lib.provider;

import android.content.ContentValues;
import android.content.Context;

/**
 * Static helpers over ImgDataProvider's URIs.
 */
public class ImageDataProviderUtil {
    /**
     * Stores the size text in the "os" column of the search result with the id. Returns the
     * number of rows updated.
     */
    public static int updateFileSize(Context context, long id, String size) {
        ContentValues values = new ContentValues();
        values.put("os", size);

        final String where = "_id=?";
        final String[] args = {String.valueOf(id)};

        return context.getContentResolver().update(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, values, where, args);
    }
}
