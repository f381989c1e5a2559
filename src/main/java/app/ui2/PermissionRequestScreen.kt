/*
 * Emits the permission dialog by driving the composer directly. Mode 0 opens three nested nodes:
 * an outer box, a padded column with a scroll modifier, and a message box holding the info text.
 * The column then adds the request and close buttons, with spacers between them. Any other mode
 * emits a surface whose content is a new mode-0 instance of this class with the same
 * onDismissRequest, changed and activity. The close handler is kept in the composition between
 * calls, while the request handler is rebuilt on every call.
 */
package app.ui2

import a1.q_2
import android.app.Activity
import androidx.compose.material3.l5_2
import androidx.compose.material3.n5_2
import androidx.compose.material3.o5_2
import androidx.compose.material3.p3_2
import g6.b0_2
import jp.beltelor.android.img.R
import k0.i_2
import k0.q2_2
import k0.y_2
import kotlin.jvm.internal.Lambda
import app.flow.v0_2
import v.r_2
import v.v_2
import v0.j_2

// Mode 0 lays out the permission explanation with request and close buttons;
// other modes wrap that layout in a rounded surface.
class PermissionRequestScreen(
    val onDismissRequest: () -> Unit,
    val changed: Int,
    val activity: Activity,
    val mode: Int
) : Lambda<Unit>(2), (i_2, Int) -> Unit {

    override fun invoke(composer: i_2, flags: Int) {
        when (mode) {
            0 -> {
                // If flags masked with 0xb equal 2 and C() returns true, W() is called and nothing
                // is emitted. Every other combination emits the whole tree.
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as y_2
                    if (composerImpl.C()) {
                        composerImpl.W()
                        return
                    }
                }
                val outerAlignment = t8.e_2.K
                val composerImpl = composer as y_2

                // Outer box
                composerImpl.b0(733328855)
                val modifier = j_2.c
                // The outer box measure policy is built from outerAlignment with false as its
                // second argument.
                val outerPolicy = r_2.c(outerAlignment, false, composerImpl)
                composerImpl.b0(-1323940314)
                val outerKeyHash = composerImpl.N
                val outerLocals = composerImpl.o()
                val nodeFactory = o1.g_2.b
                val outerContent = androidx.compose.ui.layout.a_2.m(modifier)
                // The applier check runs once and is reused for all three nodes. If composerImpl.a
                // is not a k0.c_2, u0() is called and a NullPointerException is thrown before
                // anything is emitted.
                val validApplier = composerImpl.a is k0.c_2
                if (!validApplier) {
                    kotlin.jvm.internal.m_2.u0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                // When M is true, a new node is created through nodeFactory; otherwise o0() is
                // called instead.
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = o1.g_2.f
                p8.b_2.i0(composerImpl, outerPolicy, setMeasurePolicy)
                val setLocals = o1.g_2.e
                p8.b_2.i0(composerImpl, outerLocals, setLocals)
                val setKeyHash = o1.g_2.i
                // The key hash is written when M is true or when cc.c_2.n returns false for F()
                // and the hash; otherwise it is left as is.
                if (composerImpl.M || !cc.c_2.n(composerImpl.F(), outerKeyHash)) {
                    b0_2.J(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                }
                outerContent.D(q2_2(composerImpl), composerImpl, 0)
                composerImpl.b0(2058660585)

                // Scrollable column
                val padding = 20f
                // The 20f padding wraps the base modifier, and the result gets the a_2.n state.
                // The same 20f later sets the height of the spacer above the close button.
                val columnModifier = androidx.compose.foundation.a_2.p(
                    androidx.compose.foundation.layout.a_2.l(modifier, padding),
                    androidx.compose.foundation.a_2.n(composerImpl)
                )
                val columnAlignment = t8.e_2.S
                composerImpl.b0(-483455358)
                // The column policy combines v.j_2.c with the S alignment, and its node goes
                // through the same create-or-reuse and set sequence as the outer box.
                val columnPolicy = v_2.a(v.j_2.c, columnAlignment, composerImpl)
                composerImpl.b0(-1323940314)
                val columnKeyHash = composerImpl.N
                val columnLocals = composerImpl.o()
                val columnContent = androidx.compose.ui.layout.a_2.m(columnModifier)
                if (!validApplier) {
                    kotlin.jvm.internal.m_2.u0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                p8.b_2.i0(composerImpl, columnPolicy, setMeasurePolicy)
                p8.b_2.i0(composerImpl, columnLocals, setLocals)
                if (composerImpl.M || !cc.c_2.n(composerImpl.F(), columnKeyHash)) {
                    b0_2.J(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                columnContent.D(q2_2(composerImpl), composerImpl, 0)
                composerImpl.b0(2058660585)

                // Message box
                val messageBoxModifier = androidx.compose.foundation.layout.c_2.d(modifier)
                composerImpl.b0(733328855)
                val messagePolicy = r_2.c(t8.e_2.H, false, composerImpl)
                composerImpl.b0(-1323940314)
                val messageKeyHash = composerImpl.N
                val messageLocals = composerImpl.o()
                val messageContent = androidx.compose.ui.layout.a_2.m(messageBoxModifier)
                if (!validApplier) {
                    kotlin.jvm.internal.m_2.u0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                p8.b_2.i0(composerImpl, messagePolicy, setMeasurePolicy)
                p8.b_2.i0(composerImpl, messageLocals, setLocals)
                if (composerImpl.M || !cc.c_2.n(composerImpl.F(), messageKeyHash)) {
                    b0_2.J(messageKeyHash, composerImpl, messageKeyHash, setKeyHash)
                }
                messageContent.D(q2_2(composerImpl), composerImpl, 0)
                composerImpl.b0(2058660585)
                val textModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.b_2.a.a(modifier, t8.e_2.J)
                )
                // The text comes from the message_request_permission_info resource, and the style
                // is the g field of the value read for o5_2.a.
                l5_2.b(
                    w2.n_2.x0(R.string.message_request_permission_info, composerImpl), textModifier, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, (composerImpl.l(o5_2.a) as n5_2).g, composerImpl, 0, 0, 65532
                )
                // This K call closes the message box; the two K calls at the end close the column
                // and the outer box, matching the three opened nodes.
                b0_2.K(composerImpl, false, true, false, false)

                // Buttons
                androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 16f), composerImpl, 6)
                // The request click is a new v0_2 built from onDismissRequest, activity and 27 on
                // every invoke.
                kotlin.jvm.internal.m_2.i(modifier, R.string.message_request_permission_button, v0_2(onDismissRequest, 27, activity), composerImpl, 6, 0)
                androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.c_2.e(modifier, padding), composerImpl, 6)
                composerImpl.b0(1157296644)
                val dismissChanged = composerImpl.f(onDismissRequest)
                val remembered = composerImpl.F()
                // The close handler is rebuilt with q_2.m(18, ...) only when f(onDismissRequest)
                // returns true or F() returns d7.b_2.J. Otherwise the value already stored is
                // reused.
                val onClose = if (dismissChanged || remembered == d7.b_2.J) q_2.m(18, onDismissRequest, composerImpl) else remembered
                composerImpl.u(false)
                kotlin.jvm.internal.m_2.i(modifier, R.string.message_request_permission_button_close, onClose as Function0<*>, composerImpl, 6, 0)
                b0_2.K(composerImpl, false, true, false, false)
                b0_2.K(composerImpl, false, true, false, false)
                return
            }
            else -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as y_2
                    if (composerImpl.C()) {
                        composerImpl.W()
                        return
                    }
                }
                // Corner value 16 comes from d0.f_2.a. The content lambda is keyed 515029141 and
                // recreates this class in mode 0, so both modes share one layout.
                p3_2.a(
                    null, d0.f_2.a(16), 0L, 0L, 0.0f, 0.0f, null,
                    w2.n_2.M(composer, 515029141, PermissionRequestScreen(onDismissRequest, changed, activity, 0)),
                    composer, 12582912, 125
                )
                return
            }
        }
    }
}
