/*
 * Holds the loading flag true while the block runs, and clears it in finally even if the block
 * throws.
 */
package app.search.tasks

import androidx.compose.runtime.MutableState

suspend fun loadingFlagAction(block: suspend () -> Unit, loading: MutableState<Boolean>) {
    loading.value = true
    try {
        block()
    } finally {
        loading.value = false
    }
}
