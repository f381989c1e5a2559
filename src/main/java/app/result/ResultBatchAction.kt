/*
 * Three-argument callback that converts each Number argument to Int. It forwards them, after the
 * captured flag, scope, model, items, action, context and five state holders, to o4_2.v.
 */
package app.result

import android.content.Context
import app.images.ImageRecord
import com.google.android.gms.internal.measurement.o4_2
import jp.beltelor.android.img.feature.result.ResultViewModel
import k0.f1_2
import k0.h1_2

class ResultBatchAction(
    val flag: Boolean,
    val scope: rd.w_2,
    val model: ResultViewModel,
    val items: List<ImageRecord?>,
    val action: hd.e_2,
    val current: Context,
    val isDownloading: f1_2,
    val isPaused: f1_2,
    val isAborting: f1_2,
    val isScrolling: h1_2,
    val isFetching: h1_2
) : kotlin.jvm.internal.n_2(3), hd.f_2 {
    override fun D(scrollSize: Any?, fetchSize: Any?, downloadSize: Any?): Any? {
        // An argument that is not a Number makes the cast throw ClassCastException. A Double such
        // as 2.7 is truncated to 2 by toInt.
        runAction((scrollSize as Number).toInt(), (fetchSize as Number).toInt(), (downloadSize as Number).toInt())
        return vc.l_2.a
    }
    fun runAction(scrollSize: Int, fetchSize: Int, downloadSize: Int) {
        o4_2.v(flag, scope, model, items, action, current, isDownloading, isPaused, isAborting, isScrolling, isFetching, scrollSize, fetchSize, downloadSize)
    }
}
