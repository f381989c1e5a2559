/*
 * SQLite open helper for img.db at schema version 11, creating tables from SQL supplied by Tables.
 * A new install runs every create and column-add statement in onCreate, while onUpgrade runs only
 * the steps newer than the stored version, each guarded by oldVersion < n. Both paths run the same
 * statements in the same order, apart from the SearchHistory table, which no upgrade step creates.
 * Each runs in one transaction, so a failing statement leaves the schema unchanged.
 */
package jp.beltelor.android.img.models.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.picasso.PicassoUtils;

import hotchemi.android.rate.AppRate;

public class ImgSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME 		= "img.db";
    /**
     * Raising this runs onUpgrade on existing databases; a new version needs both a matching
     * oldVersion < n block there and the same statement appended in onCreate.
     */
    private static final int DATABASE_VERSION 		= 11;

    /**
     * Kept for the version-9 upgrade step, whose rating and image-cache calls need a Context.
     */
    private Context		mContext		= null;

    public ImgSQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext 			= context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL(Tables.SearchHistory.getCreateSql());
            db.execSQL(Tables.DownloadTask.getCreateSql());
            db.execSQL(Tables.DownloadInfo.getCreateSql());
            db.execSQL(Tables.SearchResult.getCreateSql());
            db.execSQL(Tables.SiteHistory.getCreateSql());
            db.execSQL(Tables.SearchResult.addSimgSql());
            db.execSQL(Tables.SearchResult.addFileSize());
            db.execSQL(Tables.SearchResult.addFileExtent());
            db.execSQL(Tables.DownloadInfo.addFileExtent());
            db.execSQL(Tables.AdsData.getCreateSql());
            db.execSQL(Tables.DownloadInfo.addUri());

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.beginTransaction();
        try {
            // ダウンロードタスクテーブルとダウンロード情報テーブルを作成
            if (oldVersion < 2) {
                db.execSQL(Tables.DownloadTask.getCreateSql());
                db.execSQL(Tables.DownloadInfo.getCreateSql());
            }

            // 検索結果テーブルを作成
            if (oldVersion < 3) {
                db.execSQL(Tables.SearchResult.getCreateSql());
            }

            // サイト履歴テーブルを作成
            if (oldVersion < 4) {
                db.execSQL(Tables.SiteHistory.getCreateSql());
            }

            // Simgカラム追加
            if (oldVersion < 5) {
                db.execSQL(Tables.SearchResult.addSimgSql());
            }

            // ファイルサイズカラム追加
            if (oldVersion < 6) {
                db.execSQL(Tables.SearchResult.addFileSize());
                db.execSQL(Tables.SearchResult.addFileExtent());
                db.execSQL(Tables.DownloadInfo.addFileExtent());
            }

            // 評価ダイアログの設定をリセットし、画像キャッシュを削除
            if (oldVersion < 9) {
                // Changes no schema: it resets the rating prompt settings and clears Picasso's
                // disk cache, effects outside the database that a rollback does not undo; with no
                // blocks for 7 or 8, databases at 6, 7 or 8 all reach this step.
                AppRate.with(mContext)
                        .clearSettingsParam()
                        .setInstallDays(5)
                        .setLaunchTimes(10)
                        .setRemindInterval(3);
                PicassoUtils.clearDiskCache(mContext);
            }

            // 広告データ追加
            if (oldVersion < 10) {
                db.execSQL(Tables.AdsData.getCreateSql());
            }

            // uri追加
            if (oldVersion < 11) {
                db.execSQL(Tables.DownloadInfo.addUri());
            }

            // Commits only when every step that applied has succeeded.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
