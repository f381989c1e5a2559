/*
 * Collects the positive ids of the given records into a set on the f0_2.b context and passes that
 * set to markSelected.
 */
package app.result

import app.images.ImageRecord
import jp.beltelor.android.img.feature.result.ResultViewModel
import kotlinx.coroutines.withContext
import rd.f0_2

internal suspend fun saveResultsJob(viewModel: ResultViewModel, items: List<ImageRecord>) {
    withContext(f0_2.b) {
        val hashSet = HashSet<Long>()
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Ids of zero or below are skipped, and the set merges repeats, so ids 3, 3, 0, 7
            // become {3, 7}.
            if (item.id > 0) {
                hashSet.add(item.id)
            }
        }
        viewModel.searchResultRepository.markSelected(hashSet)
    }
}
