/*
 * Starts a ScaleAnimation toward 2.5 when config.c() equals 1 and toward 1 otherwise, using
 * duration.a and a spring from i5.f_2.y().
 */
package app.refresh

import app.ui5.z0_2

class PulseCoroutine(
    private val config: MotionState
) {

    suspend operator fun invoke(duration: z0.c_2) {
        val spring: z0_2<Float> = i5.f_2.y()
        val target = if (config.c() != 1f) 1f else 2.5f

        d9.g_2.M(ScaleAnimation(target, duration.a, spring, null, config))
    }
}
