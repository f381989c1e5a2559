/*
 * Starts the search at most once per loadingFlag. It acts only when the query is non-empty, the
 * type is not Simple, the url is non-empty and loadingFlag is still false. In that case it sets
 * loadingFlag and calls setLoading(false). It then launches firstBlock followed by secondBlock
 * while secondFlag is held true.
 */
package app.similar

import androidx.compose.runtime.MutableState
import app.search3.SearchType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun startSearchCoroutine(
    query: String,
    type: SearchType,
    url: String,
    setLoading: (Boolean) -> Unit,
    scope: CoroutineScope,
    loadingFlag: MutableState<Boolean>,
    firstBlock: suspend () -> Unit,
    secondBlock: suspend () -> Unit,
    secondFlag: MutableState<Boolean>
) {
    if (query.isNotEmpty()) {
        if ((type == SearchType.Simple).not() && url.isNotEmpty()) {
            // Start only once per loading flag
            if (!loadingFlag.value) {
                // The flag is set before launching and never cleared here, so later calls do
                // nothing until something else resets it.
                loadingFlag.value = true
                setLoading(false)
                scope.launch { sequentialFlagScope(firstBlock, secondBlock, secondFlag) }
            }
        }
    }
}
