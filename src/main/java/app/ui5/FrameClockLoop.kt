/*
 * Endless suspending loop that reads the motion scale from the current coroutine context on each
 * pass and pairs it with the owner in a frame callback.
 */
package app.ui5

import motion.MotionScale
import shared.WorkScope

class FrameClockLoop(val owner: DragController) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        while (true) {
            val scale = MotionScale.read(scope.coroutineContext)
            val frame = DrawModifierLambda(owner, scale)
            kotlin.jvm.internal.m_2.W0(frame)
        }
    }
}
