package jp.beltelor.android.img.models.room.lib;

import androidx.room.Dao;
import androidx.room.Insert;

@Dao
public interface DownloadTaskDao {
    /**
     * Returns the new task's id.
     */
    @Insert
    long insert(DownloadTask task);
}
