/*
 * Loops forever in the given scope, building a FrameStep each pass that shares one float holder,
 * which starts at 1.0. When that holder reads 0 after a step, the loop suspends on an observed
 * flow until FloatPositiveCheck accepts a value, then carries on.
 */
package app.ui5

import app.search.tasks.ResultDialogs
import kotlin.coroutines.coroutineContext
import runtime.MutableValue
import shared.SharedHelpers
import shared.WorkScope

class AnimationLoop(
    val `$targetState`: MutableValue,
    val holder: AnimationStateHolder,
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        val scale = kotlin.jvm.internal.x_2()
        scale.D = 1.0f
        while (true) {
            val step = FrameStep(`$targetState`, holder, scale, scope, 1)
            IntPreferenceKeys.inspect(coroutineContext[com.google.android.gms.internal.measurement.n0_2.H])
            kotlin.jvm.internal.m_2.W0(step)
            if (scale.D == 0f) {
                // Suspend until the observed scale is positive again
                val flow = SharedHelpers.observe(FloatPositiveCheckSource(scope, 0))
                ResultDialogs.awaitFirst(flow, FloatPositiveCheck())
            }
        }
    }
}
