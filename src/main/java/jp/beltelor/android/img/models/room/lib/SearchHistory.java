package jp.beltelor.android.img.models.room.lib;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One searched keyword. A null id lets SQLite assign the next rowid on insert.
 */
@Entity(tableName = "search_history")
public class SearchHistory {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public Long id;

    /**
     * Time of the search in milliseconds since the epoch.
     */
    @ColumnInfo(name = "date_time")
    public Long dateTime;

    @ColumnInfo(name = "query")
    public String query;
}
