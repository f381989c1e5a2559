/*
 * Collects the boolean state as a snapshot flow and calls onScroll with modifier each time the
 * value turns true, until the collecting coroutine is cancelled.
 */
package search

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

class ListScrollEffect(
    val listState: State<Boolean>,
    val onScroll: (w.z_2) -> Unit,
    val modifier: w.z_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { listState.value }
            .filter { it }
            .collect { onScroll(modifier) }
    }
}
