/*
 * Counts the URL results for a query, using the sort value held in isModalOpen. For some counts it
 * shows an error or no-result text through noResultsMessage.
 */
package app.imagetags

import android.content.Context
import androidx.compose.runtime.MutableState
import app.util.MessageUtils
import jp.beltelor.android.img.R
import jp.beltelor.android.img.feature.result.url.UrlSearchViewModel

/** Define a mensagem conforme o resultado da busca. */

suspend inline fun SearchResultMessageCoroutine(
    url: UrlSearchViewModel,
    query: Int,
    noResultsMessage: (String, Int) -> Unit,
    context20: Context,
    isModalOpen: MutableState<String>
) {
    val sortType = isModalOpen.value
    val collectionName = url.countUrlResults(query, sortType)
    // Only -2 (network error), -1 (other error) and 2 (no result) show a message. Any other count,
    // such as 0 or 5, shows nothing.
    when (collectionName) {
        -2 -> MessageUtils.showMessage(
            -1,
            noResultsMessage,
            context20.resources.getString(R.string.message_network_error)
        )

        -1 -> MessageUtils.showMessage(
            -1,
            noResultsMessage,
            context20.resources.getString(R.string.message_other_error)
        )

        2 -> MessageUtils.showMessage(
            -1,
            noResultsMessage,
            context20.resources.getString(R.string.message_no_result)
        )
    }
}
