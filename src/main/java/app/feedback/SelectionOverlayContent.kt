/*
 * Composable that forwards its arguments to ResultDialogs.SelectionOverlay, setting the lowest bit
 * of flags and passing the result through updateChangedFlags.
 */
package app.feedback

import androidx.compose.runtime.Composable

@Composable
fun SelectionOverlayContent(style: Int, enabled: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, onDismiss: () -> Unit, flags: Int, changedFlags: Int) {
    ResultDialogs.SelectionOverlay(style, enabled, onClick, onLongClick, onDismiss, ResultModifiers.updateChangedFlags(flags or 1), changedFlags)
}
