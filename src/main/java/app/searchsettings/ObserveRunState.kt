/*
 * The target is End when waitForEnd is true and Start otherwise; d is called with the target only
 * when e returns something else.
 */
package app.searchsettings

import g7.d
import ib.s_2

// 状態が意図した値と異なるときだけ遷移させる。
internal class ObserveRunState(
    private val waitForEnd: Boolean,
    private val stateHolder: s_2<RunState>,
) {
    suspend operator fun invoke() {
        if (waitForEnd) {
            if (stateHolder.e() != RunState.End) {
                stateHolder.d(RunState.End)
            }
        } else {
            if (stateHolder.e() != RunState.Start) {
                stateHolder.d(RunState.Start)
            }
        }
    }
}
