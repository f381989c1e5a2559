package search

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope

class KeyNavigationEffect(
    val event: KeyEvent,
    val listState: LazyGridState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a key press moves the list: the up arrow key scrolls back one item (none past the
        // first), and any other key scrolls forward one, relative to the first visible item.
        if (event.type != KeyEventType.KeyDown) return
        val isUp = event.key == Key.DirectionUp
        if (isUp) listState.scrollToItem((listState.firstVisibleItemIndex - 1).coerceAtLeast(0))
        else listState.scrollToItem(listState.firstVisibleItemIndex + 1)
    }
}
