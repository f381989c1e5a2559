/*
 * Content provider that maps each URI, through ImgUriMatcher and ImgUriEnum, to one SQLite table
 * in the database opened by ImgSQLiteOpenHelper. query, insert, delete, update and bulkInsert each
 * switch on the matched enum value and handle only some tables, returning null or 0 for the rest.
 * Search-history inserts replace any earlier row with the same query inside one transaction, and
 * download_task inserts return a URI ending in the new row id. Bulk inserts run in a single
 * transaction, so a failing row rolls back the whole batch. Only search_result inserts notify
 * observers.
 */
package jp.beltelor.android.img.models.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.Nullable;

public class ImgDataProvider extends ContentProvider {
    /**
     * Every content URI below is built on this authority, and the resolver routes a URI to this
     * provider only when the authority matches the one it is declared under.
     */
    public static final String CONTENT_AUTHORITY = "jp.beltelor.android.img";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final Uri CONTENT_SUGGESTION_URI = Uri.withAppendedPath(CONTENT_URI, ImgUriEnum.Suggestion.path);
    public static final Uri CONTENT_SEARCH_RESULT_URI = Uri.withAppendedPath(CONTENT_URI, ImgUriEnum.SearchResult.path);
    public static final Uri CONTENT_DOWNLOAD_TASK_URI = Uri.withAppendedPath(CONTENT_URI, ImgUriEnum.DownloadTask.path);
    public static final Uri CONTENT_DOWNLOAD_INFO_URI = Uri.withAppendedPath(CONTENT_URI, ImgUriEnum.DownloadInfo.path);
    public static final Uri CONTENT_ADS_DATA_URI = Uri.withAppendedPath(CONTENT_URI, ImgUriEnum.AdsData.path);

    /**
     * Both are set in onCreate, which Android runs before any other provider method.
     */
    private ImgSQLiteOpenHelper mOpenHelper = null;
    private ImgUriMatcher mMatcher = null;

    @Override
    public boolean onCreate() {
        mOpenHelper = new ImgSQLiteOpenHelper(getContext());
        mMatcher = new ImgUriMatcher();
        return true;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        // Returns a vendor-specific directory MIME type built from the matched URI's path.
        return ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY + "." + mMatcher.matchUri(uri).path;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        ImgUriEnum code = mMatcher.matchUri(uri);

        switch(code){
            case Suggestion:
                // Projection, selection, arguments and sort order pass straight through, with no
                // grouping or having clause.
                return db.query("search_history", projection, selection, selectionArgs, null, null, sortOrder);
            case SearchResult:
                return db.query("search_result", projection, selection, selectionArgs, null, null, sortOrder);
            case DownloadInfo:
                return db.query("download_info", projection, selection, selectionArgs, null, null, sortOrder);
            case AdsData:
                return db.query("ads_data", projection, selection, selectionArgs, null, null, sortOrder);
        }
        // Reached for DownloadTask, which has no query branch.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // getReadableDatabase normally hands back the same writable database as
        // getWritableDatabase, which the writes in this class rely on.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        ImgUriEnum code = mMatcher.matchUri(uri);
        switch(code){
            case Suggestion:
                // 同じ検索クエリは削除
                db.beginTransaction();
                // Deleting rows with the same query and inserting the new one in one transaction
                // keeps at most one history row per query text.
                try {
                    String query = values.getAsString("query");
                    // date_time must be present: getAsLong gives a Long that is unboxed here, so a
                    // missing value throws before anything commits.
                    long dateTime = values.getAsLong("date_time");

                    // 同じキーワードを削除
                    db.delete("search_history", "query=?",
                            new String[]{query});

                    // 登録
                    db.insertOrThrow("search_history", null, values);

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                // Returns the request URI unchanged rather than a URI for the new row.
                return uri;
            case SearchResult:
                db.insertOrThrow("search_result", null, values);
                // Observers registered on the search_result URI are told about the new row.
                getContext().getContentResolver().notifyChange(uri, null);
                return uri;
            case DownloadTask:
                long id = db.insertOrThrow("download_task", null, values);
                // The new row id is appended so ImageDataProviderUtil.insertDownloadTask can parse
                // it back from the last path segment.
                return Uri.withAppendedPath(uri, String.valueOf(id));
            case AdsData:
                db.insertOrThrow("ads_data", null, values);
                return uri;
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        ImgUriEnum code = mMatcher.matchUri(uri);
        switch(code){
            case Suggestion:
                // Only search_history and search_result accept deletes; other URIs return 0.
                return db.delete("search_history", selection, selectionArgs);
            case SearchResult:
                return db.delete("search_result", selection, selectionArgs);
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        ImgUriEnum code = mMatcher.matchUri(uri);
        switch(code){
            case SearchResult:
                // Only search_result and download_info accept updates; other URIs return 0.
                return db.update("search_result", values, selection, selectionArgs);
            case DownloadInfo:
                return db.update("download_info", values, selection, selectionArgs);
        }
        return 0;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        ImgUriEnum code = mMatcher.matchUri(uri);
        switch(code){
            case SearchResult:
                int valuesCount = 0;
                SQLiteDatabase db = mOpenHelper.getReadableDatabase();
                db.beginTransaction();
                try {
                    int i;
                    for (i=0; i<values.length; i++) {
                        // insertOrThrow makes a failing row throw, which skips
                        // setTransactionSuccessful so endTransaction rolls back every row of the
                        // batch.
                        db.insertOrThrow("search_result", null, values[i]);
                        valuesCount++;
                    }
                    // One notification for the whole batch, sent before the transaction commits.
                    getContext().getContentResolver().notifyChange(uri, null);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }


                // Equals values.length whenever the method returns normally, since any failing row
                // throws.
                return valuesCount;
            case DownloadInfo:
                // download_info batches go through a separate helper and send no change
                // notification.
                return insertDownloadTask(values);
        }

        return 0;
    }

    // ダウンロード情報をまとめて登録
    private int insertDownloadTask(ContentValues[] values) {
        int valuesCount = 0;
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            int i;
            // Count is set before the loop; if any row throws, the batch rolls back and the
            // exception propagates, so a partial count is never returned.
            valuesCount = values.length;
            for (i=0; i<valuesCount; i++) {
                db.insertOrThrow("download_info", null, values[i]);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return valuesCount;
    }
}
