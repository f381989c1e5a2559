/*
 * Loads more results using the model's current condition and next offset, both read at call time,
 * and turns the result code into a message through ResultMessages. Codes -2 and -1 send error
 * strings with first argument -1, code 2 sends the no-more-data warning with 0, and other codes
 * send nothing.
 */
package app.related

import android.content.Context
import g6.ResultMessages
import jp.beltelor.android.img.R
import jp.beltelor.android.img.feature.result.related.RelatedSearchExViewModel

/**
 * 追加読み込みを実行し、結果コードに応じたメッセージを通知する。
 * -2: 通信エラー、-1: その他のエラー、2: これ以上データなし（警告）。それ以外は何もしない。
 */
class ShowLoadMoreResult(
    private val model: RelatedSearchExViewModel,
    private val onResult: (Int, String) -> Unit,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val result = model.loadMore(model.currentCondition, model.nextOffset)
        if (result == -2) {
            ResultMessages.send(-1, onResult, context.resources.getString(R.string.message_network_error))
        } else if (result == -1) {
            ResultMessages.send(-1, onResult, context.resources.getString(R.string.message_other_error))
        } else if (result == 2) {
            ResultMessages.send(0, onResult, context.resources.getString(R.string.warning_message_no_more_data_exists))
        }
    }
}
