/*
 * Counts related results for the current query, tbnid, docid and filter settings, each read from
 * its state when invoke runs, with label passed as the second argument. Unlike ShowLoadMoreResult,
 * every reported case sends its message with first argument -1, including code 2 for no results.
 * An empty result is therefore reported at the same level as the errors.
 */
package app.related

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import g6.ResultMessages
import app.state.SearchSettingsState
import jp.beltelor.android.img.R
import jp.beltelor.android.img.feature.result.related.RelatedSearchExViewModel

/**
 * 関連検索を実行し、結果コードに応じたメッセージを通知する。
 * -2: 通信エラー、-1: その他のエラー、2: 結果なし。それ以外は何もしない。
 */
class ShowRelatedSearchError(
    private val model: RelatedSearchExViewModel,
    private val label: Int,
    private val onResult: (Int, String) -> Unit,
    private val context: Context,
    private val queryState: MutableState<String>,
    private val tbnIdState: MutableState<String>,
    private val docIdState: MutableState<String>,
    private val filterState: State<SearchSettingsState>,
) {
    suspend operator fun invoke() {
        val countResult = model.countRelated(
            queryState.value,
            label,
            tbnIdState.value,
            docIdState.value,
            filterState.value,
        )

        // Other codes, such as 0 or 1, produce no message.
        if (countResult == -2) {
            ResultMessages.send(-1, onResult, context.resources.getString(R.string.message_network_error))
        } else if (countResult == -1) {
            ResultMessages.send(-1, onResult, context.resources.getString(R.string.message_other_error))
        } else if (countResult == 2) {
            ResultMessages.send(-1, onResult, context.resources.getString(R.string.message_no_result))
        }
    }
}
