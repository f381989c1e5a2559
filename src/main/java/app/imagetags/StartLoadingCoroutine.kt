/*
 * Starts a load only for a non-empty query while none is running, closing the drawer and launching
 * ToggleLoadingCoroutine.
 */
package app.imagetags

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Inicia o carregamento se houver consulta e nada estiver em andamento. */

suspend inline fun StartLoadingCoroutine(
    query: String,
    showDrawer: (Boolean) -> Unit,
    coroutineScope: CoroutineScope,
    loading: MutableState<Boolean>,
    crossinline firstCallback: suspend () -> Unit,
    crossinline secondCallback: suspend () -> Unit,
    hideDrawer: MutableState<Boolean>
) {
    if (query.isNotEmpty() && !loading.value) {
        // Set before launch, so repeat calls are rejected even before the new coroutine runs.
        loading.value = true
        showDrawer(false)
        coroutineScope.launch {
            ToggleLoadingCoroutine(firstCallback, secondCallback, loading)
        }
    }
}
