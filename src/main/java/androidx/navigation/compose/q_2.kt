/*
 * A two-argument suspend block: a builds a fresh copy bound to the given continuation, and invoke
 * runs that copy's j once with the unit value. j acts only when zoomState.b() equals
 * zoomState.d(). It then hands each entry of zoomTarget to zoomAlpha.b().c and prunes zoomPivot
 * down to the key of d().
 */
package androidx.navigation.compose

import k0.l3_2
import app.ui5.o1_2

@Suppress("UNCHECKED_CAST")
class q_2(
    val zoomState: o1_2<*>,
    val zoomPivot: MutableMap<Any?, Any?>,
    val zoomTarget: l3_2<*>,
    val zoomAlpha: h_2,
    completion: zc.d_2<Any?>
) : bd.h_2(2, completion), hd.e_2<Any?, Any?, Any?> {

    override fun a(value: Any?, completion: zc.d_2<*>): zc.d_2<vc.l_2> {
        return q_2(zoomState, zoomPivot, zoomTarget, zoomAlpha, completion as zc.d_2<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val effect = a(p1 as rd.w_2, p2 as zc.d_2<*>) as q_2
        val unit = vc.l_2.a
        effect.j(unit)
        return unit
    }

    override fun j(result: Any?): Any? {
        kotlin.jvm.internal.m_2.R0(result)
        val transition = zoomState
        if (cc.c_2.n(transition.b(), transition.d())) {
            for (entry in zoomTarget.value as List<*>) {
                zoomAlpha.b().c(entry as f4.k_2)
            }
            // Drop every key except the one of the target entry.
            val removed = LinkedHashMap<Any?, Any?>()
            val map = zoomPivot
            for (mapEntry in map.entries) {
                if (!cc.c_2.n(mapEntry.key, (transition.d() as f4.k_2).I)) {
                    removed.put(mapEntry.key, mapEntry.value)
                }
            }
            for (mapEntry in removed.entries) {
                map.remove(mapEntry.key)
            }
        }
        return vc.l_2.a
    }
}
