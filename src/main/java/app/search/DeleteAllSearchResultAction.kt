/*
 * Callback that takes no arguments and, when invoked, asks the held search view model to delete
 * all search results.
 */
package app.search

import jp.beltelor.android.img.feature.search.SearchPageViewModel

class DeleteAllSearchResultAction(
    private val model: jp.beltelor.android.img.feature.search.SearchPageViewModel,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        model.deleteAllSearchResult()
    }
}
