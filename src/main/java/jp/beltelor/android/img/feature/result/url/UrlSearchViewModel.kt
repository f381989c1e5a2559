/*
 * Counts URL-search results through an optional SearchApi on the IO dispatcher.
 */
package jp.beltelor.android.img.feature.result.url

import app.http.SearchApi
import app.rating.SearchResultRepository
import app.search3.BaseSearchViewModel
import rd.AppDispatchers
import app.search.tasks.runOnDispatcher

class UrlSearchViewModel(
  override val searchResultRepository: SearchResultRepository,
  val urlService: SearchApi?,
) : BaseSearchViewModel() {

  suspend fun countUrlResults(extraPage: Int, query: String): Int {
    var total = 0
    runOnDispatcher(AppDispatchers.io) {
      // With no urlService the count is 0; otherwise the view model passes itself as the third
      // argument.
      total += urlService?.countResults(query, extraPage, this@UrlSearchViewModel) ?: 0
    }
    return total
  }
}
