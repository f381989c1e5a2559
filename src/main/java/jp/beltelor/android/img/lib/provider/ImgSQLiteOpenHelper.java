/*
 * Creates and migrates the app's SQLite file, img.db, at schema version 14. onCreate builds every
 * current table in one transaction. onUpgrade applies, in ascending order and also inside one
 * transaction, each version step whose threshold the old version is below. The stored context is
 * used only by the upgrade steps that call helpers with it or change app settings.
 */
package jp.beltelor.android.img.lib.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import jp.beltelor.android.img.lib.cache.CacheLib;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.rate.AppRateLib;

public class ImgSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String TAG = ImgSQLiteOpenHelper.class.getSimpleName();

    private static final String DATABASE_NAME = "img.db";
    private static final int DATABASE_VERSION = 14;

    private Context mContext = null;

    public ImgSQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL(Tables.SearchHistory.getCreateSql());
            db.execSQL(Tables.DownloadTask.getCreateSql());
            db.execSQL(Tables.DownloadInfo.getCreateSql());
            // A fresh database gets only the newer search result table, which already declares
            // every later column. The older search_result table is never created here.
            db.execSQL(Tables.SearchResult.getCreateSqlForRoom());
            db.execSQL(Tables.SiteHistory.getCreateSql());
            // These ALTERs must run after the download_info CREATE above, because getCreateSql
            // leaves out the ity and uri columns.
            db.execSQL(Tables.DownloadInfo.addFileExtent());
            db.execSQL(Tables.AdsData.getCreateSql());
            db.execSQL(Tables.DownloadInfo.addUri());
            db.execSQL(Tables.DownloadStatus.getCreateSql());
            // The unique index must follow its table, and the provider's CONFLICT_REPLACE insert
            // depends on it.
            db.execSQL(Tables.DownloadStatus.getCreateIndexSql());

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // If any statement throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back every step, leaving the old schema in place.
        db.beginTransaction();
        try {
            // Steps are cumulative: an upgrade from version 11 runs the steps for 12, 13 and 14 in
            // that order. Versions 7 and 8 add nothing.
            if (oldVersion < 2) {
            	db.execSQL(Tables.DownloadTask.getCreateSql());
            	db.execSQL(Tables.DownloadInfo.getCreateSql());
            }
            if (oldVersion < 3) {
            	// The later ALTER steps on the old search_result table depend on this CREATE
            	// having run first, either here or in an earlier version.
            	db.execSQL(Tables.SearchResult.getCreateSql());
            }
            if (oldVersion < 4) {
            	db.execSQL(Tables.SiteHistory.getCreateSql());
            }
            if (oldVersion < 5) {
            	db.execSQL(Tables.SearchResult.addSimgSql());
            }
            if (oldVersion < 6) {
                db.execSQL(Tables.SearchResult.addFileSize());
                db.execSQL(Tables.SearchResult.addFileExtent());
                db.execSQL(Tables.DownloadInfo.addFileExtent());
            }
            if (oldVersion < 9) {
                AppRateLib.clear(mContext);
                CacheLib.clearDiskCache(mContext);
            }

            if (oldVersion < 10) {
                db.execSQL(Tables.AdsData.getCreateSql());
            }

            if (oldVersion < 11) {
                db.execSQL(Tables.DownloadInfo.addUri());
            }

            if (oldVersion < 12) {
                db.execSQL(Tables.DownloadStatus.getCreateSql());
                db.execSQL(Tables.DownloadStatus.getCreateIndexSql());
                db.execSQL(Tables.SearchResult.addHash());
            }

            if (oldVersion < 13) {
                db.execSQL(Tables.SearchResult.addDocid());
                // Chooses the stored directory type. It is 3 when a directory URI is set.
                // Otherwise it is 1 for a path under the public Pictures directory or for no path
                // at all, and 2 for any other path.
                if (mContext != null) {
                    if (AppSettings.DownloadDirectoryUri.get(mContext) != null) {
                        AppSettings.DownloadDirectoryType.set(mContext, Integer.valueOf(3));
                    } else {
                        String path = AppSettings.DownloadDirectory.get(mContext);
                        if (path != null) {
                            if (path.startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())) {
                                AppSettings.DownloadDirectoryType.set(mContext, Integer.valueOf(1));
                            } else {
                                AppSettings.DownloadDirectoryType.set(mContext, Integer.valueOf(2));
                            }
                        } else {
                            AppSettings.DownloadDirectoryType.set(mContext, Integer.valueOf(1));
                        }
                    }
                }
            }
            if (oldVersion < 14) {
                // Only the newer table is created here; the old search_result table stays as it
                // is.
                db.execSQL(Tables.SearchResult.getCreateSqlForRoom());
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
