package app.search

import androidx.compose.runtime.MutableState

/**
 * A small action holder to perform an async action with a loading toggle.
 * It sets the provided MutableState to true before the action runs and to false once it returns.
 */
class LoadingToggleAction(
    private val action: suspend () -> Unit,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        // Set before the action so loading shows for its whole duration.
        loadingState.value = true
        action.invoke()
        // Reached only when the action returns normally.
        loadingState.value = false
    }
}
