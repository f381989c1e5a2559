/*
 * Suspend block that copies state.isDefault() into the defaulted holder. invoke builds a fresh
 * instance through a and runs its body j once.
 */
package app.result

import app.state.SearchSettingsState
import k0.h1_2

class LoadFlagSuspend(
    val state: SearchSettingsState,
    val defaulted: h1_2,
    completion: zc.d_2
) : bd.h_2(
    2,
    completion
), hd.e_2 {
    override fun a(value: Any?, completion: zc.d_2): zc.d_2 {
        return LoadFlagSuspend(state, defaulted, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val job = a(scope, completion as zc.d_2) as LoadFlagSuspend
        job.j(vc.l_2.a)
        return vc.l_2.a
    }

    override fun j(result: Any?): Any? {
        kotlin.jvm.internal.m_2.R0(result)
        // The holder is overwritten on each run, so it reflects the state at the moment the block
        // runs.
        defaulted.value = state.isDefault()
        return vc.l_2.a
    }
}
