/*
 * Keeps the search query history in Room, and each operation runs on ExecutorUtil's executor.
 * Every method returns at once; when the database is unavailable it does nothing, and any callback
 * it was given never runs.
 */
package jp.beltelor.android.img.models.room;

import java.util.ArrayList;
import java.util.List;

import jp.beltelor.android.img.models.room.lib.ISDataBase;
import jp.beltelor.android.img.models.room.lib.SearchHistory;
import jp.beltelor.android.img.utils.ExecutorUtil;

public class SearchHistoryUtil {
    /**
     * Deleting by query before inserting leaves one row for the query with its time set to now, so
     * repeating a search moves that search to the latest time instead of adding a duplicate.
     */
    public static void addSearchHistory(final String query) {
        final ISDataBase db = RoomUtil.get();
        if (db == null) {
            return;
        }
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                db.searchHistoryDao().delete(query);
                SearchHistory history = new SearchHistory();
                history.query = query;
                history.dateTime = System.currentTimeMillis();
                db.searchHistoryDao().insert(history);
            }
        });
    }

    /**
     * Deletes one entry by id, then runs the callback through ExecutorUtil's second runnable; the
     * callback is not null-checked.
     */
    public static void deleteSearchHistory(final long id, final ExecuteCallback callback) {
        final ISDataBase db = RoomUtil.get();
        if (db == null) {
            return;
        }
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                db.searchHistoryDao().delete(id);
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }

    /**
     * Clears the whole history and reports no completion.
     */
    public static void deleteSearchHistory() {
        final ISDataBase db = RoomUtil.get();
        if (db == null) {
            return;
        }
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                db.searchHistoryDao().deleteAll();
            }
        });
    }

    /**
     * The background runnable fills the list created here, and the second runnable hands it to the
     * callback.
     */
    public static void selectAllSearchHistory(final QueryCallback<SearchHistory> callback) {
        final List<SearchHistory> list = new ArrayList<>();
        final ISDataBase db = RoomUtil.get();
        if (db == null) {
            return;
        }
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                list.addAll(db.searchHistoryDao().all());
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.onResult(list);
            }
        });
    }
}
