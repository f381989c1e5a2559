/*
 * Adds 1000 items to a scope that must be a GridScopeImpl, each tagged with
 * ItemContentType.INSTANCE and drawn by GridComposables.gridItem.
 */
package app.settings3

import content.ItemContentType
import grid.GridScope
import grid.GridScopeImpl
import kotlin.jvm.functions.Function1

internal object GridContentLambda : Function1<GridScope, Unit> {
    override fun invoke(scope: GridScope) {
        (scope as GridScopeImpl).addItems(
            1000,
            null,
            null,
            ItemContentType.INSTANCE,
            GridComposables.gridItem,
        )
    }
}
