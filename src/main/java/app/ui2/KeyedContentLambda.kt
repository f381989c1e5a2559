/*
 * Replays one call to kotlin.jvm.internal.m_2.n with the stored changed value and bit 0 set.
 */
package app.ui2

import k0.i_2
import kotlin.jvm.internal.Lambda

class KeyedContentLambda(val changed: Int) : Lambda<Unit>(2), (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, flags: Int) {
        kotlin.jvm.internal.m_2.n(composer, e7.a_2.b0(changed or 1))
    }
}
