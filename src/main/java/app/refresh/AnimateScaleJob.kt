/*
 * Sets the shared scale to the target value at once, with no animation.
 */
package app.refresh

class AnimateScaleJob(
    private val owner: MotionState,
    private val targetScale: Float,
) {
    suspend fun run() {
        owner.scaleAnimatable.snapTo(targetScale)
    }
}
