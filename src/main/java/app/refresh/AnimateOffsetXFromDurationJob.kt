/*
 * Flings the shared horizontal offset with a decay animation that starts from the x part of the
 * given velocity and uses the owner's decay spec.
 */
package app.refresh

import androidx.compose.ui.unit.Velocity

class AnimateOffsetXFromDurationJob(
    private val owner: MotionState,
    private val duration: Velocity,
) {
    suspend fun run() {
        owner.offsetXAnimatable.animateDecay(
            initialVelocity = duration.x,
            animationSpec = owner.decaySpec,
        )
    }
}
