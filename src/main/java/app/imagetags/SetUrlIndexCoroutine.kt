/*
 * Removes stored search results at the given level through the view model's repository.
 */
package app.imagetags

import jp.beltelor.android.img.feature.result.url.UrlSearchViewModel

/** Atualiza o estado. */

suspend inline fun SetUrlIndexCoroutine(
    extension: UrlSearchViewModel, index: Int
) {
    extension.searchResultRepository.deleteByLevel(index)
}
