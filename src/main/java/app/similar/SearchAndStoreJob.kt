package app.similar

import java.util.concurrent.CancellationException
import jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel
import kotlin.jvm.internal.Ref
import z8.c_2

/**
 * fetchSimilarKeyword → fetchSimilarItems 를 차례로 호출해 결과를 [result] 배열에 저장한다.
 * 빈 keyword 이거나 두 결과 값이 모두 빈 값일 때는 에러가 아닌 "결과 없음" 으로 보고
 * 아무것도 저장하지 않는다.
 *
 * 예외가 발생하면 기록하고 [errorCode] 를 -2 로 저장한다.
 */
internal class SearchAndStoreJob(
    private val viewModel: SimilarSearchViewModel,
    private val url: String,
    private val result: Array<String>,
    private val errorCode: Ref.IntRef
) {
    suspend fun run() {
        try {
            val keyword = viewModel.fetchSimilarKeyword(url)
            if (keyword.isEmpty()) return
            val items = viewModel.fetchSimilarItems(keyword)
            // [result] is left untouched unless at least one value is non-empty.
            if (items[0].isEmpty() && items[1].isEmpty()) return
            result[0] = items[0]
            result[1] = items[1]
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being recorded as error
            // code -2.
            if (e is CancellationException) throw e
            try {
                // A failure while reporting must not skip setting the error code, so its
                // exceptions are swallowed.
                c_2.a().b(e)
            } catch (e2: Exception) {
                // ignore
            }
            errorCode.element = -2
        }
    }
}
