package jp.beltelor.android.img.models.room.lib;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One "download selected" request. Its id is the task_id of the download_info rows it owns.
 */
@Entity(tableName = "download_task")
public class DownloadTask {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "status")
    public Integer status = 0;
}
