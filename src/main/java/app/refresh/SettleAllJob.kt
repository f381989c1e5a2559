/*
 * Settles a released gesture. It reads the tracked velocity, flings each axis that is still
 * moving, and springs the scale back to 1 if it has dropped below 1, each in its own coroutine in
 * the given scope.
 */
package app.refresh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettleAllJob(
    private val owner: MotionState,
) {
    fun run(scope: CoroutineScope) {
        val duration = owner.velocityTracker.calculateVelocity()

        val x = duration.x
        // An axis with exactly zero velocity keeps its position and gets no decay animation.
        if (x != 0f) {
            scope.launch {
                AnimateOffsetXFromDurationJob(owner, duration).run()
            }
        }

        val y = duration.y
        if (y != 0f) {
            scope.launch {
                AnimateOffsetYFromDurationJob(owner, duration).run()
            }
        }

        if (owner.scaleAnimatable.value < 1f) {
            scope.launch { AnimateScaleToFullJob(owner).run() }
        }
    }
}
