/*
 * When the UI state holds a shared file URI, reads the content's display name, copies the content
 * into the given file, calls onStart and navigates to the image screen using the copied file's
 * name, type and dimensions. Read failures are reported through onError with code -1 and a
 * localized message. Security failures get their own message, and other failures are also sent to
 * the error logger. Afterwards the shared URI is cleared through the view model on success or
 * failure, so a later call finds it empty and does nothing.
 */
package app.navigation3

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.log.ErrorLogger
import app.media.copyToFile
import app.media.getDisplayName
import app.rating.UiState
import app.share.ImageShareUtils
import java.io.File
import java.util.concurrent.CancellationException
import jp.beltelor.android.img.R
import jp.beltelor.android.img.model.UiStateViewModel
import kotlinx.coroutines.launch

class ImageLoadTask(
    private val activity: Activity,
    private val file: File,
    private val onStart: () -> Unit,
    private val host: NavHostController,
    private val onError: (Int, String) -> Unit,
    private val model: UiStateViewModel,
    private val uiState: State<UiState>
) {
    suspend operator fun invoke() {
        with (activity) {
            if (uiState.value.sharedFileUri.isNotEmpty()) {
                try {
                    val uri = Uri.parse(uiState.value.sharedFileUri)
                    val title =
                        getDisplayName(this, uri)
                    val fileInfo =
                        uri.copyToFile(
                            context = this,
                            imageFilePath = file
                        )
                    onStart()
                    ImageShareUtils.navigateToImage(
                        host,
                        fileInfo.fileName,
                        title,
                        fileInfo.type,
                        fileInfo.dimensions
                    )
                } catch (e: Exception) {
                    // Cancellation is rethrown so the surrounding coroutine still stops, instead
                    // of the cancellation being reported to the user as a read error.
                    if (e is CancellationException) throw e
                    if (e is SecurityException) {
                        onError(
                            -1,
                            resources.getString(R.string.error_fail_to_read_image_by_security_reason)
                        )
                    } else {
                        // A failure inside the logger is swallowed, so onError below is still
                        // reached.
                        try {
                            ErrorLogger.getInstance().recordException(e)
                        } catch (e1: Exception) {
                        }
                        onError(
                            -1,
                            resources.getString(R.string.error_fail_to_read_image)
                        )
                    }
                }
                // This is launched rather than awaited, so the reset runs in the view model's
                // scope and this function returns without waiting for it; it is reached after both
                // the success and the error paths.
                model.viewModelScope.launch {
                    model.updateSharedFileUri("")
                }
            }
        }
    }
}
