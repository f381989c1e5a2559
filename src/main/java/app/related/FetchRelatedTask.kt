/*
 * Runs RelatedFetchBlock for the model and label inside withContext(f0_2.b), and suspends until
 * that block finishes.
 */
package app.related

import jp.beltelor.android.img.feature.result.related.RelatedSearchExViewModel
import kotlinx.coroutines.withContext
import rd.f0_2

/**
 * ディスパッチャを切り替え、ViewModelとlabelを渡したブロックを実行する。
 */
class FetchRelatedTask(
    private val model: RelatedSearchExViewModel,
    private val label: Int
) {
    suspend operator fun invoke() {
        withContext(f0_2.b) {
            RelatedFetchBlock(model, label).invoke(this)
        }
    }
}
