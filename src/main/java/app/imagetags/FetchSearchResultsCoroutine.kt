package app.imagetags

import jp.beltelor.android.img.feature.result.url.UrlSearchViewModel
import kotlinx.coroutines.withContext
import rd.f0_2

/** Executa a atualização do índice de URL em outro contexto. */

suspend inline fun FetchSearchResultsCoroutine(
    extension: UrlSearchViewModel,
    index: Int
) {
    // Runs the update on the f0_2.b context, not the caller's.
    withContext(f0_2.b) { SetUrlIndexCoroutine(extension, index) }
}
