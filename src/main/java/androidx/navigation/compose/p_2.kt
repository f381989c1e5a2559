/*
 * Serves three four-argument composable callbacks chosen by kind, and reads its three untyped
 * captures differently for each. Kind 0 finds a navigation entry in a list and draws it. Kind 1
 * passes the captures as callbacks to p8.b_2.b. Any kind above 1 draws one list item: outerContext
 * is the item list, and entryProvider and target build its click part. That item is built from an
 * outer box, a column and an image box, each opened with b0 calls that the b0_2.K calls at the end
 * must close in reverse order.
 */
package androidx.navigation.compose

import androidx.compose.material3.l5_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.n5_2
import androidx.compose.material3.o5_2
import androidx.compose.ui.platform.r1_2
import e0.a1_2
import g6.b0_2
import k0.l3_2
import k0.q2_2
import app.flow.t1_2
import s.d0_2

@Suppress("UNCHECKED_CAST")
class p_2(
    val outerContext: Any?,
    val entryProvider: Any?,
    val target: Any?,
    val kind: Int
) : kotlin.jvm.internal.n_2<Any?>(4), hd.g_2<Any?, Any?, Any?, Any?, Any?> {

    fun content(scope: p.o, entry: f4.k_2, composer: k0.i_2) {
        when (kind) {
            0 -> {
                val local = r1_2.a
                val entries: List<*>
                // The Boolean that composer.l returns for r1_2.a picks the source list: when it is
                // true, the list comes from the h_2 in outerContext; otherwise it comes from the
                // l3_2 in target.
                if ((composer as k0.y_2).l(local) as Boolean) {
                    entries = (outerContext as h_2).b().e.value as List<*>
                } else {
                    entries = (target as l3_2<*>).value as List<*>
                }
                // Last entry in the list equal to the given one.
                val iterator = entries.listIterator(entries.size)
                var found: Any?
                do {
                    // An empty list or a list with no equal element leaves found null, and then
                    // nothing is drawn.
                    if (!iterator.hasPrevious()) {
                        found = null
                        break
                    }
                    found = iterator.previous()
                } while (!cc.c_2.n(entry, found as f4.k_2?))
                val match = found as f4.k_2?
                if (match != null) {
                    // The matched list element is drawn, not the entry that was passed in, with
                    // entryProvider as its s0.e_2 argument and scope captured for the inner
                    // content.
                    a1_2.e(
                        match,
                        entryProvider as s0.e_2,
                        w2.n_2.M(composer, -1425390790, d0_2(match, 9, scope)),
                        composer,
                        456
                    )
                }
            }
            else -> {
                // Kind 1 ignores scope and entry. All three captures must be unit-returning
                // no-argument callbacks.
                p8.b_2.b(
                    outerContext as hd.a_2<vc.l_2>,
                    entryProvider as hd.a_2<vc.l_2>,
                    target as hd.a_2<vc.l_2>,
                    null, null, null, composer, 0, 56
                )
            }
        }
    }

    override fun c0(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val unit = vc.l_2.a
        when (kind) {
            0 -> {
                content(p1 as p.o, p2 as f4.k_2, p3 as k0.i_2)
                return unit
            }
            1 -> {
                content(p1 as p.o, p2 as f4.k_2, p3 as k0.i_2)
                return unit
            }
            else -> {
                val itemScope = p1 as x.o
                val index = (p2 as Number).toInt()
                val composer = p3 as k0.i_2
                val changed = (p4 as Number).toInt()
                // If the caller left bits 0xe clear, dirty gains 4 when composer.f(itemScope) is
                // true and 2 otherwise. Bits 0x70 are filled the same way for index through d,
                // with 32 or 16.
                val dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as k0.y_2).f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // For example, changed 0x80 with f and d both false gives 0x80 or 2 or 16, which
                // is 146; if C() is then true, W() is called and the item is not drawn. Changed 0
                // gives 18, so the item is always drawn.
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as k0.y_2).d(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val composerImpl = composer as k0.y_2
                    if (composerImpl.C()) {
                        composerImpl.W()
                        return unit
                    }
                }
                // index must lie within outerContext, which must hold pb.p_2 items. Field a of the
                // item feeds the title, b feeds the image and c feeds the subtitle.
                val item = (outerContext as List<*>)[index] as pb.p_2
                val base = v0.j_2.c
                val itemModifier = androidx.compose.foundation.a_2.i(
                    n0_2.a(base),
                    t1_2(entryProvider as hd.e_2<Any?, Any?, vc.l_2>, target as pb.q_2, item, 9)
                )
                val composerImpl = composer as k0.y_2

                // Outer box
                composerImpl.b0(733328855)
                val alignment = t8.e_2.H
                val boxPolicy = v.r_2.c(alignment, false, composer)
                composerImpl.b0(-1323940314)
                val boxHash = composerImpl.N
                val boxLocals = composerImpl.o()
                val factory = o1.g_2.b
                val boxContent = androidx.compose.ui.layout.a_2.m(itemModifier)
                // hasApplier is computed once and reused for all three nodes. When the composer's
                // a is not a k0.c_2, m_2.u0() is called before each node.
                val hasApplier = composerImpl.a is k0.c_2<*>
                if (!hasApplier) {
                    kotlin.jvm.internal.m_2.u0()
                }
                composerImpl.e0()
                // When M is true, a node is created from factory; otherwise o0_2 is called. Policy
                // and locals are written in both cases, but the hash is written only when M is
                // true or F() differs from it.
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.o0()
                }
                val setPolicy = o1.g_2.f
                p8.b_2.i0(composer, boxPolicy, setPolicy)
                val setLocals = o1.g_2.e
                p8.b_2.i0(composer, boxLocals, setLocals)
                val setHash = o1.g_2.i
                if (composerImpl.M || !cc.c_2.n(composerImpl.F(), boxHash)) {
                    b0_2.J(boxHash, composerImpl, boxHash, setHash)
                }
                boxContent.D(q2_2(composer), composer, 0)
                composerImpl.b0(2058660585)

                // Column
                val columnModifier = androidx.compose.foundation.layout.c_2.d(base)
                composerImpl.b0(-483455358)
                val columnPolicy = v.v_2.a(v.j_2.c, t8.e_2.R, composer)
                composerImpl.b0(-1323940314)
                val columnHash = composerImpl.N
                val columnLocals = composerImpl.o()
                val columnContent = androidx.compose.ui.layout.a_2.m(columnModifier)
                if (!hasApplier) {
                    kotlin.jvm.internal.m_2.u0()
                }
                composerImpl.e0()
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.o0()
                }
                p8.b_2.i0(composer, columnPolicy, setPolicy)
                p8.b_2.i0(composer, columnLocals, setLocals)
                if (composerImpl.M || !cc.c_2.n(composerImpl.F(), columnHash)) {
                    b0_2.J(columnHash, composerImpl, columnHash, setHash)
                }
                columnContent.D(q2_2(composer), composer, 0)
                composerImpl.b0(2058660585)

                // Image box
                val imageModifier = androidx.compose.foundation.layout.a_2.d(base, 1.0f)
                composerImpl.b0(733328855)
                val imagePolicy = v.r_2.c(alignment, false, composer)
                composerImpl.b0(-1323940314)
                val imageHash = composerImpl.N
                val imageLocals = composerImpl.o()
                val imageContent = androidx.compose.ui.layout.a_2.m(imageModifier)
                if (!hasApplier) {
                    kotlin.jvm.internal.m_2.u0()
                }
                composerImpl.e0()
                if (composerImpl.M) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.o0()
                }
                p8.b_2.i0(composer, imagePolicy, setPolicy)
                p8.b_2.i0(composer, imageLocals, setLocals)
                if (composerImpl.M || !cc.c_2.n(composerImpl.F(), imageHash)) {
                    b0_2.J(imageHash, composerImpl, imageHash, setHash)
                }
                imageContent.D(q2_2(composer), composer, 0)
                composerImpl.b0(2058660585)
                d9.g_2.i(item.b, "", d7.b_2.L, null, composer, 432, 8)
                // Closes only the image box, so the two texts that follow are placed in the column
                // below the image.
                b0_2.K(composerImpl, false, true, false, false)

                // Texts
                val titleBase = androidx.compose.foundation.layout.c_2.d(base)
                val padding = 2f
                val titleModifier = androidx.compose.foundation.layout.a_2.l(titleBase, padding)
                val title = item.a
                val typography = o5_2.a
                l5_2.b(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    (composerImpl.l(typography) as n5_2).j, composer, 48, 3072, 57340
                )
                val subtitleModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.c_2.d(base),
                    padding
                )
                // The subtitle passes 2 in the two slots where the title passes 0 and 1, and it
                // uses typography style k instead of j.
                l5_2.b(
                    item.c, subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                    (composerImpl.l(typography) as n5_2).k, composer, 48, 3120, 55292
                )
                // These two closes end the column and then the outer box, matching the two groups
                // still open.
                b0_2.K(composerImpl, false, true, false, false)
                b0_2.K(composerImpl, false, true, false, false)
                return unit
            }
        }
    }
}
