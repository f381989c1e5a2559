/*
 * Jumps the shared vertical offset straight to the target's y value without animating, clamped to
 * the current bounds.
 */
package app.refresh

import androidx.compose.ui.geometry.Offset

class AnimateOffsetYJob(
    private val owner: MotionState,
    private val targetOffset: Offset,
) {
    suspend fun run() {
        owner.offsetYAnimatable.snapTo(targetOffset.y)
    }
}
