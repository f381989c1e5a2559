package jp.beltelor.android.img.models.room.lib;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Last download result per image hash. The unique index keeps one row per hash, so a second insert
 * for the same hash fails with a constraint error.
 */
@Entity(tableName = "download_status",
        indices = {@Index(value = {"hash"}, name = "INDEX_DOWNLOAD_STATUS", unique = true)})
public class DownloadStatus {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "hash")
    public String hash;

    /**
     * 1 saved, 2 failed.
     */
    @ColumnInfo(name = "status")
    public Integer status;
}
