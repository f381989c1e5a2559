/*
 * Coroutine block that records a chosen image. The query comes from fileNameResolver and the file
 * details from fileInfoLoader. historySaver then receives the file name, query, dimensions and
 * type, in that order.
 */
package app.search

import android.content.Context
import android.net.Uri

import kotlinx.coroutines.CoroutineScope

class ImageFileLoader(
    private val fileNameResolver: (Uri, Context) -> String,
    private val uri: Uri,
    private val context: Context,
    private val fileInfoLoader: (Uri, Context) -> ImageFileInfo,
    private val historySaver: (String, String, String, String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val query = fileNameResolver(uri, context)
        val info = fileInfoLoader(uri, context)
        historySaver(info.fileName, query, info.dimensions, info.type)
    }
}
