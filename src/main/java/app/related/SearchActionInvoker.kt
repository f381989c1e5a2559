/*
 * Turns a two-argument callback into a dispatcher call that also receives the current settings and
 * query, both read from their states at the moment of invocation.
 */
package app.related

import androidx.compose.runtime.MutableState
import app.state.SearchSettingsState
import app.search3.SearchType

/**
 * 受け取った2つの値を、現在の検索設定と文字列状態の値と共にdispatcherへ渡す。
 * actionKind 0・2 は検索種別と画像URL、それ以外は tnbid と docid を受け取る。
 */
class SearchActionInvoker(
    private val dispatcher: (SearchSettingsState, String, Any, String) -> Unit,
    private val settingsState: MutableState<SearchSettingsState>,
    private val queryState: MutableState<String>,
    private val actionKind: Int
) : (Any?, Any?) -> Unit {
    fun invokeWithIds(tnbid: String, docid: String) {
        dispatcher(settingsState.value, queryState.value, tnbid, docid)
    }

    fun invokeWithType(searchType: SearchType, imageUrl: String) {
        dispatcher(settingsState.value, queryState.value, searchType, imageUrl)
    }

    override fun invoke(p1: Any?, p2: Any?) {
        // For actionKind 0 or 2, the arguments are cast to SearchType and String. Any other kind
        // casts both to String, and a mismatched argument throws ClassCastException.
        when (actionKind) {
            0, 2 -> invokeWithType(p1 as SearchType, p2 as String)
            else -> invokeWithIds(p1 as String, p2 as String)
        }
    }
}
