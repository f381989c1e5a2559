/*
 * Moves the shared motion state to a new scale and offset in one step. It derives a clamped target
 * scale, asks the owner for the matching offset and bounds, then snaps x, y and scale in three
 * coroutines launched in the given scope. Afterwards the velocity tracker either gets a position
 * sample or is cleared.
 */
package app.refresh

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimateToTargetJob(
    private val owner: MotionState,
    private val scale: Float,
    private val startOffsetX: Offset,
    private val startOffsetY: Offset,
    private val duration: Long,
) {
    fun run(scope: CoroutineScope) {
        val fullDistance = owner.scale
        // Example: owner.scale 2 times scale 1.5 gives 3, which is kept if maxScale is at least 3,
        // while a product of 0.5 becomes 0.9.
        val targetScale = (fullDistance * scale).coerceIn(0.9f, owner.maxScale)

        val targetOffset = owner.calculateOffset(
            targetScale,
            startOffsetX,
            startOffsetY
        )

        val resetBounds = owner.calculateOffsetBounds(targetScale)

        // The bounds are set before the snap is launched, so the snapped value is clamped to the
        // bounds for the new scale.
        owner.offsetXAnimatable.updateBounds(resetBounds.left, resetBounds.right)
        scope.launch {
            AnimateOffsetXJob(owner, targetOffset).run()
        }

        owner.offsetYAnimatable.updateBounds(resetBounds.top, resetBounds.bottom)
        scope.launch {
            AnimateOffsetYJob(owner, targetOffset).run()
        }

        scope.launch {
            AnimateScaleJob(owner, targetScale).run()
        }

        val future = owner.velocityTracker
        // Only an exact factor of 1f records a position sample, and any other factor clears the
        // tracker so the next velocity starts fresh.
        when (scale) {
            1f -> future.addPosition(duration, startOffsetX)
            else -> future.resetTracking()
        }
    }
}
