package jp.beltelor.android.img.models.room.lib;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DownloadStatusDao {
    /**
     * Returns the number of rows changed, 0 when the hash has no row yet.
     */
    @Query("UPDATE download_status SET status=:status WHERE hash=:hash")
    int updateStatus(String hash, int status);

    @Insert
    void insert(DownloadStatus status);

    @Query("SELECT * FROM download_status WHERE hash=:hash")
    List<DownloadStatus> select(String hash);
}
