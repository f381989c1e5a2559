/*
 * Asks the view model for the next page, passing both repositories, and turns the status code it
 * returns into a user message through MessageHelper.
 */
package app.search.tasks

import android.content.Context
import g6.MessageHelper
import jp.beltelor.android.img.R
import jp.beltelor.android.img.feature.result.simple.SimpleSearchExViewModel

suspend fun loadMoreSearchLoader(searchViewModel: SimpleSearchExViewModel, onMessage: (Int, String) -> Unit, context: Context) {
    val result = searchViewModel.loadMore(
        db = searchViewModel.searchResultRepository,
        data = searchViewModel.searchResultRepository2
    )
    // Codes -2 and -1 report network and other errors with message type -1. Any code other than
    // -2, -1 and 2 shows nothing.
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
        // Running out of data is shown with type 0, unlike the error cases, which use -1.
        2 -> {
            MessageHelper.showMessage(
                type = 0,
                onMessage = onMessage,
                message = context.resources.getString(R.string.warning_message_no_more_data_exists)
            )
        }
    }
}
