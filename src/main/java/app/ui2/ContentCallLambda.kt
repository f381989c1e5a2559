/*
 * Stores every argument of ResultDialogs.q so the call can be replayed with whatever composer
 * invoke later receives.
 */
package app.ui2

import app.search.tasks.ResultDialogs
import k0.i_2
import kotlin.jvm.internal.Lambda
import v0.m_2

class ContentCallLambda(
    val content: m_2,
    val onClick: () -> Unit,
    val style: Int,
    val backgroundColor: Long,
    val tabIndicatorOffset: Long,
    val icon: e1.e_2,
    val label: String,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, flags: Int) {
        // Flags are ignored here; only the stored changed value, with bit 0 set through e7.a_2.b0,
        // reaches q.
        ResultDialogs.q(content, onClick, style, backgroundColor, tabIndicatorOffset, icon, label, composer, e7.a_2.b0(changed or 1), default)
    }
}
