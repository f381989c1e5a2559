/*
 * Room queries for the search_result_202106 table, whose rows are grouped by level. Inserts return
 * the new rowids, deletes clear all rows or one level, and updates change the title, the size text
 * or the selected flag, by id or by hash.
 */
package jp.beltelor.android.img.models.room.lib;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SearchResultDao {
    @Insert
    long[] insert(List<SearchResult> entities);

    @Query("DELETE FROM search_result_202106")
    void deleteAll();

    @Query("DELETE FROM search_result_202106 WHERE level=:level")
    void delete(int level);

    @Query("UPDATE search_result_202106 SET title=:title WHERE _id=:id")
    int updateTitle(long id, String title);

    /**
     * ifnull reads a null os as an empty string, so the row is written only when the text differs;
     * with "1.2MB" stored and "1.2MB" passed, it returns 0.
     */
    @Query("UPDATE search_result_202106 SET os=:size WHERE _id=:id AND ifnull(os,\"\")<>:size")
    int updateSize(long id, String size);

    @Query("UPDATE search_result_202106 SET selected=0")
    void clearSelected();

    @Query("UPDATE search_result_202106 SET selected=:selected WHERE hash=:hash")
    void updateSelected(String hash, int selected);

    /**
     * Rows of the level in _id order, each with its download status, or null status when none
     * is stored.
     */
    @Query("SELECT A.*,B.status FROM search_result_202106 A LEFT JOIN download_status B ON A.hash=B.hash WHERE level=:level ORDER BY A._id")
    LiveData<List<SearchResultJoin>> select(int level);

    @Query("SELECT COUNT(*) FROM search_result_202106 WHERE hash=:hash")
    int count(String hash);

    /**
     * Sets selected to 1 for the listed hashes only; other rows keep their flag, and clearSelected
     * resets every row to 0.
     */
    @Query("UPDATE search_result_202106 SET selected=1 WHERE hash IN (:hashes)")
    void updateSelected(List<String> hashes);
}
