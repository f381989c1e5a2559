/*
 * Acts as a DisposableEffect body that starts a related load only when the session passes
 * loadCheck and query, tbnid and docid are all non-empty. On that path it sets loadingState to
 * true, calls onLoadingChanged with false, and launches SequentialLoadingRetryJob in scope with
 * the success, error and result-state holders.
 */
package app.related

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.state.SearchSettingsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * DisposableEffect本体。ロード条件を満たし、query・tbnid・docidがすべて空でなければロードを開始する。
 * 破棄時の処理を返す。
 */
class DisposableLoadEffect(
    private val loadCheck: (SearchSettingsState) -> Boolean,
    private val session: SearchSettingsState,
    private val query: String,
    private val tbnid: String,
    private val docid: String,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val onLoadSuccess: (Any?) -> Unit,
    private val onLoadError: (Any?) -> Unit,
    private val resultState: MutableState<Any?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // If any identifier is empty, no launch happens, but the dispose result below is still
        // returned.
        if (loadCheck(session) && query.isNotEmpty() && tbnid.isNotEmpty() && docid.isNotEmpty()) {
            loadingState.value = true
            onLoadingChanged(false)
            scope.launch {
                SequentialLoadingRetryJob(
                    onSuccess = onLoadSuccess,
                    onError = onLoadError,
                    resultState = resultState
                ).invoke(this)
            }
        }
        // This is returned on every path, so the effect's dispose result is a ResetStateAction
        // built from 0 and resultState even when no load was started.
        return ResetStateAction(0, resultState)
    }
}
