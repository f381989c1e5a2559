/*
 * Each invocation passes a ResetAnimation built from config to d9.g_2.M.
 */
package app.refresh

import rd.w_2

class ResetCoroutine(
    private val config: MotionState
) {

    suspend operator fun invoke(scope: w_2) {
        d9.g_2.M(ResetAnimation(config, null))
    }
}
