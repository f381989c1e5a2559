/*
 * When invoked, passes the held scope, a new SearchResultsSuspend built from model and items, and
 * the values 0 and 3 to xb.b_2.q0.
 */
package app.result

import app.images.ImageRecord
import jp.beltelor.android.img.feature.result.ResultViewModel

class LaunchSearchLambda(
    val scope: rd.w_2,
    val model: ResultViewModel,
    val items: List<ImageRecord?>
) : kotlin.jvm.internal.n_2(0), hd.a_2 {
    override operator fun invoke(): Any? {
        runAction()
        return vc.l_2.a
    }
    fun runAction() {
        xb.b_2.q0(scope, null, 0, SearchResultsSuspend(model,
            items, null), 3)
    }
}
