/*
 * Runs the view model's upload-and-search on the IO dispatcher and suspends the caller until it
 * returns. fileName is passed before query.
 */
package app.imagesearch

import jp.beltelor.android.img.feature.result.image.ImageSearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNUSED")
class RunImageSearchEffect(
    private val viewModel: ImageSearchViewModel,
    private val query: String,
    private val fileName: String,
    private val mimeType: String,
    private val uri: String
) { suspend fun run() { withContext(Dispatchers.IO) { viewModel.uploadAndSearch(fileName, query, mimeType, uri) } } }
