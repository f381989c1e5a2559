package app.imagetags

import androidx.compose.runtime.MutableState
import app.state.LaunchParameterState

/** Restaura a consulta e a URL a partir dos parâmetros. */

suspend inline fun RestoreSearchStateCoroutine(
    settings: LaunchParameterState,
    searchText: MutableState<String>,
    showDrawer: MutableState<String>
) {
    // Nothing is restored until initialized. A missing key sets the field to an empty string.
    if (settings.initialized) {
        settings.parameter.also {
            searchText.value = it.getString("query", "")
            showDrawer.value = it.getString("url", "")
        }
    }
}
