package app.imagetags

import androidx.compose.runtime.MutableState

/** Atualiza o estado (Em progresso). */

suspend inline fun ToggleLoadingCoroutine(
    crossinline secondCallback: suspend () -> Unit,
    crossinline firstCallback: suspend () -> Unit,
    loading: MutableState<Boolean>
) {
    // Callbacks run one after another. The flag is cleared even if either throws.
    loading.value = true
    try {
        secondCallback()
        firstCallback()
    } finally {
        loading.value = false
    }
}
