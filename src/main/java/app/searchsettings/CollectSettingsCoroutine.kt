/*
 * Suspends until the state's animateTo call toward DragAnchor.Start returns.
 */
package app.searchsettings

import ib.AnchoredDraggableState
import ib.animateTo
import app.searchsettings.DragAnchor

internal suspend fun animateToStart(state: AnchoredDraggableState<DragAnchor>) {
    state.animateTo(DragAnchor.Start)
}
