package jp.beltelor.android.img.models.room.lib;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One image of a download task.
 */
@Entity(tableName = "download_info")
public class DownloadInfo {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "task_id")
    public Long taskId;

    @ColumnInfo(name = "url")
    public String url;

    /**
     * Page the image was found on, sent as the Referer.
     */
    @ColumnInfo(name = "base_url")
    public String baseUrl;

    @ColumnInfo(name = "image_id")
    public String imageId;

    /**
     * 0 waiting for a location, 1 ready to download, -1 canceled.
     */
    @ColumnInfo(name = "status")
    public Integer status;

    @ColumnInfo(name = "ity")
    public String ity;

    /**
     * Location chosen for this file, or null for the configured download directory.
     */
    @ColumnInfo(name = "uri")
    public String uri;
}
