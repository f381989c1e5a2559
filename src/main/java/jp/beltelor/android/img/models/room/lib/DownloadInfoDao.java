package jp.beltelor.android.img.models.room.lib;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DownloadInfoDao {
    @Insert
    void insert(List<DownloadInfo> infoList);

    /**
     * Sets the status of one entry, found by its own id, not by task id.
     */
    @Query("UPDATE download_info SET status=:status WHERE _id=:id")
    int cancel(long id, int status);

    @Query("UPDATE download_info SET status=:status, uri=:uri WHERE _id=:id")
    int update(long id, int status, String uri);

    /**
     * The task's oldest entry in the status, or null when there is none.
     */
    @Query("SELECT * FROM download_info WHERE task_id=:taskId AND status=:status ORDER BY _id LIMIT 1")
    DownloadInfo first(long taskId, int status);

    /**
     * Every entry of the task, whatever its status, in _id order.
     */
    @Query("SELECT * FROM download_info WHERE task_id=:taskId ORDER BY _id")
    List<DownloadInfo> select(long taskId);
}
