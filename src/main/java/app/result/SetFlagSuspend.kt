/*
 * Suspend block that sets finished to true only when info.index is -1; any other index leaves
 * finished as it was. invoke builds a fresh instance via a and runs j.
 */
package app.result

import app.page.PageInfo
import k0.h1_2

class SetFlagSuspend(val info: PageInfo, val finished: h1_2, completion: zc.d_2?) : bd.h_2(2, completion), hd.e_2 {
    override fun a(value: Any?, completion: zc.d_2): zc.d_2 {
        return SetFlagSuspend(info, finished, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val job = a(scope, completion as zc.d_2) as SetFlagSuspend
        job.j(vc.l_2.a)
        return vc.l_2.a
    }

    override fun j(result: Any?): Any? {
        kotlin.jvm.internal.m_2.R0(result)
        if (info.index == -1) {
            finished.value = true
        }
        return vc.l_2.a
    }
}
