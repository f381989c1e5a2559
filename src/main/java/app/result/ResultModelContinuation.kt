/*
 * j stores its argument in result, ORs Integer.MIN_VALUE into label, and returns what
 * model.countDownloads(null, null, this) returns.
 */
package app.result

import jp.beltelor.android.img.feature.result.ResultViewModel
import kotlin.jvm.internal.y_2

class ResultModelContinuation(@JvmField val model: ResultViewModel, completion: zc.d_2)
    : bd.c_2(completion) {
    @JvmField
    public var result: Any? = null
    @JvmField
    public var label: Int = 0
    @JvmField
    var ref: y_2? = null
    override fun j(param: Any?): Any? {
        this.result = param
        label = label or Integer.MIN_VALUE
        return model.countDownloads(null, null, this);
    }
}
