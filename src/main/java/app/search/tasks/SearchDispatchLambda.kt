/*
 * Wraps action so that each call reads the latest settings from source and casts its arguments
 * according to kind.
 */
package app.search.tasks

import androidx.compose.runtime.State
import app.search3.SearchType
import app.state.SearchSettingsState

// kind 0: (searchType, imageUrl); otherwise: (tnbid, docid)
class SearchDispatchLambda(
    val action: (SearchSettingsState, Any, String) -> Unit,
    val source: State<SearchSettingsState>,
    val kind: Int,
) : (Any, Any) -> Unit {
    override fun invoke(type: Any, second: Any) {
        // A second argument that is not a String throws ClassCastException. So does a first
        // argument that does not match kind.
        val query = second as String
        when (kind) {
            0 -> action(source.value, type as SearchType, query)
            else -> action(source.value, type as String, query)
        }
    }
}
