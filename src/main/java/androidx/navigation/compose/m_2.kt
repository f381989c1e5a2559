/*
 * A two-argument composable callback that draws a1_2.g with the captured modifier and block. Both
 * invoke branches go through renderContent, and kind only decides whether the draw may be skipped
 * and how flags are passed on.
 */
package androidx.navigation.compose

import e0.a1_2

class m_2(
    val modifier: s0.e_2,
    val block: hd.e_2<Any?, Any?, Any?>,
    val flags: Int,
    val kind: Int
) : kotlin.jvm.internal.n_2<Any?>(2), hd.e_2<Any?, Any?, Any?> {

    fun renderContent(composer: k0.i_2, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as k0.y_2
                    if (composerImpl.C()) {
                        composerImpl.W()
                        return
                    }
                }
                // Kind 0 may skip on the 0xb check, and it passes flags shifted right by 3,
                // keeping bits 0x70 and adding 8. Other kinds never skip, and they pass flags with
                // bit 1 set through e7.a_2.b0.
                a1_2.g(modifier, block, composer, (flags shr 3 and 0x70) or 8)
            }
            else -> a1_2.g(modifier, block, composer, e7.a_2.b0(flags or 1))
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = vc.l_2.a
        when (kind) {
            0 -> {
                renderContent(p1 as k0.i_2, (p2 as Number).toInt())
                return unit
            }
            else -> {
                renderContent(p1 as k0.i_2, (p2 as Number).toInt())
                return unit
            }
        }
    }
}
