/*
 * Animates the shared vertical offset to the given value, then clamps it again to the top and
 * bottom edges of the given rectangle.
 */
package app.refresh

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Rect

class AnimateBoundsYJob(
    private val owner: MotionState,
    private val scale: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val bounds: Rect,
) {
    suspend fun run() {
        // The old bounds are cleared first because an animateTo stops early when it reaches a
        // bound.
        owner.offsetYAnimatable.updateBounds(lowerBound = null, upperBound = null)
        owner.offsetYAnimatable.animateTo(
            targetValue = scale,
            animationSpec = animationSpec,
        )
        owner.offsetYAnimatable.updateBounds(lowerBound = bounds.top, upperBound = bounds.bottom)
    }
}
