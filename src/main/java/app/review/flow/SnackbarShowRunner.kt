/*
 * Dismisses any visible snackbar before showing the message. Run then stays suspended for as long
 * as the new snackbar is displayed.
 */
package app.review.flow

import androidx.compose.material3.SnackbarHostState

class SnackbarShowRunner internal constructor(
    private val snackbarHostState: SnackbarHostState,
    private val message: String
) {
    suspend fun run() {
        val state = snackbarHostState.currentSnackbarData
        state?.dismiss()
        snackbarHostState.showSnackbar(message)
        return Unit
    }
}
