/*
 * Connects the download to the decoder. It builds a flow from ImageDownloadLambda over the view
 * model's repository and collects it with an ImageLoadCollector built from the same states and
 * callbacks. It runs as the coroutine body launched by ImageLoadEffect, so collection happens on
 * the IO dispatcher.
 */
package app.image

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import app.repository.ImageDownloadLambda
import app.repository.ImageRepository
import jp.beltelor.android.img.model.NetworkImageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

class ImageLoadLambda(
    private val viewModel: NetworkImageViewModel,
    private val imageId: String,
    private val imageType: String?,
    private val filePath: String,
    private val context: Context,
    private val onResult: (String, String) -> Unit,
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val sampleBytesLimit: Int,
    private val onSizeKnown: (Size) -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val progressState: MutableFloatState,
    private val mimeTypeState: MutableState<String>,
    private val svgState: MutableState<String>,
    private val gifState: MutableState<String>,
    private val bitmapState: MutableState<ImageBitmap?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the view model holds a different repository type,
        // failing the coroutine before any download starts.
        val repository = viewModel.repository as ImageRepository
        val flow = flow(ImageDownloadLambda(imageId, imageType, repository, context, filePath))
        val collector = ImageLoadCollector(
            onResult,
            filePath,
            targetWidth,
            targetHeight,
            sampleBytesLimit,
            onSizeKnown,
            loadingState,
            progressState,
            mimeTypeState,
            svgState,
            gifState,
            bitmapState
        )
        // collect suspends until the flow completes, passing each emission in order to the
        // collector's emit.
        flow.collect(collector)
    }
}
