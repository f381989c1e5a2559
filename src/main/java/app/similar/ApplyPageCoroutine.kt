/*
 * Asks the model's result repository to delete entries by level, using the page number as that
 * level.
 */
package app.similar

import jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel

suspend fun applyPage(model: SimilarSearchViewModel, page: Int) {
    model.searchResultRepository.deleteByLevel(page)
}
