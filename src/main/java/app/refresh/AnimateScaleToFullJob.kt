/*
 * Animates the shared scale back to 1 using the animatable's default spring.
 */
package app.refresh

class AnimateScaleToFullJob(
    private val owner: MotionState,
) {
    suspend fun run() {
        owner.scaleAnimatable.animateTo(
            targetValue = 1f,
        )
    }
}
