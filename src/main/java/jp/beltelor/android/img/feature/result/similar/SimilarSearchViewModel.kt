/*
 * Connects the result screen to SimilarSearchService, running every call inside runOnDispatcher on
 * the IO dispatcher and handing the shared JsEngineHolder to the service where it needs one. The
 * companion functions take the view model as a parameter instead of being members, so they reach
 * its services through it.
 */
package jp.beltelor.android.img.feature.result.similar

import app.rating.SearchResultRepository
import lc.JsEngineHolder
import app.search3.BaseSearchViewModel
import rd.AppDispatchers
import wb.SimilarSearchService
import app.search.tasks.runOnDispatcher

class SimilarSearchViewModel(
  val resultService: JsEngineHolder,
  val similarSearchService: SimilarSearchService,
  override val searchResultRepository: SearchResultRepository,
) : BaseSearchViewModel() {

  suspend fun countSimilar(query: String, extraPage: Array<String>): Int {
    var total = 0
    runOnDispatcher(AppDispatchers.io) {
      // The service does the counting with the JS engine; total only accumulates its result.
      total += similarSearchService.countSimilar(
        query,
        extraPage,
        resultService
      )
    }
    return total
  }

  companion object {

    @JvmStatic
    suspend fun fetchSimilarKeyword(
      viewModel: SimilarSearchViewModel,
      fileName: String,
    ): String {
      var keyword: String? = null
      runOnDispatcher(AppDispatchers.io) {
        keyword = viewModel.similarSearchService.searchLens(fileName)
      }
      // A null from searchLens becomes an empty string.
      return keyword.orEmpty()
    }

    @JvmStatic
    suspend fun fetchSimilarItems(
      viewModel: SimilarSearchViewModel,
      similarImage: String,
    ): Any? {
      // items stays null if the block assigns nothing; the searchSauceNao result is returned
      // untyped, so callers must cast it.
      var items: Any? = null
      runOnDispatcher(AppDispatchers.io) {
        items = viewModel.similarSearchService.searchSauceNao(
          page = similarImage,
          resultService = viewModel.resultService,
        )
      }
      return items
    }
  }
}
