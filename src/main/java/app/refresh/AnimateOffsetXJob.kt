/*
 * Jumps the shared horizontal offset straight to the target's x value without animating, clamped
 * to the current bounds.
 */
package app.refresh

import androidx.compose.ui.geometry.Offset

class AnimateOffsetXJob(
    private val owner: MotionState,
    private val targetOffset: Offset,
) {
    suspend fun run() {
        owner.offsetXAnimatable.snapTo(targetOffset.x)
    }
}
