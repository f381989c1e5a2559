package jp.beltelor.android.img.models.room.lib;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One search result row. Every field is boxed, so every column is nullable, and a null id lets
 * SQLite assign the next rowid on insert.
 */
@Entity(tableName = "search_result_202106")
public class SearchResult {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "imgurl")
    public String imgUrl;

    @ColumnInfo(name = "imgrefurl")
    public String imgRefUrl;

    @ColumnInfo(name = "usg")
    public String usg;

    @ColumnInfo(name = "h")
    public Integer height;

    @ColumnInfo(name = "w")
    public Integer width;

    @ColumnInfo(name = "sz")
    public Integer size;

    @ColumnInfo(name = "hl")
    public String hl;

    @ColumnInfo(name = "start")
    public Integer start;

    @ColumnInfo(name = "zoom")
    public Integer zoom;

    @ColumnInfo(name = "tbnid")
    public String tbnId;

    @ColumnInfo(name = "tbnh")
    public Integer tbnHeight;

    @ColumnInfo(name = "tbnw")
    public Integer tbnWidth;

    @ColumnInfo(name = "ei")
    public String ei;

    @ColumnInfo(name = "src")
    public String src;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "info")
    public String info;

    @ColumnInfo(name = "cite")
    public String cite;

    /**
     * 1 when selected, else 0.
     */
    @ColumnInfo(name = "selected")
    public Integer selected;

    /**
     * 1 when the full image is shown, else 0.
     */
    @ColumnInfo(name = "visible")
    public Integer visible;

    @ColumnInfo(name = "simg")
    public String simg;

    /**
     * File size text.
     */
    @ColumnInfo(name = "os")
    public String os;

    @ColumnInfo(name = "ity")
    public String ity;

    @ColumnInfo(name = "hash")
    public String hash;

    @ColumnInfo(name = "docid")
    public String docId;

    @ColumnInfo(name = "level")
    public Integer level;
}
