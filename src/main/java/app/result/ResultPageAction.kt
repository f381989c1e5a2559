/*
 * Zero-argument callback whose invoke forwards these values to o4_2.p, in this order: page info,
 * repo, model, items, context, cookie, settings state, clear callback and downloading holder.
 * Nothing is read or changed here before that call.
 */
package app.result

import android.content.Context
import app.images.ImageRecord
import app.page.PageInfo
import app.state.AppSettingsState
import com.google.android.gms.internal.measurement.o4_2
import jp.beltelor.android.img.feature.result.ResultViewModel
import k0.h1_2

class ResultPageAction(
    val kind: PageInfo,
    val repo: rd.w_2,
    val model: ResultViewModel,
    val items: List<ImageRecord?>,
    val context: Context,
    val cookie: String,
    val engines: AppSettingsState,
    val clear: hd.c_2,
    val downloading: h1_2
) : kotlin.jvm.internal.n_2(0), hd.a_2 {
    override operator fun invoke(): Any? {
        runAction()
        return vc.l_2.a
    }
    fun runAction() {
        o4_2.p(
            kind,
            repo,
            model,
            items,
            context,
            cookie,
            engines,
            clear,
            downloading
        )
    }
}
