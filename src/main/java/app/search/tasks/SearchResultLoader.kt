/*
 * Starts a new search for the query with the current settings snapshot and both repositories. It
 * then turns the status code it gets back into a message delivered through onMessage.
 */
package app.search.tasks

import android.content.Context
import androidx.compose.runtime.State
import app.state.SearchSettingsState
import g6.MessageHelper
import jp.beltelor.android.img.R
import jp.beltelor.android.img.feature.result.simple.SimpleSearchExViewModel

suspend fun searchResultLoader(
    query: String,
    searchViewModel: SimpleSearchExViewModel,
    onMessage: (Int, String) -> Unit,
    context: Context,
    queryState: State<SearchSettingsState>,
) {
    val settings = queryState.value
    val result = searchViewModel.search(
        query,
        0,
        "",
        settings,
        searchViewModel.searchResultRepository,
        searchViewModel.searchResultRepository2
    )

    // Codes -2 and -1 report network and other errors. A code other than -2, -1 and 2 produces no
    // message.
    when (result) {
        -2 -> {
            MessageHelper.showMessage(
                type = -1,
                onMessage = onMessage,
                message = context.resources.getString(R.string.message_network_error)
            )
        }

        -1 -> {
            MessageHelper.showMessage(
                type = -1,
                onMessage = onMessage,
                message = context.resources.getString(R.string.message_other_error)
            )
        }

        // A search with no results is reported with type -1, unlike the end-of-data case in
        // loadMoreSearchLoader, which uses type 0.
        2 -> {
            MessageHelper.showMessage(
                type = -1,
                onMessage = onMessage,
                message = context.resources.getString(R.string.message_no_result)
            )
        }
    }
}
