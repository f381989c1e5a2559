/*
 * Serves as one function object for two callbacks on a shared anchored draggable state, chosen by
 * variant. The offset branch only reads the state and returns an IntOffset. The resize branch may
 * replace the anchors, the current value and the drag target, and returns Unit.
 */
package app.searchsettings

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import e0.SizeCallback
import ib.AnchoredDraggableState
import ib.DraggableAnchorsConfig
import ib.MapDraggableAnchors
import kotlin.math.roundToInt
import app.searchsettings.DragAnchor

/**
 * Variant 0 turns the drag state into a vertical offset. Any other variant rebuilds the
 * anchors for a new size and snaps the state to its target, or remembers the target as
 * the drag target when a drag is in progress.
 */
internal class SizeAnimationHandler(
    private val variant: Int,
    private val state: AnchoredDraggableState<DragAnchor>
) : (Any?) -> Any? {
    override fun invoke(caller: Any?): Any? {
        when (variant) {
            0 -> {
                // The offset is rounded to the nearest pixel, so 12.6 becomes 13. x is always 0.
                return IntOffset(0, state.requireOffset().roundToInt())
            }
            else -> {
                // The caller must pass an IntSize here, otherwise the cast throws
                // ClassCastException.
                val size = caller as IntSize
                val config = DraggableAnchorsConfig<DragAnchor>()
                SizeCallback(size, 4).invoke(config)
                val newAnchors = MapDraggableAnchors(config.anchors)
                // A NaN offset means there is no position yet, so the existing target is kept.
                // Otherwise the anchor nearest the current offset wins, falling back to the target
                // when none is found.
                val newTarget: DragAnchor? = if (!state.offset.isNaN()) {
                    newAnchors.closestAnchor(state.offset) ?: state.targetValue
                } else {
                    state.targetValue
                }
                // Equal anchors skip all updates, so a repeated identical size changes nothing.
                if (state.anchors != newAnchors) {
                    state.anchors = newAnchors
                    val mutex = state.dragMutex.mutex
                    // tryLock does not wait. If a drag holds the mutex, the state is not moved
                    // under it, and the new target is stored as dragTarget instead.
                    val locked = mutex.tryLock(null)
                    if (locked) {
                        try {
                            val dragScope = state.dragScope
                            val targetOffset = state.anchors.positionOf(newTarget)
                            // When the target has no position in the new anchors, the offset is
                            // left alone but currentValue is still set.
                            if (!targetOffset.isNaN()) {
                                val scopeState = dragScope.state
                                scopeState.offset = targetOffset
                                scopeState.lastVelocity = 0.0f
                                state.dragTarget = null
                            }
                            state.currentValue = newTarget
                        } finally {
                            mutex.unlock()
                        }
                    }
                    if (!locked) {
                        state.dragTarget = newTarget
                    }
                }
                return Unit
            }
        }
    }
}
