/*
 * Each invocation builds a TransformAnimation from the stored scale, start time, window bounds and
 * label, and passes it to d9.g_2.M.
 */
package app.refresh

import rd.w_2

class FlushCoroutine(
    private val scale: Float,
    private val startTime: Long,
    private val windowStart: Long,
    private val windowEnd: Long,
    private val label: MotionState
) {

    suspend operator fun invoke(scope: w_2) {
        d9.g_2.M(TransformAnimation(scale, windowStart, startTime, windowEnd, null, label))
    }
}
