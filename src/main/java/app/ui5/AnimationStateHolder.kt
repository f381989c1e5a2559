/*
 * Holds an animation's pending targets, an animating flag, a last frame time and a visibility
 * flag, and composes them in renderContent. That method keeps one remembered nullable state across
 * recompositions and hands the host an AnimationLoop over it only while visible or animating. It
 * registers a ContentLambda with id 0, so a restart reruns renderContent.
 */
package app.ui5

import runtime.ComposeHost
import runtime.ComposeHostImpl
import runtime.MutableValue
import shared.SharedHelpers
import slots.SlotMarkers
import vectors.ItemVector

class AnimationStateHolder(label: String) {

    val pendingAnimations = ItemVector(arrayOfNulls<AnimationTarget<*, *>>(16))
    val isAnimating = SharedHelpers.stateOf(false)
    var lastFrameTime: Long = Long.MIN_VALUE
    val isVisible = SharedHelpers.stateOf(true)

    fun renderContent(composer: ComposeHost, changed: Int) {
        val host = composer as ComposeHostImpl
        host.startRestartGroup(-318043801)
        host.startGroup(-492369756)
        var remembered = host.rememberedValue()
        // The slot reads EMPTY only on first composition, so the state is created once and reused
        // afterwards.
        if (remembered === SlotMarkers.EMPTY) {
            remembered = SharedHelpers.stateOf(null)
            host.updateRememberedValue(remembered)
        }
        host.endGroup(false)
        val targetState = remembered as MutableValue
        if (isVisible.value as Boolean || isAnimating.value as Boolean) {
            kotlin.jvm.internal.o.c(this, AnimationLoop(targetState, this), host)
        }
        val scope = host.endRestartGroup()
        if (scope != null) {
            scope.restartBlock = ContentLambda(changed, 0, this)
        }
    }
}
