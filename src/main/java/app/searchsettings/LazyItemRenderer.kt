package app.searchsettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.ui.SearchSettingsLambda

/**
 * This is the content composable that is displayed for each item in the list: a clickable
 * surface holding the item followed by a divider.
 */
@Composable
internal fun LazyItemScope.LazyItemRenderer(
    index: Int,
    items: Array<Any>,
    selectedItem: Any?,
    onItemSelected: (Any?) -> Unit,
    closeDialog: MutableState<Boolean>,
    itemTextLambda: Int
) {
    // index must be within items, or this throws.
    val item = items[index]
    // Selection uses equality, not identity, so an equal copy of the selected item still shows as
    // selected.
    val selected = item == selectedItem
    // The whole 48dp row is clickable. A tap hides the dialog and then reports this item.
    Surface(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .clickable(onClick = ResetFlagCallback(onItemSelected, item, closeDialog))
    ) {
        SearchSettingsLambda(item, itemTextLambda, selected, onItemSelected, closeDialog)
    }
    HorizontalDivider()
}
