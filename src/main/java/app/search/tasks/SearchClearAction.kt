/*
 * Deletes every entry in the view model's second search result repository.
 */
package app.search.tasks

import jp.beltelor.android.img.feature.result.simple.SimpleSearchExViewModel

suspend fun searchClearAction(searchViewModel: SimpleSearchExViewModel) {
    searchViewModel.searchResultRepository2.deleteAll()
}
