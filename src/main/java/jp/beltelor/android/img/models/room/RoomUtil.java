package jp.beltelor.android.img.models.room;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import jp.beltelor.android.img.lib.provider.Tables;
import jp.beltelor.android.img.models.room.lib.ISDataBase;

/**
 * Holds the app's single ISDataBase. get() returns null until initialize has run, and the room
 * utils skip their work in that case.
 */
public class RoomUtil {
    private static volatile ISDataBase sDataBase = null;

    /**
     * img.db version 13, written by ImgSQLiteOpenHelper, has every table Room reads except the
     * search result table, which came with version 14.
     */
    private static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL(Tables.SearchResult.getCreateSqlForRoom());
        }
    };

    /**
     * Builds the database once; later calls keep the first instance. The file is opened lazily, on
     * the first query, so this does no disk work.
     */
    public static synchronized void initialize(Application application) {
        if (sDataBase != null) {
            return;
        }
        sDataBase = Room.databaseBuilder(application, ISDataBase.class, ISDataBase.NAME)
                // ImgDataProvider opens the same file through SQLiteOpenHelper without write-ahead
                // logging, so Room keeps the rollback journal as well.
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .addMigrations(MIGRATION_13_14)
                .build();
    }

    public static ISDataBase get() {
        return sDataBase;
    }
}
