/*
 * Writes one download status for a key as an upsert. An update by key runs first, and only when it
 * changes no row is a new DownloadStatus inserted. A constraint failure on that insert is logged
 * through ErrorLogger instead of thrown. DownloadRepository.runInTransaction creates a template
 * instance, and its invoke builds a working copy bound to the given continuation.
 */
package download

import android.database.sqlite.SQLiteConstraintException
import app.images.DownloadStatus
import app.images.DownloadStatusDaoImpl
import app.coroutine.internal.SuspendLambdaBase
import app.crashreport.ErrorLogger
import kotlin.coroutines.Continuation

class DownloadStatusInserter(
    val repository: DownloadRepository,
    val key: String?,
    val status: Int,
    completion: Continuation<Unit>?
) : SuspendLambdaBase(1, completion), Function1<Continuation<Unit>, Any?> {
    /**
     * Runs the whole write synchronously on the calling thread and returns Unit, so this lambda
     * never reports a suspension.
     */
    override fun invoke(completion: Continuation<Unit>): Any? {
        val inserter = DownloadStatusInserter(
            repository,
            key,
            status,
            completion
        )
        inserter.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        val dao = repository.downloadStatusDao as DownloadStatusDaoImpl
        dao.database.beginTransaction()
        val updateStatement = dao.updateStatement
        val stmt = updateStatement.acquire()
        // Placeholder 1 of the update statement receives the status and placeholder 2 the key; a
        // null key is bound as SQL NULL.
        stmt.bindLong(1, status.toLong())
        if (key == null) stmt.bindNull(2) else stmt.bindString(2, key)
        val rows: Int
        try {
            dao.database.beginTransactionInner()
            try {
                rows = stmt.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // Releasing in finally returns the shared statement even when the update throws, so
            // the next call can acquire it.
            updateStatement.release(stmt)
        }
        // No row was updated: insert a new status entry instead
        if (rows == 0) {
            val s = DownloadStatus()
            s.key = key
            s.status = status
            try {
                val dao = repository.downloadStatusDao as DownloadStatusDaoImpl
                dao.database.beginTransaction()
                dao.database.beginTransactionInner()
                try {
                    dao.insertionAdapter.insert(s)
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }
            } catch (e: SQLiteConstraintException) {
                try {
                    ErrorLogger.getInstance().log(e)
                } catch (ignored: Exception) {
                }
            }
        }
        return Unit
    }
}
