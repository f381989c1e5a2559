/*
 * A suspending effect that turns snapshot state reads into a flow, passes that flow through c4_2
 * and collects it with a collector built from the events callback and lazyListState. It stays
 * suspended until that collection finishes or the scope is cancelled.
 */
package app.search3

import androidx.compose.material3.c4_2
import androidx.compose.runtime.snapshotFlow
import k0.l3_2
import kotlinx.coroutines.CoroutineScope
import app.flow.s1_2

class SearchEffectLambda(private val listState: l3_2, private val events: (Any?) -> Unit, private val lazyListState: x.i0_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val snapshotFlow = snapshotFlow(s1_2(listState, 10))
        val distinctFlow = c4_2(snapshotFlow, 5)
        val collector = g0.n_2(events, 2, lazyListState)
        distinctFlow.collect(collector)
    }
}
