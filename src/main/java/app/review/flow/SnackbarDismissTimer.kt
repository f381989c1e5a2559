/*
 * Waits 2000 ms, then dismisses whichever snackbar is showing at that moment. If none is showing,
 * it does nothing.
 */
package app.review.flow

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.delay

class SnackbarDismissTimer internal constructor(private val snackbarHostState: SnackbarHostState) {
    suspend fun run() {
        delay(2000L)
        val state = snackbarHostState.currentSnackbarData
        state?.dismiss()
        return
    }
}
