/*
 * Adds one lazy-grid item per image record to a supplied scope, passing each item's index and
 * record, the size and capacity from settings, the selection flag, the shared model and grid
 * state, and the key and content lambdas on to o4_2.a.
 */
package app.search3

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import com.google.android.gms.internal.measurement.o4_2

// categoryIndex 0 builds the vertical grid, any other value the horizontal one; both add the same items
internal class GridContentBuilder(
    private val categoryIndex: Int,
    private val items: List<ImageRecord>,
    private val settings: AppSettingsState,
    private val selectable: Boolean,
    private val modelState: ModelState,
    private val gridState: GridState,
    private val itemKey: (Int, Any, Any?) -> Any,
    private val itemContent: (Any?) -> Any?
) {
    fun addGridContent(scope: LazyGridScope) {
        // Index follows list order, and an empty list adds no items.
        scope.itemsIndexed(items) { index, item ->
            o4_2.a(
                index,
                item,
                settings.imageSize,
                settings.imageCapacity,
                selectable,
                modelState,
                gridState,
                itemKey,
                itemContent
            )
        }
    }

}
