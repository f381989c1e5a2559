/*
 * When the launch parameters are initialized, copies the query, the type code and the url from
 * their bundle into the given states. It then passes the label "similar" or "other" to
 * g_2.W().a.h, depending on the type it loaded. If the parameters are not initialized, every state
 * is left unchanged.
 */
package app.similar

import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.search3.SearchType
import app.state.LaunchParameterState
import app.crashreport.g_2

fun loadSearchArgs(
    params: LaunchParameterState,
    queryState: MutableState<String>,
    typeState: MutableState<SearchType>,
    urlState: MutableState<String>
) {
    if (params.initialized) {
        val b = params.parameter
        b.getString("query", "").let { queryState.value = it }
        val i = b.getInt("type")
        // A missing "type" key reads as 0, and first throws NoSuchElementException if no
        // SearchType has the stored code.
        SearchType.values().first { it.code == i }.let { typeState.value = it }
        b.getString("url", "").let { urlState.value = it }
        if (typeState.value == SearchType.Similar) {
            val bundle = Bundle.EMPTY
            g_2.W().a.h(null, "similar", bundle, false)
        } else {
            val bundle = Bundle.EMPTY
            g_2.W().a.h(null, "other", bundle, false)
        }
    }
}
