/*
 * Builds the callbacks that RefreshCoroutine needs from state, config and onResult, then runs that
 * task inside scope through a1_2.m.
 */
package app.refresh

import androidx.lifecycle.v0_2
import e0.a1_2
import app.sync.a0_2
import rd.w_2

class LoadCoroutine(
    private val onBegin: () -> Unit,
    private val force: Boolean,
    private val state: MotionState,
    private val config: w_2,
    private val onResult: suspend (z0.c_2) -> Unit
) {

    suspend operator fun invoke(scope: a0_2) {
        val emit = rc.b_2(state, 1, config)
        val start = v0_2(state, 18)
        val cancel = r.v0_2(config, 29, state)
        val finish = h4.b_2(config, 12, onResult)

        // The caller's onBegin is passed as onEmpty, so it runs only when no second press arrives;
        // the task's own onBegin comes from state.
        val task = RefreshCoroutine(
            onBegin = start,
            onEmpty = onBegin,
            onResult = finish,
            onDone = cancel,
            policy = emit,
            force = force
        )

        a1_2.m(scope) { task.run(this) }
    }
}
