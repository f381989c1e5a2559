/*
 * Takes the items ResultViewModel.filterCompleted returns and, if any remain, runs one
 * search-result statement in a launched coroutine while it stores a new task row, one DownloadInfo
 * row per item tied to that task's id, and then a DownloadAllWorker request whose input carries
 * the id, the query and the directory options.
 */
package app.result

import android.content.Context
import android.os.Bundle
import app.images.DownloadInfo
import app.images.DownloadInfoDao
import app.images.ImageCountQuery
import app.images.ImageRecord
import app.rating.DownloadInfoRepository2
import app.rating.DownloadTaskRepository2
import app.rating.SearchResultRepository2
import app.state.AppSettingsState
import jp.beltelor.android.img.feature.result.ResultViewModel
import jp.beltelor.android.img.workers.DownloadAllWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rd.f0_2
import java.util.Collections

internal suspend fun downloadAllLauncher(
    viewModel: ResultViewModel,
    items: List<ImageRecord>,
    context: Context,
    query: String,
    options: AppSettingsState,
    scope: CoroutineScope,
    onDone: (Boolean) -> Unit
) {
    // Every later step uses this list, so an empty result stops the work right after the bundle
    // below is passed on.
    val completed = ResultViewModel.filterCompleted(items)
    val bundle = Bundle()
    bundle.putInt("size", completed.size)
    // The bundle holds the list's size under the key size (for example 3 for three items) and is
    // passed on under the name download even when the list is empty.
    d9.g_2.W().a.h(null, "download", bundle, false)
    if (completed.isNotEmpty()) {
        // This coroutine is not awaited, so the code below goes on at once, and the statement may
        // run alongside the inserts; onDone(false) is called from inside it.
        scope.launch {
            onDone(false)
            withContext(f0_2.b) {
                val dao =
                    (viewModel.searchResultRepository as SearchResultRepository2).searchResultDao
                val db = dao.transaction
                db.b()
                val stmt = dao.pool.a()
                try {
                    db.c()
                    try {
                        stmt.t()
                        db.n()
                    } finally {
                        // Because j() sits in finally, it runs even when t() or n() throws, while
                        // n() is reached only after t() returns.
                        db.j()
                    }
                } finally {
                    // The statement goes back through dao.pool.c whatever the inner block does.
                    dao.pool.c(stmt)
                }
            }
        }
        withContext(f0_2.b) {
            val task = ImageCountQuery()
            val taskDao =
                (viewModel.downloadTaskRepository as DownloadTaskRepository2).dao
            val taskDb = taskDao.transaction
            taskDb.b()
            taskDb.c()
            val taskId = try {
                // The id returned by f must exist before any DownloadInfo row or worker input can
                // refer to it.
                val id = taskDao.queries.f(task)
                taskDb.n()
                id
            } finally {
                taskDb.j()
            }
            // Builds one row per item in list order, all sharing taskId, with status 0 and error
            // and extra set to null.
            val infos = ArrayList<DownloadInfo>()
            val iterator = completed.iterator()
            while (iterator.hasNext()) {
                val image = iterator.next()
                val infoItem = DownloadInfo()
                infoItem.taskId = taskId
                infoItem.url = image.url
                infoItem.path = image.path
                infoItem.error = null
                infoItem.status = 0
                infoItem.size = image.size
                infoItem.extra = null
                infos.add(infoItem)
            }
            val infoDao =
                (viewModel.downloadInfoRepository as DownloadInfoRepository2).dao as DownloadInfoDao
            val infoDb = infoDao.transaction
            infoDb.b()
            infoDb.c()
            try {
                // All rows are written in a single g call between one n() and j() pair, before the
                // worker request exists.
                infoDao.queries.g(infos)
                infoDb.n()
            } finally {
                infoDb.j()
            }
            val wm = a5.a0_2.I0(context)
            val workerParams = z4.t_2(DownloadAllWorker::class.java)
            val params = HashMap<String, Any?>()
            params["PARAM_KEY_TASK_ID"] = taskId
            params["PARAM_KEY_QUERY"] = query
            params["PARAM_KEY_DIRECTORY_TYPE"] = options.downloadDirectoryType
            params["PARAM_KEY_DIRECTORY_URI"] = options.downloadDirectoryUri
            params["PARAM_KEY_SUB_DIRECTORY"] = options.createSubDirectory
            // Each PARAM_KEY_ entry becomes part of the worker's input, so the worker gets the
            // same taskId that the rows above carry.
            val inputData = z4.i_2(params)
            z4.i_2.c(inputData)
            workerParams.b.e = inputData
            val workRequest = workerParams.a()
            val workRequests = Collections.singletonList(workRequest)
            // The single request is passed to wm.G0 as a one-element list.
            wm.G0(workRequests)
        }
    }
}
