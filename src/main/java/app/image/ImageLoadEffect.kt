/*
 * Supplies the body of a disposable effect that starts an image load. Each invocation launches
 * ImageLoadLambda on the IO dispatcher in the given scope. It passes along its constructor values
 * unchanged, plus a fixed byte budget. It then returns at once with a ResetStateAction bound to
 * the bitmap state. The load runs alongside composition, and its results arrive only through the
 * supplied states and callbacks.
 */
package app.image

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import app.related.ResetStateAction
import jp.beltelor.android.img.model.NetworkImageViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageLoadEffect(
    private val coroutineScope: CoroutineScope,
    private val viewModel: NetworkImageViewModel,
    private val imageId: String,
    private val imageType: String?,
    private val filePath: String,
    private val context: Context,
    private val onResult: (String, String) -> Unit,
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val onSizeKnown: (Size) -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val progressState: MutableFloatState,
    private val mimeTypeState: MutableState<String>,
    private val svgState: MutableState<String>,
    private val gifState: MutableState<String>,
    private val bitmapState: MutableState<ImageBitmap?>
) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val dispatcher = Dispatchers.IO
        // launch does not wait, so the effect result is returned while the download may still be
        // running.
        coroutineScope.launch(
            dispatcher,
            block = ImageLoadLambda(
                viewModel,
                imageId,
                imageType,
                filePath,
                context,
                onResult,
                targetWidth,
                targetHeight,
                // 20 MiB budget for the decoded bitmap
                20971520,
                onSizeKnown,
                loadingState,
                progressState,
                mimeTypeState,
                svgState,
                gifState,
                bitmapState
            )
        )
        // Compose calls dispose on this result when the effect leaves composition. It receives the
        // constant 3 and the same bitmap state the load writes to.
        return ResetStateAction(3, bitmapState)
    }
}
