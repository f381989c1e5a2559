/*
 * Serves as a Compose DisposableEffect body. When onCheck accepts the settings state, the query
 * and url are non-empty and the type is not Simple, it calls setLoading(false). It then launches
 * firstBlock followed by secondBlock while flag is held true. It returns ResetStateAction(1, flag)
 * as the dispose result.
 */
package app.similar

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.related.ResetStateAction
import app.search3.SearchType
import app.state.SearchSettingsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchEffectLambda(
    private val onCheck: (SearchSettingsState) -> Boolean,
    private val resultState: SearchSettingsState,
    private val query: String,
    private val type: SearchType,
    private val url: String,
    private val setLoading: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val firstBlock: suspend () -> Unit,
    private val secondBlock: suspend () -> Unit,
    private val flag: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // Unlike startSearchCoroutine, there is no loading-flag guard here, so every effect run
        // that passes these checks launches another search.
        if (onCheck(resultState) && query.isNotEmpty()) {
            if ((type == SearchType.Simple).not() && url.isNotEmpty()) {
                setLoading(false)
                scope.launch { sequentialFlagScopeTwo(firstBlock, secondBlock, flag) }
            }
        }
        // This is built on every invocation, including when the checks fail and nothing was
        // launched.
        return ResetStateAction(1, flag)
    }
}
