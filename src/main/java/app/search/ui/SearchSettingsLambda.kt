/*
 * Renders one of five composable pieces chosen by kind, using four stored slots and an integer
 * changedFlags; invoke unpacks the composer and change mask and hands them to content. Kinds 0 and
 * 1 forward the slots to other composables. Kind 2 and the default case build a node coloured
 * through mc.d_2.a holding click targets whose wrappers are cached between renders; kind 2 adds a
 * child built by d9.g_2.r. Kind 3 builds a label row with an optional colour swatch and a control
 * fed by a w_2 state. Within each case the b0 openings and the closing calls appear in matched,
 * nested order and must change together.
 */
package app.search.ui

import a1.q_2
import a1.t_2
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.material3.l5_2
import androidx.compose.material3.n5_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.o5_2
import b2.c0_2
import f9.d1_2
import g6.b0_2
import jp.beltelor.android.img.R
import k0.h1_2
import k0.i_2
import k0.q2_2
import k0.y_2
import kotlin.jvm.internal.n_2
import kotlin.jvm.internal.w_2
import app.ui3.i0_2
import app.flow.h0
import v.r_2
import v.w0_2
import v0.j_2
import v0.m_2

class SearchSettingsLambda : n_2, hd.e_2<Any?, Any?, Any?> {
    /**
     * Selects the case in content: 0, 1, 2 and 3 have their own cases and any other value falls to
     * the default case.
     */
    val kind: Int
    /**
     * Kinds 0, 1, 2 and the default pass this on as change bits, but kind 3 compares it with
     * string resource ids, so for kind 3 it holds the id of the setting being shown.
     */
    val changedFlags: Int
    /**
     * The slots are untyped because their meaning depends on kind; each case casts them, so a slot
     * whose type does not match its kind fails with ClassCastException only when content runs.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: hd.a_2<*>, changedFlags: Int, second: Any?, third: Any?, fourth: vc.a_2, kind: Int) : super(2) {
        // Keeps the caller's kind, so this form can select any case.
        this.kind = kind
        this.first = first
        this.changedFlags = changedFlags
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(second: Any?, changedFlags: Int, first: w_2, third: hd.c_2<*, *>, fourth: h1_2) : super(2) {
        // Fixes kind to 3: first is the w_2 whose D the control shows, third is the change
        // callback, fourth is the h1_2 handed with it to pc.b_2, and second is turned into the
        // label id through m_2.J.
        kind = 3
        this.second = second
        this.changedFlags = changedFlags
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changedFlags: Int, kind: Int) : super(2) {
        // Same as the first form but with untyped slots and changedFlags passed last.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    // Renders the piece selected by kind with the stored arguments.
    fun content(composer: i_2, changed: Int) {
        // Shared constants and the fields are read into locals once, so every case works from the
        // same values.
        val tagEffect = d7.b_2.J
        val padding = t8.e_2.J
        val rowModifier = androidx.compose.foundation.layout.b_2.a
        val alignTop = t8.e_2.H
        val fillMax = j_2.c
        val zero: Int = 0
        val scopeAlign = t8.e_2.L
        val theme: h0 = d1_2.a
        val kindValue = kind
        val sFourth = fourth
        val sThird = third
        val sSecond = second
        val sFirst = first
        val flags = changedFlags

        when (kindValue) {
            0 -> {
                // Calls cc.c_2.B with the tag "nc" before delegating to c_2.b with the other three
                // slots; the mask passed is b0(flags) with bit 0 set.
                cc.c_2.B(composer, "nc")
                (sFirst as c_2).b(sSecond, sThird, sFourth, composer, e7.a_2.b0(flags) or 1)
                return
            }
            1 -> {
                cc.c_2.d(sFirst as m_2, sSecond as bc.c_2, sThird as hd.c_2<*, *>, sFourth as hd.c_2<*, *>, composer, e7.a_2.b0(flags or 1))
                return
            }
            2 -> {
                // With changed = 2 or 6 the masked value is 2, and if C() also returns true only
                // W() runs and nothing below is emitted; changed = 3 masks to 3, so it always
                // continues.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y_2
                    if (composerImpl.C()) {
                        composerImpl.W()
                        return
                    }
                }
                val colorsLocal = mc.d_2.a
                val composerImpl = composer as y_2
                // The background comes from the .a field of the mc.c_2 read through
                // composerImpl.l(mc.d_2.a), combined with theme by foundation.a_2.d.
                val modifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.d(fillMax, (composerImpl.l(colorsLocal) as mc.c_2).a, theme))
                val lambda = sFirst as hd.a_2<*>
                val content = sSecond as hd.c_2<*, *>
                val textValue = sThird as c0_2
                val content1 = sFourth as hd.c_2<*, *>
                composerImpl.b0(733328855)
                val rowAlign = r_2.c(alignTop, false, composer)
                composerImpl.b0(-1323940314)
                val compoundKey = composerImpl.N
                val localMap = composerImpl.o()
                val nodeMeasure = o1.g_2.b
                val materialized = androidx.compose.ui.layout.a_2.m(modifier)
                // Emission needs composerImpl.a to be a k0.c_2; any other type leads to m_2.u0()
                // and a NullPointerException, so this case cannot render under it.
                if (composerImpl.a !is k0.c_2) {
                    kotlin.jvm.internal.m_2.u0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                // The M flag chooses between n(nodeMeasure) and o0(); both paths then receive the
                // same measure policy, locals and key.
                if (composerImpl.M) {
                    composerImpl.n(nodeMeasure)
                } else {
                    composerImpl.o0()
                }
                p8.b_2.i0(composer, rowAlign, o1.g_2.f)
                p8.b_2.i0(composer, localMap, o1.g_2.e)
                val setHash = o1.g_2.i
                // The compound key is written only on the M path or when cc.c_2.n finds that F()
                // differs from compoundKey, so renders that repeat the same key skip it.
                if (composerImpl.M || !cc.c_2.n(composerImpl.F(), compoundKey)) {
                    b0_2.J(compoundKey, composerImpl, compoundKey, setHash)
                }
                materialized.D(q2_2(composer), composer, zero)
                composerImpl.b0(2058660585)
                val modifier1 = rowModifier.a(androidx.compose.foundation.layout.c_2.n(fillMax, 64.0f), padding)
                composerImpl.b0(1157296644)
                val lambdaChanged = composerImpl.f(lambda)
                val cachedLambda = composerImpl.F()
                // A new click wrapper is built by q_2.m only when f reports that lambda changed or
                // F() returned the tagEffect marker; otherwise the cached wrapper is reused, so
                // its identity stays stable while lambda is unchanged.
                val onClick = if (lambdaChanged || cachedLambda === tagEffect) q_2.m(23, lambda, composerImpl) else cachedLambda
                composerImpl.u(false)
                rd.x_2.l(onClick as hd.a_2<*>, modifier1, false, null, null, oc.d_2.a, composer, 196608, 28)
                composerImpl.b0(1157296644)
                val contentChanged = composerImpl.f(content)
                var contentFn: Any? = composerImpl.F()
                // Same rule for the content wrapper, but the fresh i0_2 is stored with m0 so that
                // the next render can return it from F().
                if (contentChanged || contentFn === tagEffect) {
                    contentFn = i0_2(10, content)
                    composerImpl.m0(contentFn)
                }
                composerImpl.u(false)
                val onContentChange = contentFn as hd.c_2<*, *>
                composerImpl.b0(1157296644)
                val content1Changed = composerImpl.f(content1)
                var contentFn2: Any? = composerImpl.F()
                if (content1Changed || contentFn2 === tagEffect) {
                    contentFn2 = i0_2(11, content1)
                    composerImpl.m0(contentFn2)
                }
                composerImpl.u(false)
                // Only bits 4–6 reach d9.g_2.r: flags is shifted left 3 and masked with 0x70, so
                // flags 2 gives 16, and flags 15 gives 120 masked down to 112.
                d9.g_2.r(onContentChange, textValue, contentFn2 as hd.c_2<*, *>, composer, flags shl 3 and 0x70)
                // The closing sequence u(false), u(true), u(false), u(false) mirrors in reverse
                // the openings at the start of this case and must change together with them.
                composerImpl.u(false)
                composerImpl.u(true)
                composerImpl.u(false)
                composerImpl.u(false)
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y_2
                    if (composerImpl.C()) {
                        composerImpl.W()
                        return
                    }
                }
                val composerImpl = composer as y_2
                val modifier = androidx.compose.foundation.layout.a_2.o(fillMax, 32.0f, 0.0f, 16.0f, 0.0f, 10)
                val state = sFirst as w_2
                val onChange = sThird as hd.c_2<*, *>
                val selectedState = sFourth as h1_2
                val rowAlign = q0.b_2.i(composerImpl, 733328855, alignTop, false, composerImpl, -1323940314)
                val compoundKey = composerImpl.N
                val localMap = composerImpl.o()
                val nodeMeasure = o1.g_2.b
                val materialized = androidx.compose.ui.layout.a_2.m(modifier)
                // Checked once and reused for both the outer node and the inner row, so both
                // emissions rely on the same result.
                val validApplier = composerImpl.a is k0.c_2
                if (!validApplier) {
                    kotlin.jvm.internal.m_2.u0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                if (composerImpl.M) {
                    composerImpl.n(nodeMeasure)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = o1.g_2.f
                p8.b_2.i0(composerImpl, rowAlign, setMeasurePolicy)
                val setLocals = o1.g_2.e
                p8.b_2.i0(composerImpl, localMap, setLocals)
                val setHash = o1.g_2.i
                if (composerImpl.M || !cc.c_2.n(composerImpl.F(), compoundKey)) {
                    b0_2.J(compoundKey, composerImpl, compoundKey, setHash)
                }
                materialized.D(q2_2(composerImpl), composerImpl, zero)
                composerImpl.b0(2058660585)
                // labelRes is the string id taken from second; it is both the text displayed
                // through w2.n_2.x0 and the key that picks the swatch colour.
                val labelRes = kotlin.jvm.internal.m_2.J(sSecond)
                val textModifier = androidx.compose.foundation.layout.a_2.o(rowModifier.a(fillMax, padding), 0.0f, 0.0f, 48.0f, 0.0f, 11)
                val colorScheme = (composerImpl.l(o5_2.a) as n5_2).k
                l5_2.b(w2.n_2.x0(labelRes, composerImpl), textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, colorScheme, composerImpl, 0, 0, 65532)
                val modifier2 = rowModifier.a(fillMax, scopeAlign)
                composerImpl.b0(693286680)
                // The inner row nests inside the outer node and is built the same way: measure
                // policy from w0_2.a, the same M branch, then locals and the key update against
                // rowKey.
                val rowMeasure = w0_2.a(v.j_2.a, t8.e_2.P, composerImpl)
                composerImpl.b0(-1323940314)
                val rowKey = composerImpl.N
                val rowLocals = composerImpl.o()
                val rowMaterialized = androidx.compose.ui.layout.a_2.m(modifier2)
                if (!validApplier) {
                    kotlin.jvm.internal.m_2.u0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                if (composerImpl.M) {
                    composerImpl.n(nodeMeasure)
                } else {
                    composerImpl.o0()
                }
                p8.b_2.i0(composerImpl, rowMeasure, setMeasurePolicy)
                p8.b_2.i0(composerImpl, rowLocals, setLocals)
                if (composerImpl.M || !cc.c_2.n(composerImpl.F(), rowKey)) {
                    b0_2.J(rowKey, composerImpl, rowKey, setHash)
                }
                rowMaterialized.D(q2_2(composerImpl), composerImpl, zero)
                composerImpl.b0(2058660585)
                composerImpl.b0(-206413580)
                // Colour swatch, shown only for a specific colour choice.
                if (flags == R.string.search_setting_color && labelRes != R.string.search_setting_color_any && labelRes != R.string.search_setting_color_full && labelRes != R.string.search_setting_color_black_and_white && labelRes != R.string.search_setting_color_transparent) {
                    // Example: with flags equal to R.string.search_setting_color and labelRes
                    // R.string.search_setting_color_red the condition holds and the red entry is
                    // used; labelRes R.string.search_setting_color_any fails it, and any other
                    // setting id in flags fails the first test whatever labelRes is.
                    val swatchModifier = androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.e(fillMax, 16.0f), 32.0f)
                    kotlin.jvm.internal.m_2.d(
                            androidx.compose.foundation.layout.a_2.o(swatchModifier.d(VerticalAlignElement()), 0.0f, 0.0f, 16.0f, 0.0f, 11),
                            when (labelRes) {
                                // Each listed colour id maps to one fixed colour value; an id not
                                // listed here but not excluded above falls to t_2.g.
                                R.string.search_setting_color_red -> androidx.compose.ui.graphics.a_2.c(4293205027L)
                                R.string.search_setting_color_orange -> androidx.compose.ui.graphics.a_2.c(4294940672L)
                                R.string.search_setting_color_yellow -> androidx.compose.ui.graphics.a_2.c(4294961979L)
                                R.string.search_setting_color_green -> androidx.compose.ui.graphics.a_2.c(4280654628L)
                                R.string.search_setting_color_teal -> androidx.compose.ui.graphics.a_2.c(4278436038L)
                                R.string.search_setting_color_blue -> androidx.compose.ui.graphics.a_2.c(4283856892L)
                                R.string.search_setting_color_purple -> androidx.compose.ui.graphics.a_2.c(4288423856L)
                                R.string.search_setting_color_pink -> androidx.compose.ui.graphics.a_2.c(4294940863L)
                                R.string.search_setting_color_white -> androidx.compose.ui.graphics.a_2.c(4294967295L)
                                R.string.search_setting_color_gray -> androidx.compose.ui.graphics.a_2.c(4288256409L)
                                R.string.search_setting_color_black -> androidx.compose.ui.graphics.a_2.c(4278190080L)
                                R.string.search_setting_color_brown -> androidx.compose.ui.graphics.a_2.c(4287124504L)
                                else -> t_2.g
                            },
                            composerImpl, 0)
                }
                // Pairs with b0(-206413580) and runs on both swatch paths, so the sequence of
                // calls is the same whether or not the swatch was drawn.
                composerImpl.u(false)
                // The control shows state.D; its pc.b_2 callback is built from onChange, second
                // and selectedState on every render, with no f/F() caching as in the other cases.
                o1_2.a(state.D, pc.b_2(onChange, sSecond, selectedState, 1), null, false, null, null, composerImpl, 0, 60)
                // Two b0_2.K calls follow, first for the inner row and then for the outer node,
                // matching the two node sequences opened above.
                b0_2.K(composerImpl, false, true, false, false)
                b0_2.K(composerImpl, false, true, false, false)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y_2
                    if (composerImpl.C()) {
                        composerImpl.W()
                        return
                    }
                }
                val colorsLocal = mc.d_2.a
                val composerImpl = composer as y_2
                val modifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.d(fillMax, (composerImpl.l(colorsLocal) as mc.c_2).a, theme))
                val lambda = sFirst as hd.a_2<*>
                val title = sSecond as String
                val subtitle = sThird as String
                val lambda1 = sFourth as hd.a_2<*>
                composerImpl.b0(733328855)
                val rowAlign = r_2.c(alignTop, false, composer)
                composerImpl.b0(-1323940314)
                val compoundKey = composerImpl.N
                val localMap = composerImpl.o()
                val nodeMeasure = o1.g_2.b
                val materialized = androidx.compose.ui.layout.a_2.m(modifier)
                if (composerImpl.a !is k0.c_2) {
                    kotlin.jvm.internal.m_2.u0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                if (composerImpl.M) {
                    composerImpl.n(nodeMeasure)
                } else {
                    composerImpl.o0()
                }
                p8.b_2.i0(composer, rowAlign, o1.g_2.f)
                p8.b_2.i0(composer, localMap, o1.g_2.e)
                val setHash = o1.g_2.i
                if (composerImpl.M || !cc.c_2.n(composerImpl.F(), compoundKey)) {
                    b0_2.J(compoundKey, composerImpl, compoundKey, setHash)
                }
                materialized.D(q2_2(composer), composer, zero)
                composerImpl.b0(2058660585)
                val modifier1 = rowModifier.a(androidx.compose.foundation.layout.c_2.n(fillMax, 64.0f), padding)
                composerImpl.b0(1157296644)
                val lambdaChanged = composerImpl.f(lambda)
                var onStart: Any? = composerImpl.F()
                if (lambdaChanged || onStart === tagEffect) {
                    // Same caching as kind 2: rc.e_2 with tag 7 wraps the start callback and is
                    // kept through m0 until f reports that lambda changed.
                    onStart = rc.e_2(7, lambda)
                    composerImpl.m0(onStart)
                }
                composerImpl.u(false)
                rd.x_2.l(onStart as hd.a_2<*>, modifier1, false, null, null, sc.l_2.a, composer, 196608, 28)
                val modifier3 = rowModifier.a(androidx.compose.foundation.layout.a_2.o(fillMax, 64.0f, 6.0f, 64.0f, 0.0f, 8), alignTop)
                val typographyLocal = o5_2.a
                val colorScheme = (composerImpl.l(typographyLocal) as n5_2).g
                // The title gets flags and 0xe, and the subtitle gets flags shr 3 and 0xe; for
                // example, flags 26 gives 10 for the title and 2 for the subtitle.
                l5_2.b(title, modifier3, (composerImpl.l(colorsLocal) as mc.c_2).b, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, colorScheme, composer, flags and 0xe, 3504, 51192)
                val modifier4 = rowModifier.a(androidx.compose.foundation.layout.a_2.o(fillMax, 64.0f, 0.0f, 64.0f, 6.0f, 2), t8.e_2.M)
                val colorScheme2 = (composerImpl.l(typographyLocal) as n5_2).i
                // The subtitle colour is the title colour from mc.c_2.b passed through t_2.b with
                // 0.6.
                l5_2.b(subtitle, modifier4, t_2.b((composerImpl.l(colorsLocal) as mc.c_2).b, 0.6f), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, colorScheme2, composer, flags shr 3 and 0xe, 3504, 51192)
                val modifier5 = rowModifier.a(androidx.compose.foundation.layout.c_2.n(fillMax, 64.0f), scopeAlign)
                composerImpl.b0(1157296644)
                val lambda1Changed = composerImpl.f(lambda1)
                var onEnd: Any? = composerImpl.F()
                // The end callback follows the same rule with rc.e_2 tag 8 and its own cached
                // value.
                if (lambda1Changed || onEnd === tagEffect) {
                    onEnd = rc.e_2(8, lambda1)
                    composerImpl.m0(onEnd)
                }
                composerImpl.u(false)
                rd.x_2.l(onEnd as hd.a_2<*>, modifier5, false, null, null, sc.l_2.b, composer, 196608, 28)
                // A single b0_2.K follows here, matching the single node sequence opened in this
                // case.
                b0_2.K(composerImpl, false, true, false, false)
                return
            }
        }
    }

    /**
     * p1 must be an i_2 and p2 a Number whose Int value becomes the change mask; whatever case
     * runs, the result is vc.l_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = vc.l_2.a
        content(p1 as i_2, (p2 as Number).toInt())
        return unit
    }
}
