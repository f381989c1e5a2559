/*
 * Records and reads a download status per image hash in the Room database. Writes run on
 * ExecutorUtil's background executor as an update-or-insert inside a transaction, while reads run
 * on the calling thread.
 */
package jp.beltelor.android.img.models.room;

import android.database.sqlite.SQLiteConstraintException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import jp.beltelor.android.img.models.room.lib.DownloadStatus;
import jp.beltelor.android.img.models.room.lib.ISDataBase;
import jp.beltelor.android.img.utils.ExecutorUtil;

public class DownloadStatusUtil {
    /**
     * Updates the existing row first and inserts only when no row was changed, both inside one
     * transaction. A constraint error on insert is recorded to Crashlytics and the status is not
     * written. Returns before the work runs, and does nothing when the database is unavailable.
     */
    public static void addDownloadStatus(final String hash, final int status) {
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                ISDataBase db = RoomUtil.get();
                if (db == null) {
                    return;
                }
                db.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        if (db.downloadStatusDao().updateStatus(hash, status) == 0) {
                            DownloadStatus statusData = new DownloadStatus();
                            statusData.hash = hash;
                            statusData.status = status;
                            try {
                                db.downloadStatusDao().insert(statusData);
                            } catch (SQLiteConstraintException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads on the calling thread, and the first returned row wins when several match. Returns -1
     * when the database is unavailable or no row exists for the hash.
     */
    public static int getDownloadStatus(String hash) {
        ISDataBase db = RoomUtil.get();
        if (db != null) {
            List<DownloadStatus> statusList = db.downloadStatusDao().select(hash);
            if (statusList.size() > 0) {
                return statusList.get(0).status;
            }
        }
        return -1;
    }
}
