/*
 * Composable list wrapper that passes the images, layout, both paddings, completion flag,
 * settings, model state, key function and both callbacks straight to o4_2.b in declared order.
 */
package app.search3

import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.o4_2

@Composable
internal fun ResultListContent(images: List<ImageRecord>, lazyPagingItems: ResultLayout, contentPadding: Int, horizontalContentPadding: Int, isCompleted: Boolean, settings: AppSettingsState, uiState: ModelState, key: (Int, ImageRecord, ImageInfo) -> Any, onActionClick: (ImageInfo) -> Unit, onEvent: (Int) -> Unit) {
    o4_2.b(
        images,
        lazyPagingItems,
        contentPadding,
        horizontalContentPadding,
        isCompleted,
        settings,
        uiState,
        key,
        onActionClick,
        onEvent
    )

}
