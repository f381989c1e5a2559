/*
 * Coroutine block that puts the query into the shared text state with the cursor collapsed at its
 * end. An empty query leaves the state unchanged.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.CoroutineScope

class SearchTextUpdater(
    private val query: String,
    private val textState: MutableState<TextFieldValue>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (query.isNotEmpty()) {
            // Example: "cats" gives TextRange(4, 4), a cursor placed just after the last
            // character.
            val len = query.length
            // Cursor at the end of the text
            textState.value = TextFieldValue(query, TextRange(len, len))
        }
    }
}
