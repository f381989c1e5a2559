/*
 * A two-argument composable callback that forwards its captured values to one of two screen
 * functions. Kinds 0, 1 and 2 call p8.b_2.h with an f4.y_2 start destination and hd.c_2 callbacks.
 * Any other kind calls m_2.e with a File, callbacks and a UiStateViewModel. The captures are cast
 * per kind, so their types must match the chosen kind.
 */
package androidx.navigation.compose

import app.navigation2.b0_2
import java.io.File
import jp.beltelor.android.img.model.UiStateViewModel

@Suppress("UNCHECKED_CAST")
class r_2(
    val controller: b0_2,
    val startDestination: Any?,
    val path: Any?,
    val alignment: Any?,
    val onBack: vc.a_2<*>,
    val onForward: vc.a_2<*>,
    val onDone: vc.a_2<*>,
    val target: Any?,
    val state: Int,
    val route: Int,
    val kind: Int
) : kotlin.jvm.internal.n_2<Any?>(2), hd.e_2<Any?, Any?, Any?> {

    fun renderScreen(composer: k0.i_2, changed: Int) {
        // The changed argument is not used. Every branch passes state with bit 1 set through
        // e7.a_2.b0, and route as the last argument, so these values can only be varied through
        // the constructor.
        when (kind) {
            0 -> p8.b_2.h(
                controller, startDestination as f4.y_2, path as v0.m_2, alignment as v0.c_2,
                onBack as hd.c_2<Any?, Any?>, onForward as hd.c_2<Any?, Any?>, onDone as hd.c_2<Any?, Any?>,
                target as hd.c_2<Any?, Any?>, composer, e7.a_2.b0(state or 1), route
            )
            1 -> p8.b_2.h(
                controller, startDestination as f4.y_2, path as v0.m_2, alignment as v0.c_2,
                onBack as hd.c_2<Any?, Any?>, onForward as hd.c_2<Any?, Any?>, onDone as hd.c_2<Any?, Any?>,
                target as hd.c_2<Any?, Any?>, composer, e7.a_2.b0(state or 1), route
            )
            2 -> p8.b_2.h(
                controller, startDestination as f4.y_2, path as v0.m_2, alignment as v0.c_2,
                onBack as hd.c_2<Any?, Any?>, onForward as hd.c_2<Any?, Any?>, onDone as hd.c_2<Any?, Any?>,
                target as hd.c_2<Any?, Any?>, composer, e7.a_2.b0(state or 1), route
            )
            else -> kotlin.jvm.internal.m_2.e(
                controller, startDestination as File, path as hd.a_2<vc.l_2>,
                alignment as hd.e_2<Any?, Any?, vc.l_2>, onBack as hd.a_2<vc.l_2>, onForward as hd.a_2<vc.l_2>,
                onDone as hd.a_2<vc.l_2>, target as UiStateViewModel, composer, e7.a_2.b0(state or 1), route
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = vc.l_2.a
        // All four branches make the same call, so kind only matters inside renderScreen.
        when (kind) {
            0 -> {
                renderScreen(p1 as k0.i_2, (p2 as Number).toInt())
                return unit
            }
            1 -> {
                renderScreen(p1 as k0.i_2, (p2 as Number).toInt())
                return unit
            }
            2 -> {
                renderScreen(p1 as k0.i_2, (p2 as Number).toInt())
                return unit
            }
            else -> {
                renderScreen(p1 as k0.i_2, (p2 as Number).toInt())
                return unit
            }
        }
    }
}
