/*
 * One-argument callback that converts its argument to Int. It forwards that value, after the
 * captured scope, flag, callback, model, items, action and context, to o4_2.w.
 */
package app.result

import android.content.Context
import app.images.ImageRecord
import com.google.android.gms.internal.measurement.o4_2
import jp.beltelor.android.img.feature.result.ResultViewModel

class ResultCallbackLambda(
    val scope: rd.w_2,
    val flag: Boolean,
    val callback: hd.c_2,
    val model: ResultViewModel,
    val items: List<ImageRecord?>,
    val action: hd.e_2,
    val current: Context
) : kotlin.jvm.internal.n_2(1), hd.c_2 {
    override fun G(totalSize: Any?): Any? {
        // An argument that is not a Number makes the cast throw ClassCastException.
        this.runAction((totalSize as Number).toInt())
        return vc.l_2.a
    }
    fun runAction(totalSize: Int) {
        o4_2.w(scope, flag, callback, model, items, action, current, totalSize)
    }
}
