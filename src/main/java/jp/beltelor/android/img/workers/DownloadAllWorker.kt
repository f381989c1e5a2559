/*
 * Runs as a background job that reads all stored download records on the IO dispatcher and hands
 * the whole list to CopyToLocalLogic.copyAll. It reports success when that finishes. Any exception
 * is sent to ErrorLogger and ends the job with a failure rather than a retry.
 */
package jp.beltelor.android.img.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.images.DownloadInfoDao
import download.CopyToLocalLogic
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import service.DownloadService

class DownloadAllWorker(
    val context: Context,
    params: WorkerParameters,
    cache: File,
    val downloadInfoDao: DownloadInfoDao,
    val copyToLocalLogic: CopyToLocalLogic,
    service: DownloadService,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            withContext(Dispatchers.IO) {
                val downloadInfos = downloadInfoDao.getAllDownloadInfo()
                copyToLocalLogic.copyAll(context, downloadInfos)
            }
            return Result.success()
        } catch (e: Exception) {
            try {
                ErrorLogger.getInstance().log(e)
            } catch (ignored: Exception) {
                // A failure while reporting must not change the result
            }
            // Unlike retry, failure tells WorkManager not to run this work request again.
            return Result.failure()
        }
    }
}
