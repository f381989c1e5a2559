/*
 * Wraps the result repositories for the result screen: countDownloads runs the repository's
 * selectResult on the IO dispatcher and returns its count, and filterCompleted narrows a record
 * list by status.
 */
package jp.beltelor.android.img.feature.result

import androidx.lifecycle.ViewModel
import app.images.ImageRecord
import app.state.SearchSettingsState
import app.rating.DownloadInfoRepository
import app.rating.DownloadTaskRepository
import app.rating.SearchResultRepository
import rd.AppDispatchers
import app.search.tasks.runOnDispatcher

class ResultViewModel(
  val searchResultRepository: SearchResultRepository,
  val downloadInfoRepository: DownloadInfoRepository,
  val downloadTaskRepository: DownloadTaskRepository,
) : ViewModel() {

  suspend fun countDownloads(query: String, states: List<SearchSettingsState>): Int {
    // total is captured by the block and read after runOnDispatcher returns, so the count is
    // whatever selectResult added there, starting from 0.
    var total = 0
    runOnDispatcher(AppDispatchers.io) {
      total += searchResultRepository.selectResult(states, query)
    }
    return total
  }

  companion object {
    /** Keeps only the records whose status is 1. */
    @JvmStatic
    fun filterCompleted(records: List<ImageRecord>): ArrayList<ImageRecord> {
      // Builds a new list in input order; for example, statuses 1, 0, 1 keep the first and third
      // records, and an empty input gives an empty list.
      return ArrayList<ImageRecord>().apply {
        records.forEach {
          if (it.status == 1) {
            add(it)
          }
        }
      }
    }
  }
}
