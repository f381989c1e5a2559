package jp.beltelor.android.img.models.room.lib;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Room view of img.db, the same file ImgDataProvider opens. The version is the provider's, so
 * neither side upgrades the file the other one created.
 */
@Database(entities = {
        SearchResult.class,
        SearchHistory.class,
        DownloadTask.class,
        DownloadInfo.class,
        DownloadStatus.class
}, version = ISDataBase.VERSION, exportSchema = false)
public abstract class ISDataBase extends RoomDatabase {
    public static final String NAME = "img.db";

    public static final int VERSION = 14;

    public abstract SearchResultDao searchResultDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract DownloadTaskDao downloadTaskDao();

    public abstract DownloadInfoDao downloadInfoDao();

    public abstract DownloadStatusDao downloadStatusDao();
}
