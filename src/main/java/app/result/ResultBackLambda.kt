/*
 * When invoked with flag set, passes a ResetDownloadStateJob to xb.b_2.q0. Otherwise it clears
 * downloading if that is true, or else clears failed if that is true. Only when both are false
 * does it call action.
 */
package app.result

import jp.beltelor.android.img.feature.result.ResultViewModel
import k0.h1_2

class ResultBackLambda(
    val flag: Boolean,
    val action: hd.a_2,
    val scope: rd.w_2,
    val progress: hd.c_2,
    val model: ResultViewModel,
    val downloading: h1_2,
    val failed: h1_2
) : kotlin.jvm.internal.n_2(0), hd.a_2 {
    override operator fun invoke(): Any? {
        if (flag) {
            xb.b_2.q0(scope, null, 0, ResetDownloadStateJob(progress,
                model, null), 3)
        } else {
            if (downloading.value as Boolean) {
                downloading.value = false
            } else if (failed.value as Boolean) {
                failed.value = false
            } else {
                action.invoke()
            }
        }
        return vc.l_2.a
    }
}
