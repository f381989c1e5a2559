/*
 * Copies the query, tbnid and docid launch parameters into their states only once params reports
 * initialized. Before that, all three states keep their current values, and the scope argument is
 * never used.
 */
package app.related

import androidx.compose.runtime.MutableState
import app.state.LaunchParameterState
import kotlinx.coroutines.CoroutineScope

/**
 * 起動パラメータが初期化済みなら、query・tbnid・docidを各状態へ読み込む。
 */
class LoadQueryParamsAction(
    private val params: LaunchParameterState,
    private val queryState: MutableState<String>,
    private val tbnIdState: MutableState<String>,
    private val docIdState: MutableState<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (params.initialized) {
            // Each read passes "" as the fallback value.
            queryState.value = params.parameter.getString("query", "")
            tbnIdState.value = params.parameter.getString("tbnid", "")
            docIdState.value = params.parameter.getString("docid", "")
        }
    }
}
