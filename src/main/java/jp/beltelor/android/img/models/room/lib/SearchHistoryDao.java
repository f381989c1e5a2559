/*
 * Room queries for the search_history table: keywords are inserted one at a time, deleted by text,
 * by id or all together, and listed newest first.
 */
package jp.beltelor.android.img.models.room.lib;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    @Insert
    void insert(SearchHistory history);

    /**
     * Deletes every row with exactly this text, so a keyword searched several times is removed at
     * once.
     */
    @Query("DELETE FROM search_history WHERE query=:query")
    void delete(String query);

    @Query("DELETE FROM search_history WHERE _id=:id")
    void delete(long id);

    @Query("DELETE FROM search_history")
    void deleteAll();

    /**
     * Newest first.
     */
    @Query("SELECT * FROM search_history ORDER BY date_time DESC")
    List<SearchHistory> all();
}
