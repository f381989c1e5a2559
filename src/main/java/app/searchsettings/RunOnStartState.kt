/*
 * Nothing here calls d, so each call made while e returns Start runs onStart again.
 */
package app.searchsettings

import ib.s_2

// 状態が Start のときだけ処理を実行する。
internal class RunOnStartState(
    private val stateHolder: s_2<RunState>,
    private val onStart: () -> Unit
) {
    suspend operator fun invoke() {
        if (stateHolder.e() == RunState.Start) {
            onStart()
        }
    }
}
