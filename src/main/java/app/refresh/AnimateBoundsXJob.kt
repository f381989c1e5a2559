/*
 * Animates the shared horizontal offset to the given value, then clamps it again to the left and
 * right edges of the given rectangle.
 */
package app.refresh

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Rect

class AnimateBoundsXJob(
    private val owner: MotionState,
    private val scale: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val bounds: Rect,
) {
    suspend fun run() {
        // The old bounds are cleared first because an animateTo stops early when it reaches a
        // bound.
        owner.offsetXAnimatable.updateBounds(lowerBound = null, upperBound = null)
        owner.offsetXAnimatable.animateTo(
            targetValue = scale,
            animationSpec = animationSpec,
        )
        owner.offsetXAnimatable.updateBounds(lowerBound = bounds.left, upperBound = bounds.right)
    }
}
