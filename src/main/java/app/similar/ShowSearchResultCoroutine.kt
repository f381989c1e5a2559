/*
 * Runs a two-step search. countSimilar first receives the current query and a two-slot string
 * array. If it returns 0 and at least one slot is non-empty, model.search then runs with the url,
 * size and settings states. Error statuses from either step map to the network-error, other-error
 * or no-result text, which is passed with showMessage to b0_2.H.
 */
package app.similar

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.search3.SearchType
import app.state.SearchSettingsState
import g6.b0_2
import jp.beltelor.android.img.R
import jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel

suspend fun showSearchResult(
    model: SimilarSearchViewModel,
    showMessage: (String, Int) -> Unit,
    context: Context,
    size: Int,
    queryState: MutableState<String>,
    urlState: MutableState<String>,
    typeState: MutableState<SearchType>,
    sizeState: State<SearchSettingsState>
) {
    // The array is passed to countSimilar and read back afterwards; both slots start empty, so if
    // they stay empty a 0 status is reported as no result.
    val ss = arrayOf("", "")
    val result = model.countSimilar(queryState.value, ss)
    // A status other than -2 or 0, including -1, produces no message from this step.
    when (result) {
        -2 -> b0_2.H(
            -1, showMessage, context.resources.getString(R.string.message_network_error)
        )
        // If only ss[1] is non-empty, the search still goes ahead, and ss[0] may be the empty
        // string being rewritten.
        0 -> if (ss[0].isEmpty() && ss[1].isEmpty()) {
            b0_2.H(-1, showMessage, context.resources.getString(R.string.message_no_result))
        } else {
            // Switch the image tag to the one matching the requested search type
            val similarImageUrl = when (typeState.value) {
                // For example, ss[0] "a/simg:CAQx" becomes "a/simg:CAEx"; OtherSize does the
                // reverse, and other types send an empty string.
                SearchType.Similar -> ss[0].replace("simg:CAQ", "simg:CAE")
                SearchType.OtherSize -> ss[0].replace("simg:CAE", "simg:CAQ")
                else -> ""
            }
            model.search(
                urlState.value,
                size,
                "",
                similarImageUrl,
                sizeState.value,
                model.resultService,
                model.searchResultRepository
            ).let { result2 ->
                when (result2) {
                    -2 -> b0_2.H(
                        -1, showMessage, context.resources.getString(R.string.message_network_error)
                    )
                    -1 -> b0_2.H(
                        -1, showMessage, context.resources.getString(R.string.message_other_error)
                    )
                    // Unlike loadMoreResults, statuses 1 and 2 here report no result with -1;
                    // status 0 and any unmatched status show nothing.
                    1, 2 -> b0_2.H(
                        -1, showMessage, context.resources.getString(R.string.message_no_result)
                    )
                }
            }
        }
    }
}
