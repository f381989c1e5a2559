/*
 * Animates the shared scale to the given value with the caller's spec, and suspends until that
 * animation ends or is cancelled.
 */
package app.refresh

import androidx.compose.animation.core.AnimationSpec

class AnimateScaleToJob(
    private val owner: MotionState,
    private val scale: Float,
    private val animationSpec: AnimationSpec<Float>,
) {
    suspend fun run() {
        owner.scaleAnimatable.animateTo(
            targetValue = scale,
            animationSpec = animationSpec,
        )
    }
}
