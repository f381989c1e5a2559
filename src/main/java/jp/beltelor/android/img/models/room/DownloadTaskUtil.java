/*
 * Creates a download task as one task row plus one DownloadInfo row per chosen search result, each
 * with an integer status. Creation runs in the background and hands back the new task id through a
 * callback, while the other methods query or update on the calling thread.
 */
package jp.beltelor.android.img.models.room;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.beltelor.android.img.models.room.lib.DownloadInfo;
import jp.beltelor.android.img.models.room.lib.DownloadTask;
import jp.beltelor.android.img.models.room.lib.ISDataBase;
import jp.beltelor.android.img.models.room.lib.SearchResultJoin;
import jp.beltelor.android.img.utils.ExecutorUtil;

public class DownloadTaskUtil {
    /**
     * Inserts the task and its items in one transaction, so an exception rolls both back. The id
     * travels in a one-element array because anonymous classes capture only final variables; the
     * second runnable reads it for the callback. It stays -1 if the database is unavailable.
     */
    public static void createDownloadTask(List<SearchResultJoin> list, final LongValueCallback callback) {
        final long[] id = new long[] {-1L};
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                ISDataBase db = RoomUtil.get();
                if (db == null) {
                    return;
                }
                id[0] = db.runInTransaction(new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        final DownloadTask task = new DownloadTask();
                        long taskId = db.downloadTaskDao().insert(task);
                        final List<DownloadInfo> infoList = new ArrayList<>();
                        for (SearchResultJoin joined: list) {
                            DownloadInfo info = new DownloadInfo();
                            info.taskId = taskId;
                            info.url = joined.imgUrl;
                            info.baseUrl = joined.imgRefUrl;
                            info.imageId = null;
                            // New items start at status 0; updateDownloadInfo sets 1 and cancel
                            // passes -1.
                            info.status = 0;
                            info.ity = joined.ity;
                            info.uri = null;
                            infoList.add(info);
                        }
                        db.downloadInfoDao().insert(infoList);
                        return taskId;
                    }
                });
            }
        }, new Runnable() {
            @Override
            public void run() {

                callback.onResult(id[0]);
            }
        });
    }

    /**
     * Runs on the calling thread, passing -1 with the task id to the DAO's cancel query; does
     * nothing without a database.
     */
    public static void cancel(long taskId) {
        ISDataBase db = RoomUtil.get();
        if (db != null) {
            db.downloadInfoDao().cancel(taskId, -1);
        }
    }

    /**
     * Sets one item to status 1 and stores the given uri on the calling thread.
     */
    public static void updateDownloadInfo(long id, String uri) {
        ISDataBase db = RoomUtil.get();
        if (db != null) {
            db.downloadInfoDao().update(id, 1, uri);
        }
    }

    /**
     * Returns null when the database is unavailable.
     */
    public static DownloadInfo getFirstDownloadInfo(long taskId, int status) {
        ISDataBase db = RoomUtil.get();
        if (db != null) {
            return db.downloadInfoDao().first(taskId, status);
        }
        return null;
    }

    /**
     * Returns an empty list rather than null when the database is unavailable, so callers can
     * iterate without checking.
     */
    public static List<DownloadInfo> getDownloadInfo(long taskId) {
        ISDataBase db = RoomUtil.get();
        if (db != null) {
            return db.downloadInfoDao().select(taskId);
        }
        return new ArrayList<>();
    }
}
