/*
 * Emits one lazy-list row per entry in the hint state, rendering each through ResultRenderers at
 * 56dp height and full width, with a click handler built from the scope, submit callback and flag.
 */
package app.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * ヒント一覧の表示を担当するヘルパー。
 */
fun LazyListScope.HintListContent(
    hintsHolder: SearchHintState,
    onSelect: (SearchHint) -> Unit,
    scope: CoroutineScope,
    onSubmit: suspend (String) -> Unit,
    hintState: MutableState<Boolean>
) {
    items(hintsHolder.hints.size) { i ->
        val hint = hintsHolder.hints[i]
        // Keyed on onSelect, so the wrapper lambda is rebuilt only when the callback changes.
        val onHintSelect = remember(onSelect) { { selected: SearchHint -> onSelect(selected) } }
        ResultRenderers.render(
            Modifier.height(56.dp).fillMaxWidth(),
            hint,
            HintClickHandler(scope, onSubmit, hintState),
            onHintSelect,
        )
    }
}
