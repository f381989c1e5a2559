/*
 * One shared instance that ignores its argument and returns a fresh j0_2 value, built the same
 * way, on each call.
 */
package androidx.navigation.compose

import app.ui3.j0_2

class s_2 : kotlin.jvm.internal.n_2<Any?>(1), hd.c_2<Any?, Any?> {

    // 700 ms tween transition.
    override fun G(p1: Any?): Any? {
        return j0_2.b(i5.f_2.A(700, 0, null, 6), 2)
    }

    companion object {
        @JvmField
        val INSTANCE = s_2()
    }
}
