package app.imagetags

import androidx.compose.runtime.MutableState

/** Atualiza o estado (Em progresso). */

suspend inline fun ToggleLoadingCoroutine(
    crossinline secondCallback: suspend () -> Unit,
    crossinline firstCallback: suspend () -> Unit,
    loading: MutableState<Boolean>
) {
    // Callbacks run one after another. If either throws, the flag stays true.
    loading.value = true
    secondCallback()
    firstCallback()
    loading.value = false
}
