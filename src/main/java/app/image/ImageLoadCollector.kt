/*
 * Turns each download state update into Compose state changes for one image file. An error ends
 * loading and reports the message, and partial progress updates the progress value. Completion
 * resolves the format, checks the image bounds, picks a sample size and publishes the result.
 * Finished outcomes reach onComplete as an (error, content type) pair: the error side holds text
 * on failure and is empty on success.
 */
package app.image

import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.crashreport.AppHelpers
import app.format.ImageFormat
import app.state.NetworkImageState
import java.io.FileInputStream
import kotlinx.coroutines.flow.FlowCollector

class ImageLoadCollector(
    private val onComplete: (String, String) -> Unit,
    private val filePath: String,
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
) : FlowCollector<NetworkImageState> {

    override suspend fun emit(value: NetworkImageState) {
        val state = value
        // Any non-empty error takes priority over progress and ends this emission.
        if (state.error.length > 0) {
            loadingState.value = false
            onComplete(state.error, "")
            return
        }

        val progress = state.progress
        // Progress below 1 is partial and above 1 marks completion. Exactly 1.0f matches neither
        // branch and changes nothing.
        if (progress < 1.0f) {
            progressState.floatValue = progress
        } else if (progress > 1.0f) {
            loadingState.value = false

            val contentType = state.contentType
            mimeTypeState.value = contentType

            // Use the reported content type if it parses, else sniff the file header
            val (parsedMime, parsedExtension) = AppHelpers.getImageTypeFromName(mimeTypeState.value)
            val format = if (parsedMime.length > 0 && parsedExtension.length > 0) {
                ImageFormat(parsedMime, parsedExtension)
            } else {
                // Opening the file throws if it is missing. read may fill fewer than 16 bytes,
                // leaving the rest of the header as zeros.
                val input = FileInputStream(filePath)
                input.use {
                    val header = ByteArray(16)
                    it.read(header, 0, 16)
                    val (detected, detectedExtension) = AppHelpers.detectImageType(header)
                    if (detected.length > 0 && detectedExtension.length > 0) {
                        ImageFormat(detected, detectedExtension)
                    } else {
                        // A null from this block falls through to the default ImageFormat() below.
                        null
                    }
                } ?: ImageFormat()
            }
            val mimeType = format.mimeType

            val options = BitmapFactory.Options()
            var sampleSize = 1

            if (mimeType != "image/svg+xml") {
                // A bounds-only decode fills outWidth and outHeight without allocating pixels. A
                // file BitmapFactory cannot read leaves them at -1, which the check below rejects.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(filePath, options)

                val width = options.outWidth
                val height = options.outHeight
                // Four bytes per pixel, so a 4000×3000 image gives 48,000,000 bytes.
                val pixels = width * 4 * height

                if (width <= 0 || height <= 0) {
                    onComplete("404 Not Found", "")
                    return
                }

                // Decoded bounds must equal the requested target exactly, and any mismatch is
                // reported as the same not-found error.
                if (targetWidth != width || targetHeight != height) {
                    onComplete("404 Not Found", "")
                    return
                }

                // Halve both sides until the decoded ARGB size fits the limit
                var remaining = pixels
                // With the 20,971,520 budget from ImageLoadEffect, 48,000,000 exceeds it once: the
                // sample size becomes 2 and the remainder 12,000,000, so onSizeKnown gets
                // 2000×1500.
                while (remaining > sampleBytesLimit) {
                    sampleSize *= 2
                    remaining /= 4
                }

                val scale = sampleSize.toFloat()
                onSizeKnown(Size(width / scale, height / scale))
            }

            // SVG and GIF are not decoded into a bitmap, and only their file path is published. A
            // GIF has already passed the bounds check, but an SVG skipped it.
            if (mimeType == "image/svg+xml") {
                svgState.value = filePath
                onComplete("", contentType)
            } else if (mimeType == "image/gif") {
                gifState.value = filePath
                onComplete("", contentType)
            } else {
                options.inJustDecodeBounds = false
                options.inSampleSize = sampleSize

                // The second pass decodes pixels at the chosen sample size. A null result clears
                // the bitmap state, but success is still reported with the content type.
                val bitmap = BitmapFactory.decodeFile(filePath, options)
                if (bitmap != null) {
                    bitmapState.value = bitmap.asImageBitmap()
                } else {
                    bitmapState.value = null
                }
                onComplete("", contentType)
            }
        }
    }
}
