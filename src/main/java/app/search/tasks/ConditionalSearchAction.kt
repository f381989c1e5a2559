/*
 * Calls runWithLoading with the three actions and the loading flag only when the predicate accepts
 * the given settings. Otherwise it returns at once and leaves loading untouched.
 */
package app.search.tasks

import androidx.compose.runtime.MutableState
import app.crashreport.runWithLoading
import app.state.SearchSettingsState

suspend fun conditionalSearchAction(
    conditionBlock: (SearchSettingsState) -> Boolean,
    conditionArg: SearchSettingsState,
    actionA: suspend () -> Unit,
    actionB: suspend () -> Unit,
    actionC: suspend () -> Unit,
    loading: MutableState<Boolean>,
) {
    if (conditionBlock(conditionArg)) {
        runWithLoading(actionA, actionB, actionC, loading)
    }
}
