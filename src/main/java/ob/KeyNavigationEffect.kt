package search

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope

class KeyNavigationEffect(
    val event: KeyEvent,
    val listState: LazyGridState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A key-up event scrolls back one item, and any other event type scrolls forward one,
        // relative to the first visible item.
        val isUp = event.type == KeyEventType.KeyUp
        if (isUp) listState.scrollToItem(listState.firstVisibleItemIndex - 1)
        else listState.scrollToItem(listState.firstVisibleItemIndex + 1)
    }
}
