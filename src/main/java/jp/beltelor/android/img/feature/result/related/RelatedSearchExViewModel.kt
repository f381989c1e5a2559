/*
 * Runs related-search scripts through a JS engine on the IO dispatcher: fetchRelatedKeyword
 * returns the string produced by drawSearchRelatedThumb, while countSearchExRelated evaluates
 * drawSearchRelated, parses the returned HTML and hands each result cell to buildImage from
 * SearchViewModel, returning how many cells it handled.
 */
package jp.beltelor.android.img.feature.result.related

import app.state.SearchSettingsState
import app.rating.SearchResultRepository
import lc.JsEngineHolder
import app.search3.SearchViewModel
import org.json.JSONObject
import org.jsoup.Jsoup
import rd.AppDispatchers
import app.search.tasks.runOnDispatcher

class RelatedSearchExViewModel(
  val resultService: JsEngineHolder,
  override val searchResultRepository: SearchResultRepository,
) : SearchViewModel() {

  suspend fun fetchRelatedKeyword(
    query: String,
    relatedTitle: String,
    jsonPayload: String,
  ): String {
    var rawKeyword: String? = null
    runOnDispatcher(AppDispatchers.io) {
      rawKeyword =
        resultService.withContext {
          // JSONObject.quote turns each argument into a quoted, escaped string literal, so quotes
          // or backslashes in the query cannot break the script expression.
          evaluate("drawSearchRelatedThumb(${JSONObject.quote(query)}, ${JSONObject.quote(relatedTitle)}, ${JSONObject.quote(jsonPayload)})")
        }
    }
    // A null evaluation result becomes an empty string.
    return rawKeyword.orEmpty()
  }

  suspend fun countSearchExRelated(
    query: String,
    index: Int,
    relatedTitle: String,
    jsonPayload: String,
    keyword: SearchSettingsState,
  ): Int {
    var total = 0
    runOnDispatcher(AppDispatchers.io) {
      total +=
        resultService.withContext {
          val requestUrl = "drawSearchRelated(${JSONObject.quote(query)}, ${JSONObject.quote(relatedTitle)}, ${JSONObject.quote(jsonPayload)})"
          val rawJson = evaluate(requestUrl)
          var count = 0
          // Each .pure-u-1-4 cell must hold a .lazy-load image and a .search-give-link anchor, or
          // the !! throws; data-src is passed as both image arguments.
          Jsoup.parse(rawJson)
            .select(".pure-u-1-4")
            .forEach {
              val img = it.selectFirst(".lazy-load")
              // count++ gives each cell its position: three cells get 0, 1 and 2, and 3 is
              // returned as the count.
              buildImage(
                query,
                img!!.attr("data-src"),
                img.attr("data-src"),
                it.selectFirst(".search-give-link")!!.attr("href"),
                index,
                count++,
                keyword
              )
            }
          count
        }
    }
    return total
  }
}
