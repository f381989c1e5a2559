/*
 * Wraps the given Compose State with StateTransform, turns it into a flow through ResultEffects,
 * and collects it with a kind-0 FlowRelay that pushes each ColorValue into the ColorState.
 */
package app.flows

import androidx.compose.runtime.State
import app.flow.StateTransform
import app.result.ResultEffects
import app.ui5.ColorState
import kotlinx.coroutines.CoroutineScope

class FlowCollectJob(val state: State<*>, val flow: ColorState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val f = ResultEffects.stateFlow(StateTransform(state, 9))
        f.collect(
            FlowRelay(
                primary = flow,
                kind = 0,
                secondary = scope
            )
        )
    }
}
