/*
 * Suspend block that first passes items and three holders to o4_2.x. Then, only when mode is true,
 * it stores into counter how many records ResultViewModel.filterCompleted keeps. invoke builds a
 * fresh instance via a and runs j.
 */
package app.result

import app.images.ImageRecord
import com.google.android.gms.internal.measurement.o4_2
import jp.beltelor.android.img.feature.result.ResultViewModel
import k0.f1_2
import k0.h1_2
import k0.z2_2

class ResultCountSuspend(
    val mode: Boolean,
    val model: ResultViewModel,
    val items: List<ImageRecord?>,
    val paused: f1_2,
    val errors: h1_2,
    val pending: h1_2,
    val counter: f1_2,
    completion: zc.d_2
) : bd.h_2(2, completion), hd.e_2 {
    override fun a(value: Any?, completion: zc.d_2): zc.d_2 {
        return ResultCountSuspend(mode, model, items, paused, errors, pending, counter, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val job = a(scope, completion as zc.d_2) as ResultCountSuspend
        job.j(vc.l_2.a)
        return vc.l_2.a
    }

    override fun j(result: Any?): Any? {
        kotlin.jvm.internal.m_2.R0(result)
        o4_2.x(items, paused, errors, pending)
        if (mode) {
            val size = ResultViewModel.filterCompleted(items).size
            (counter as z2_2).d(size)
        }
        return vc.l_2.a
    }
}
