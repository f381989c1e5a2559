/*
 * Flings the shared vertical offset with a decay animation that starts from the y part of the
 * given velocity and uses the owner's decay spec.
 */
package app.refresh

import androidx.compose.ui.unit.Velocity

class AnimateOffsetYFromDurationJob(
    private val owner: MotionState,
    private val duration: Velocity,
) {
    suspend fun run() {
        owner.offsetYAnimatable.animateDecay(
            initialVelocity = duration.y,
            animationSpec = owner.decaySpec,
        )
    }
}
