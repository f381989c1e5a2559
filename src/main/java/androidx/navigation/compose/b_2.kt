/*
 * Supplies a four-argument callback whose behaviour is picked by kind. Kind 0 returns the unit
 * value at once, and every other kind draws one composable through v.r_2.a. The companion keeps
 * one shared instance of each kind.
 */
package androidx.navigation.compose

import f9.d1_2

class b_2(val kind: Int) : kotlin.jvm.internal.n_2<Any?>(4), hd.g_2<Any?, Any?, Any?, Any?, Any?> {

    override fun c0(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val unit = vc.l_2.a
        when (kind) {
            0 -> {
                return unit
            }
            else -> {
                val composer = p3 as k0.i_2
                val changed = (p4 as Number).toInt()
                // Only the third and fourth arguments are read. When the bits of changed under
                // 0x281 equal exactly 128 and C() returns true, W() is called and the drawing
                // below is skipped.
                if ((changed and 0x281) == 128) {
                    val composerImpl = composer as k0.y_2
                    if (composerImpl.C()) {
                        composerImpl.W()
                        return unit
                    }
                }
                v.r_2.a(
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.a_2.d(v0.j_2.c, a1.t_2.c, d1_2.a), 1.0f
                    ),
                    composer, 0
                )
                return unit
            }
        }
    }

    companion object {
        // Destination content that draws nothing.
        @JvmField
        val EMPTY_CONTENT = b_2(0)

        // Placeholder drawn for a lazy list item.
        @JvmField
        val ITEM_PLACEHOLDER = b_2(1)
    }
}
