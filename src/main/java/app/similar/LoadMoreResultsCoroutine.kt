/*
 * Loads more results through the model's service and repository and maps the integer status it
 * returns to a resource string. That string is passed to b0_2.H together with showMessage: -2
 * gives the network-error text, -1 the other-error text, and 1 or 2 the no-more-data warning.
 */
package app.similar

import android.content.Context
import g6.b0_2
import jp.beltelor.android.img.R
import jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel

suspend fun loadMoreResults(
    model: SimilarSearchViewModel,
    showMessage: (String, Int) -> Unit,
    context: Context
) {
    // Any other status, such as 0, matches no branch, so no call to b0_2.H is made.
    model.loadMore(model.resultService, model.searchResultRepository).let { result ->
        when (result) {
            -2 -> b0_2.H(
                -1, showMessage, context.resources.getString(R.string.message_network_error)
            )
            -1 -> b0_2.H(
                -1, showMessage, context.resources.getString(R.string.message_other_error)
            )
            // Statuses 1 and 2 share one text and are the only case that passes 0 rather than -1
            // as the first argument.
            1, 2 -> b0_2.H(
                0, showMessage, context.resources.getString(R.string.warning_message_no_more_data_exists)
            )
        }
    }
}
