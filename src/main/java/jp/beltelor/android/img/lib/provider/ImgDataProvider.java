/*
 * Serves the app's SQLite tables through a ContentProvider. onCreate must run first, because it
 * builds the open helper and the matcher that every other method uses. Each call maps its URI to
 * an ImgUriEnum through ImgUriMatcher, which throws for an unregistered URI, and then switches on
 * that value to pick a table. A URI kind without a case gets null, 0 or no write. Search result
 * inserts, single or bulk, and download-status inserts notify observers of the given URI, while
 * updates and deletes do not.
 */
package jp.beltelor.android.img.lib.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class ImgDataProvider extends ContentProvider {
    public static final String CONTENT_AUTHORITY = "jp.beltelor.android.img";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static final Uri CONTENT_SUGGESTION_URI = Uri.withAppendedPath(
            CONTENT_URI, ImgUriEnum.Suggestion.path);

    public static final Uri CONTENT_SEARCH_RESULT_URI = Uri.withAppendedPath(
            CONTENT_URI, ImgUriEnum.SearchResult.path);

    public static final Uri CONTENT_DOWNLOAD_TASK_URI = Uri.withAppendedPath(
            CONTENT_URI, ImgUriEnum.DownloadTask.path);

    public static final Uri CONTENT_DOWNLOAD_INFO_URI = Uri.withAppendedPath(
            CONTENT_URI, ImgUriEnum.DownloadInfo.path);

    public static final Uri CONTENT_ADS_DATA_URI = Uri.withAppendedPath(
            CONTENT_URI, ImgUriEnum.AdsData.path);

    public static final Uri CONTENT_DOWNLOAD_STATUS = Uri.withAppendedPath(
            CONTENT_URI, ImgUriEnum.DownloadStatus.path);

    // member
    private ImgSQLiteOpenHelper mOpenHelper = null;
    /**
     * Both are null until onCreate runs, and each provider instance owns its own helper and
     * matcher.
     */
    private ImgUriMatcher mMatcher = null;

    @Override
    public boolean onCreate() {
        mOpenHelper = new ImgSQLiteOpenHelper(getContext());
        mMatcher = new ImgUriMatcher();
        return true;
    }

    /**
     * For the search result URI this yields vnd.android.cursor.dir/vnd. followed by the authority
     * and .search_result. An unknown URI throws from the matcher instead.
     */
    @Override
    public String getType(Uri uri) {
        // Returns a vendor-specific directory MIME type built from the matched URI's path.
        return ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY + "." + mMatcher.matchUri(uri).path;
    }

    @Override
    public Cursor query(Uri uri, String[] projections, String selection, String[] selectionArgs,
                        String sortOrder) {
        final SQLiteDatabase database = mOpenHelper.getReadableDatabase();
        // Throws UnsupportedOperationException for a URI with no registered path, so only
        // DownloadTask reaches the default branch below.
        final ImgUriEnum code = mMatcher.matchUri(uri);
        switch (code) {
            case Suggestion:
                return database.query(Tables.SearchHistory.TABLE_NAME,
                        projections, selection, selectionArgs, null, null, sortOrder);
            case SearchResult:
                return database.query(Tables.SearchResult.TABLE_NAME,
                        projections, selection, selectionArgs, null, null, sortOrder);
            case DownloadInfo:
                return database.query(Tables.DownloadInfo.TABLE_NAME,
                        projections, selection, selectionArgs, null, null, sortOrder);
            case AdsData:
                return database.query(Tables.AdsData.TABLE_NAME,
                        projections, selection, selectionArgs, null, null, sortOrder);
            case DownloadStatus:
                return database.query(Tables.DownloadStatus.TABLE_NAME,
                        projections, selection, selectionArgs, null, null, sortOrder);
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase database = mOpenHelper.getReadableDatabase();
        final ImgUriEnum code = mMatcher.matchUri(uri);
        switch (code) {
            case Suggestion:
                // Rows with the same query text are deleted before the insert, inside one
                // transaction, so each query is kept at most once. A repeated search leaves a
                // single, newly inserted row.
                database.beginTransaction();
                try {
                    String query = values.getAsString(Tables.SearchHistory.Columns.QUERY);
                    // DATE_TIME must be present. getAsLong returns null for a missing key, and
                    // unboxing that null throws before the delete, so the transaction rolls back
                    // and nothing changes.
                    long dateTime = values.getAsLong(Tables.SearchHistory.Columns.DATE_TIME);
                    database.delete(Tables.SearchHistory.TABLE_NAME,
                            Tables.SearchHistory.Columns.QUERY + "=?",
                            new String[]{query});
                    database.insertOrThrow(Tables.SearchHistory.TABLE_NAME, null, values);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Returns the given URI rather than one carrying the new row id, and sends no
                // change notification.
                return uri;
            case SearchResult:
                database.insertOrThrow(Tables.SearchResult.TABLE_NAME, null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                return uri;
            case DownloadTask:
                // The new row id is appended, so id 7 yields .../download_task/7. ImgUriMatcher
                // registers only the bare path, so this returned URI does not match when passed
                // back to the provider.
                long taskId = database.insertOrThrow(Tables.DownloadTask.TABLE_NAME,
                        null,
                        values);
                return Uri.withAppendedPath(uri, String.valueOf(taskId));
            case AdsData:
                database.insertOrThrow(Tables.AdsData.TABLE_NAME, null, values);
                return uri;
            case DownloadStatus:
                // Because of the unique index on hash, a second row with an existing hash replaces
                // the first instead of failing.
                database.insertWithOnConflict(Tables.DownloadStatus.TABLE_NAME,
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
        }

        // Reached by DownloadStatus after its insert, and by DownloadInfo, which has no case here.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase database = mOpenHelper.getReadableDatabase();
        final ImgUriEnum code = mMatcher.matchUri(uri);
        // Only search history and search results can be deleted. Every other known URI returns 0
        // without touching the database.
        switch (code) {
            case Suggestion:
                return database.delete(Tables.SearchHistory.TABLE_NAME, selection, selectionArgs);
            case SearchResult:
                return database.delete(Tables.SearchResult.TABLE_NAME, selection, selectionArgs);
            default:
                return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase database = mOpenHelper.getReadableDatabase();
        final ImgUriEnum code = mMatcher.matchUri(uri);
        // ImageDataProviderUtil.updateFileSize arrives through the SearchResult branch.
        // Suggestion, DownloadTask and AdsData fall to the default and update nothing.
        switch (code) {
            case SearchResult:
                return database.update(Tables.SearchResult.TABLE_NAME,
                        values, selection, selectionArgs);
            case DownloadInfo:
                return database.update(Tables.DownloadInfo.TABLE_NAME,
                        values, selection, selectionArgs);
            case DownloadStatus:
                return database.update(Tables.DownloadStatus.TABLE_NAME,
                        values, selection, selectionArgs);
            default:
                return 0;
        }
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] contentValuesArray) {
        final ImgUriEnum code = mMatcher.matchUri(uri);
        switch (code) {
            case SearchResult:
                final SQLiteDatabase database = mOpenHelper.getReadableDatabase();
                // The whole array goes through one transaction. If insertOrThrow throws on any
                // row, endTransaction rolls back every row and no count is returned. An empty
                // array writes nothing, still notifies, and returns 0.
                database.beginTransaction();
                int insertCount = 0;
                try {
                    for (int i = 0; i < contentValuesArray.length; i++) {
                        database.insertOrThrow(Tables.SearchResult.TABLE_NAME,
                                null,
                                contentValuesArray[i]);
                        insertCount++;
                    }
                    getContext().getContentResolver().notifyChange(uri, null);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return insertCount;
            case DownloadInfo:
                // DownloadInfo rows use the same all-or-nothing pattern in insertDownloadTask.
                return insertDownloadTask(contentValuesArray);
        }
        // Other URI kinds insert nothing and report 0.
        return 0;
    }

    /**
     * Inserts every element into the download_info table in one transaction. It returns the array
     * length once all rows succeed, and a failing row throws and rolls back the rest.
     */
    private int insertDownloadTask(ContentValues[] contentValuesArray) {
        final SQLiteDatabase database = mOpenHelper.getReadableDatabase();
        database.beginTransaction();
        try {
            final int length = contentValuesArray.length;
            for (int i = 0; i < length; i++) {
                database.insertOrThrow(Tables.DownloadInfo.TABLE_NAME,
                        null, contentValuesArray[i]);
            }

            database.setTransactionSuccessful();
            return length;
        } finally {
            database.endTransaction();
        }
    }
}
