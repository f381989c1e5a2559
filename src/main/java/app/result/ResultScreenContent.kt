/*
 * Renders one pass of a results screen with Jetpack Compose. invoke takes a composer and a change
 * mask and either skips or emits an outer box holding a column with a padded header box, a header
 * section chosen by showLoading and loadingState, and a content box chosen by loadingState and
 * resultState.b. After these come a side panel, an optional debug overlay, floating buttons, an
 * alert, a back handler and three effects. Most callbacks passed down are kept in the composer
 * between passes and rebuilt only when their inputs are flagged as changed. State such as
 * loadingState, panelOpen and pageIndex is read fresh on every pass.
 */
package app.result

import android.content.Context

import androidx.compose.ui.platform.j2_2

import com.google.android.gms.internal.measurement.o4_2

import hc.PageInfo

import app.state.AppSettingsState
import app.state.SearchSettingsState

import jp.beltelor.android.img.feature.result.ResultViewModel

import k0.f1_2
import k0.h1_2
import k0.q2_2
import k0.s1_2
import k0.z2_2

import kotlin.jvm.internal.d0_2
import kotlin.jvm.internal.n_2

import m1.j0_2

import o1.v0_2

import app.search3.u0_2

import app.flow.t1_2

import v.g0_2
import v.p0_2

import y.e0_2

/**
 * Holds every input for one screen pass as constructor values and implements Function2, so callers
 * call invoke with a composer and an integer change mask; contentPadding is the only constructor
 * argument that is not itself kept as a property.
 */
class ResultScreenContent(
    val showDebugOverlay: Boolean,
    val resultState: AppSettingsState,
    val showLoading: Boolean,
    val onSelect: Function1<*, *>,
    val query: String,
    val gridSpacing: Int,
    val layoutFlags: Int,
    val alertState: h1_2,
    val snackbarHostState: SearchSettingsState,
    val isRefreshing: h1_2,
    val selection: PageInfo,
    val items: List<*>,
    contentPadding: g0_2,
    val isCompact: Boolean,
    val isWide: Boolean,
    val onRetry: Function0<*>,
    val panelOpen: h1_2,
    val loadingState: h1_2,
    val onError: Function1<*, *>,
    val pageIndex: f1_2,
    val coroutineScope: rd.w_2,
    val onPageChange: Function1<*, *>,
    val viewModel: ResultViewModel,
    val context: Context,
    val titleState: h1_2,
    val subtitleState: h1_2,
    val onDismiss: Function0<*>,
    val onPageSelected: Function2<*, *, *>,
    val onScrollEnd: Function2<*, *, *>,
    val onAction: Function2<*, *, *>,
    val initialIndex: Int,
    val startIndex: f1_2,
    val endIndex: f1_2,
    val totalCount: f1_2,
    val selectedCount: f1_2,
    val keyboardController: j2_2,
    val onClose: Function0<*>
) : n_2<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The constructor receives contentPadding as g0_2 and this property exposes it as p0_2, which
     * the header modifier later reads through b().
     */
    val contentPadding: p0_2 = contentPadding

    /**
     * Always returns Unit; all output goes through calls on the composer, and changedArg is used
     * only by the skip test below.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as k0.i_2
        // Masking with 0xb keeps bits 0, 1 and 3, and the test passes only when bit 1 alone
        // remains. A mask of 2 gives 2 and lets C() decide; 3 gives 3 and 10 gives 10, so both
        // always emit the full tree. When skipping, only W() is called and nothing below runs.
        if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as k0.y_2).C()) {
            (composer as k0.y_2).W()
        } else {
            // This base modifier is reused for the root, column, header, content box and the
            // padded floating button, so each of them starts from the same empty chain.
            val modifierCompanion: v0.j_2 = v0.j_2.c
            val rootModifier: v0.m_2 = androidx.compose.foundation.layout.c_2.c(modifierCompanion)
            val composerImpl = composer as k0.y_2

            // Outer box
            composerImpl.b0(733328855)
            // The same alignment is reused for the header box and the content box via q0.b_2.i
            // below.
            val boxAlignment: v0.f_2 = t8.e_2.H
            val rootMeasurePolicy: j0_2 = v.r_2.c(boxAlignment, false, composerImpl)
            composerImpl.b0(-1323940314)
            // The value of N is captured before the node is created and compared with F() at the
            // hash step; J runs when M is set or the two differ.
            val rootHash = composerImpl.N
            val rootLocals: s1_2 = composerImpl.o()
            val nodeFactory: o1.l_2 = o1.g_2.b
            val rootContent: r0.c_2 = androidx.compose.ui.layout.a_2.m(rootModifier)
            // hasApplier is computed once and reused for the column check, while the header and
            // content boxes test applier again; in every case a wrong applier type ends in u0()
            // followed by a NullPointerException.
            val applier: Any? = composerImpl.a
            val hasApplier = applier is k0.c_2
            if (!hasApplier) {
                kotlin.jvm.internal.m_2.u0()
                throw NullPointerException()
            }
            composerImpl.e0()
            // Every node here follows the same branch: with M set the node factory goes to n(),
            // otherwise o0() is called.
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy: e1.x_2 = o1.g_2.f
            // Measure policy, then locals, then the hash step: this order is repeated for the
            // root, column, header and content box, each with the setter keys fetched once from
            // o1.g_2.
            p8.b_2.i0(composerImpl, rootMeasurePolicy, setMeasurePolicy)
            val setLocals: e1.x_2 = o1.g_2.e
            p8.b_2.i0(composerImpl, rootLocals, setLocals)
            val setHash: e1.x_2 = o1.g_2.i
            if (composerImpl.M || !cc.c_2.n(composerImpl.F(), rootHash)) {
                g6.b0_2.J(rootHash, composerImpl, rootHash, setHash)
            }
            // The root's content lambda is invoked with a fresh q2_2 wrapper around the composer
            // before the group opened by b0(2058660585).
            rootContent.D(q2_2(composerImpl), composerImpl, 0)
            composerImpl.b0(2058660585)

            // Column
            val columnModifier: v0.m_2 = androidx.compose.foundation.layout.c_2.c(modifierCompanion)
            composerImpl.b0(-483455358)
            // Unlike the boxes, the column gets its measure policy from v.v_2.a with v.j_2.c and
            // t8.e_2.R rather than from the shared box alignment.
            val columnMeasurePolicy: j0_2 = v.v_2.a(v.j_2.c, t8.e_2.R, composerImpl)
            composerImpl.b0(-1323940314)
            val columnHash = composerImpl.N
            val columnLocals: s1_2 = composerImpl.o()
            val columnContent: r0.c_2 = androidx.compose.ui.layout.a_2.m(columnModifier)
            if (!hasApplier) {
                kotlin.jvm.internal.m_2.u0()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            p8.b_2.i0(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            p8.b_2.i0(composerImpl, columnLocals, setLocals)
            if (composerImpl.M || !cc.c_2.n(composerImpl.F(), columnHash)) {
                g6.b0_2.J(columnHash, composerImpl, columnHash, setHash)
            }
            // q0.b_2.j folds the content call and the b0(2058660585) group that the root box makes
            // as two separate calls.
            q0.b_2.j(0, columnContent, q2_2(composerImpl), composerImpl, 2058660585)

            // Padded header box
            val headerModifier: v0.m_2 = androidx.compose.foundation.a_2.e(
                androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(modifierCompanion, contentPadding.b())),
                (composerImpl.l(mc.d_2.a) as mc.c_2).a
            )
            // q0.b_2.i takes the same two keys, 733328855 and -1323940314, that the root box
            // passes to b0 one at a time, together with the shared alignment.
            val headerMeasurePolicy: j0_2 = q0.b_2.i(composerImpl, 733328855, boxAlignment, false, composerImpl, -1323940314)
            val headerHash = composerImpl.N
            val headerLocals: s1_2 = composerImpl.o()
            val headerContent: r0.c_2 = androidx.compose.ui.layout.a_2.m(headerModifier)
            if (applier !is k0.c_2) {
                kotlin.jvm.internal.m_2.u0()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            p8.b_2.i0(composerImpl, headerMeasurePolicy, setMeasurePolicy)
            p8.b_2.i0(composerImpl, headerLocals, setLocals)
            if (composerImpl.M || !cc.c_2.n(composerImpl.F(), headerHash)) {
                g6.b0_2.J(headerHash, composerImpl, headerHash, setHash)
            }
            headerContent.D(q2_2(composerImpl), composerImpl, 0)
            composerImpl.b0(2058660585)
            // Nothing is emitted inside the header box, so it contributes only its padding and the
            // value read through l(mc.d_2.a); these four u() calls follow directly.
            composerImpl.u(false)
            composerImpl.u(true)
            composerImpl.u(false)
            composerImpl.u(false)

            // Marker for an empty remembered slot
            val emptySlot: t9.e_2 = d7.b_2.J
            // Exactly one of three header branches runs, each inside its own b0 key: showLoading
            // first, then loadingState false, then loadingState true.
            if (showLoading) {
                composerImpl.b0(-2109430216)
                // pageIndex is cast to z2_2 and read with c(); the trailing 0 on both callback
                // classes picks the variant, while the floating buttons later use variants 1 and 2
                // of the same classes.
                xb.b_2.l(
                    (pageIndex as z2_2).c(), resultState.d, t1_2(coroutineScope, onPageChange, viewModel, 5),
                    ResultScrollCallbacks(coroutineScope, viewModel, items, 0),
                    ResultSelectionCallbacks(selection, coroutineScope, viewModel, items, context, query, resultState, onPageChange, alertState, 0),
                    composerImpl, 0, 0
                )
                composerImpl.u(false)
            } else if (!(loadingState.getValue() as Boolean)) {
                composerImpl.b0(-2109429798)
                val settingsFlag = resultState.d
                composerImpl.b0(1157296644)
                val retryChanged = composerImpl.f(onRetry)
                val retryCached = composerImpl.F()
                // Unlike the other cached callbacks, this one is produced by g6.b0_2.A, which also
                // receives the composer, so no separate m0 call appears here.
                val retryCallback = if (retryChanged || retryCached === emptySlot) g6.b0_2.A(20, onRetry, composerImpl) else retryCached
                composerImpl.u(false)
                composerImpl.b0(511388516)
                // Kotlin's or on Booleans does not short-circuit, so f() runs for both onSelect
                // and query on every pass even when the first already reports a change.
                val queryChanged = composerImpl.f(onSelect) or composerImpl.f(query)
                var queryCallback = composerImpl.F()
                if (queryChanged || queryCallback === emptySlot) {
                    queryCallback = QueryCallbacks(onSelect, query, 0)
                    composerImpl.m0(queryCallback)
                }
                composerImpl.u(false)
                composerImpl.b0(1157296644)
                val panelChanged = composerImpl.f(panelOpen)
                var openPanel = composerImpl.F()
                if (panelChanged || openPanel === emptySlot) {
                    // This opener is cached keyed on panelOpen with variant 5; the panel's closer
                    // below uses variant 4 and its own slot, so the two never share a cached
                    // value.
                    openPanel = wa.q_2(5, panelOpen)
                    composerImpl.m0(openPanel)
                }
                composerImpl.u(false)
                // The mask is built from layoutFlags bits. For layoutFlags 0x70, shr 3 gives 14
                // and 14 and 0xe is 14, while shr 6 gives 1, which adds nothing, so the mask is
                // 14. For 0xE000, shr 6 gives 0x380, so the mask is 0x380.
                val flagsShift = layoutFlags shr 6
                cc.c_2.g(
                    query, settingsFlag, isCompact, isWide, retryCallback as Function0<*>, queryCallback as Function0<*>,
                    openPanel as Function0<*>, composerImpl,
                    ((layoutFlags shr 3) and 0xe) or (flagsShift and 0x380) or (flagsShift and 0x1c00), 0
                )
                composerImpl.u(false)
            } else {
                composerImpl.b0(-2109429176)
                val title = o4_2.s(titleState)
                val subtitle = o4_2.t(subtitleState)
                composerImpl.b0(1157296644)
                val loadingChanged = composerImpl.f(loadingState)
                var closeLoading = composerImpl.F()
                if (loadingChanged || closeLoading === emptySlot) {
                    closeLoading = wa.q_2(6, loadingState)
                    composerImpl.m0(closeLoading)
                }
                composerImpl.u(false)
                composerImpl.b0(1157296644)
                val errorChanged = composerImpl.f(onError)
                var errorCallback = composerImpl.F()
                if (errorChanged || errorCallback === emptySlot) {
                    errorCallback = v0_2(1, onError)
                    composerImpl.m0(errorCallback)
                }
                composerImpl.u(false)
                // The close and error callbacks come from the two cached slots above; title and
                // subtitle are read from their holders on every pass without caching.
                kotlin.jvm.internal.m_2.h(title, subtitle, closeLoading as Function0<*>, errorCallback as Function0<*>, null, composerImpl, 0, 16)
                composerImpl.u(false)
            }

            // Content box
            val contentMeasurePolicy: j0_2 = q0.b_2.i(composerImpl, 733328855, boxAlignment, false, composerImpl, -1323940314)
            val contentHash = composerImpl.N
            val contentLocals: s1_2 = composerImpl.o()
            val contentBox: r0.c_2 = androidx.compose.ui.layout.a_2.m(modifierCompanion)
            if (applier !is k0.c_2) {
                kotlin.jvm.internal.m_2.u0()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            p8.b_2.i0(composerImpl, contentMeasurePolicy, setMeasurePolicy)
            p8.b_2.i0(composerImpl, contentLocals, setLocals)
            if (composerImpl.M || !cc.c_2.n(composerImpl.F(), contentHash)) {
                g6.b0_2.J(contentHash, composerImpl, contentHash, setHash)
            }
            contentBox.D(q2_2(composerImpl), composerImpl, 0)
            composerImpl.b0(2058660585)
            // loadingState is read again here instead of reusing the header branch's read; false
            // shows one of the result layouts and true shows the p8.b_2.d view.
            val loading = loadingState.getValue() as Boolean
            if (!loading) {
                composerImpl.b0(770898884)
                // The layout type picks one of the result layouts
                val layoutType = resultState.b
                // An orientation setting of 0 maps to Vertical and any other value to Horizontal;
                // layout 3 never reads it.
                val orientationSetting = resultState.j
                if (layoutType != 0 && layoutType != 1) {
                    if (layoutType != 2) {
                        if (layoutType != 3) {
                            composerImpl.b0(770903321)
                            composerImpl.u(false)
                        } else {
                            composerImpl.b0(770902215)
                            val firstIndex = (startIndex as z2_2).c()
                            val lastIndex = (endIndex as z2_2).c()
                            // The trailing variant on both callback classes follows the layout: 0
                            // for layouts 0 and 1, 1 for layout 2 and 2 for layout 3, just as e0_2
                            // gets 2, 3 and 4 for dismiss.
                            val itemCallbacks = ResultItemCallbacks(showLoading, coroutineScope, viewModel, items, onAction, context, startIndex, endIndex, totalCount, loadingState, panelOpen, 2)
                            val pageCallbacks = ResultPageCallbacks(coroutineScope, showLoading, onPageChange, viewModel, items, onAction, context, 2)
                            composerImpl.b0(1157296644)
                            val dismissChanged = composerImpl.f(onDismiss)
                            var dismissCallback = composerImpl.F()
                            if (dismissChanged || dismissCallback === emptySlot) {
                                dismissCallback = e0_2(4, onDismiss)
                                composerImpl.m0(dismissCallback)
                            }
                            composerImpl.u(false)
                            // For layoutFlags 0x380000, shr 9 gives 0x1C00; masking with 0xe000
                            // gives 0 and with 0x1c00 gives 0x1C00, so the mask is 0x1C08. Bit 3
                            // (the 8) is always set.
                            val flagsShift = layoutFlags shr 9
                            d9.g_2.f(
                                items, firstIndex, lastIndex, showLoading, resultState, itemCallbacks, pageCallbacks,
                                dismissCallback as Function1<*, *>, composerImpl, (flagsShift and 0xe000) or ((flagsShift and 0x1c00) or 8)
                            )
                            composerImpl.u(false)
                        }
                    } else {
                        composerImpl.b0(770900761)
                        val orientation = if (orientationSetting == 0) u0_2.Vertical else u0_2.Horizontal
                        val firstIndex = (startIndex as z2_2).c()
                        val lastIndex = (endIndex as z2_2).c()
                        val itemCallbacks = ResultItemCallbacks(showLoading, coroutineScope, viewModel, items, onAction, context, startIndex, endIndex, totalCount, loadingState, panelOpen, 1)
                        val pageCallbacks = ResultPageCallbacks(coroutineScope, showLoading, onPageChange, viewModel, items, onAction, context, 1)
                        composerImpl.b0(1157296644)
                        val dismissChanged = composerImpl.f(onDismiss)
                        var dismissCallback = composerImpl.F()
                        if (dismissChanged || dismissCallback === emptySlot) {
                            dismissCallback = e0_2(3, onDismiss)
                            composerImpl.m0(dismissCallback)
                        }
                        composerImpl.u(false)
                        // For layoutFlags 0x380000, shr 6 gives 0xE000, so the mask is 0xE008; bit
                        // 3 is set on every call, as in the other two layouts.
                        val flagsShift = layoutFlags shr 6
                        d0_2.b(
                            items, orientation, firstIndex, lastIndex, showLoading, resultState, itemCallbacks, pageCallbacks,
                            dismissCallback as Function1<*, *>, composerImpl, (flagsShift and 0xe000) or 8 or (0x70000 and flagsShift)
                        )
                        composerImpl.u(false)
                    }
                } else {
                    composerImpl.b0(770899034)
                    val orientation = if (orientationSetting == 0) u0_2.Vertical else u0_2.Horizontal
                    val firstIndex = (startIndex as z2_2).c()
                    val lastIndex = (endIndex as z2_2).c()
                    // Only layouts 0 and 1 reach this branch: 0 picks d7.b_2.L and 1 picks
                    // d7.b_2.M.
                    val imageScale: m1.j_2 = if (resultState.b == 0) d7.b_2.L else d7.b_2.M
                    val itemCallbacks = ResultItemCallbacks(showLoading, coroutineScope, viewModel, items, onAction, context, startIndex, endIndex, totalCount, loadingState, panelOpen, 0)
                    val pageCallbacks = ResultPageCallbacks(coroutineScope, showLoading, onPageChange, viewModel, items, onAction, context, 0)
                    composerImpl.b0(1157296644)
                    val dismissChanged = composerImpl.f(onDismiss)
                    var dismissCallback = composerImpl.F()
                    if (dismissChanged || dismissCallback === emptySlot) {
                        dismissCallback = e0_2(2, onDismiss)
                        composerImpl.m0(dismissCallback)
                    }
                    composerImpl.u(false)
                    val flagsShift = layoutFlags shr 6
                    o4_2.b(
                        items, orientation, firstIndex, lastIndex, showLoading, resultState, imageScale, itemCallbacks, pageCallbacks,
                        dismissCallback as Function1<*, *>, composerImpl, (flagsShift and 0xe000) or 8 or (0x70000 and flagsShift)
                    )
                    composerImpl.u(false)
                }
                composerImpl.u(false)
            } else {
                composerImpl.b0(770903349)
                val total = o4_2.u(totalCount)
                // The summary and keyboard action are built anew on every pass and not cached;
                // only the dismiss callback goes through a slot.
                val selectionSummary = q.a_2(selectedCount, items, titleState, subtitleState, 6)
                val keyboardAction = b.f_2(keyboardController, onAction, context, 18)
                composerImpl.b0(1157296644)
                val dismissChanged = composerImpl.f(onDismiss)
                val dismissCached = composerImpl.F()
                val dismissCallback = if (dismissChanged || dismissCached === emptySlot) g6.b0_2.A(19, onDismiss, composerImpl) else dismissCached
                composerImpl.u(false)
                // For gridSpacing 0x1C00, shl 3 gives 0xE000, which lands in the 0xe000 mask,
                // while shl 9 gives 0x380000, which falls outside 0xe000000. The result is 0xE040
                // plus the layoutFlags bits taken from shr 3.
                val spacingShift = gridSpacing shl 3
                p8.b_2.d(
                    query, items, total, selectionSummary, onPageSelected, onScrollEnd, keyboardAction,
                    dismissCallback as Function0<*>, onAction, null, null, composerImpl,
                    ((layoutFlags shr 3) and 0xe) or 0x40 or (spacingShift and 0xe000) or (spacingShift and 0x70000) or ((gridSpacing shl 9) and 0xe000000),
                    0, 1536
                )
                composerImpl.u(false)
            }
            // The panel is drawn on every pass, whether or not the content box is loading; its
            // visibility comes from panelOpen read here.
            val panelVisible = panelOpen.getValue() as Boolean
            val refreshing = o4_2.r(isRefreshing)
            composerImpl.b0(1157296644)
            val panelChanged = composerImpl.f(panelOpen)
            var closePanel = composerImpl.F()
            if (panelChanged || closePanel === emptySlot) {
                closePanel = wa.q_2(4, panelOpen)
                composerImpl.m0(closePanel)
            }
            composerImpl.u(false)
            // For layoutFlags 0xE, shl 6 gives 0x380, which passes its mask. For 0x0E000000, shr
            // 15 gives 0x1C00, which passes the 0x1c00 mask.
            cc.c_2.h(
                panelVisible, refreshing, initialIndex, snackbarHostState, closePanel as Function0<*>, null, null, composerImpl,
                ((layoutFlags shl 6) and 0x380) or ((layoutFlags shr 15) and 0x1c00), 96
            )
            g6.b0_2.K(composerImpl, false, true, false, false)
            g6.b0_2.K(composerImpl, false, true, false, false)
            g6.b0_2.K(composerImpl, false, true, false, false)
            // The b0/u pair runs even when showDebugOverlay is false, so the group appears in the
            // composer either way.
            composerImpl.b0(-570889589)
            if (showDebugOverlay) {
                kotlin.jvm.internal.m_2.n(composerImpl, 0)
            }
            composerImpl.u(false)

            // Floating buttons
            composerImpl.b0(-570889489)
            // resultState.e chooses the side: 0 passes 1 to each button call and any other value
            // passes 2. The outer group at b0(-570889489) still opens and closes when
            // resultState.d is false.
            if (resultState.d) {
                val fabSide = resultState.e
                if (showLoading) {
                    composerImpl.b0(-570889427)
                    // With a page index above 0 two buttons are shown; the second is padded by 96
                    // on its fourth edge value when fabSide is 0 and on its first edge value
                    // otherwise. Its last argument is 24 rather than 25, matching the non-null
                    // modifier it receives.
                    if ((pageIndex as z2_2).c() > 0) {
                        composerImpl.b0(-570889363)
                        xb.b_2.q(
                            null,
                            ResultSelectionCallbacks(selection, coroutineScope, viewModel, items, context, query, resultState, onPageChange, alertState, 1),
                            if (resultState.e == 0) 1 else 2, 0L, 0L, kotlin.jvm.internal.b_2.e(), "", composerImpl, 1572864, 25
                        )
                        xb.b_2.q(
                            if (fabSide == 0) androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 0.0f, 96f, 0.0f, 11)
                            else androidx.compose.foundation.layout.a_2.o(modifierCompanion, 96f, 0.0f, 0.0f, 0.0f, 14),
                            ResultScrollCallbacks(coroutineScope, viewModel, items, 1), if (fabSide == 0) 1 else 2, 0L, 0L,
                            rd.x_2.i0(), "", composerImpl, 1572864, 24
                        )
                        composerImpl.u(false)
                    } else {
                        composerImpl.b0(-570888158)
                        xb.b_2.q(
                            null, ResultScrollCallbacks(coroutineScope, viewModel, items, 2), if (fabSide == 0) 1 else 2, 0L, 0L,
                            rd.x_2.i0(), "", composerImpl, 1572864, 25
                        )
                        composerImpl.u(false)
                    }
                    composerImpl.u(false)
                } else if (!(loadingState.getValue() as Boolean)) {
                    composerImpl.b0(-570887650)
                    composerImpl.b0(511388516)
                    val selectChanged = composerImpl.f(onSelect) or composerImpl.f(query)
                    var queryCallback = composerImpl.F()
                    if (selectChanged || queryCallback === emptySlot) {
                        // Variant 1 is cached in its own slot, apart from the variant 0 built in
                        // the header branch, even though both use onSelect and query.
                        queryCallback = QueryCallbacks(onSelect, query, 1)
                        composerImpl.m0(queryCallback)
                    }
                    composerImpl.u(false)
                    xb.b_2.q(
                        null, queryCallback as Function0<*>, if (fabSide == 0) 1 else 2, 0L, 0L, p8.b_2.Q(), "",
                        composerImpl, 1572864, 25
                    )
                    composerImpl.u(false)
                } else {
                    composerImpl.b0(-570887159)
                    composerImpl.u(false)
                }
            }
            composerImpl.u(false)
            composerImpl.b0(-570887118)
            // The alert is added only when o4_2.q(alertState) is true; its closer is cached keyed
            // on alertState with wa.q_2 variant 7.
            if (o4_2.q(alertState)) {
                composerImpl.b0(1157296644)
                val alertChanged = composerImpl.f(alertState)
                var closeAlert = composerImpl.F()
                if (alertChanged || closeAlert === emptySlot) {
                    closeAlert = wa.q_2(7, alertState)
                    composerImpl.m0(closeAlert)
                }
                composerImpl.u(false)
                d9.g_2.k(closeAlert as Function0<*>, composerImpl, 0)
            }
            composerImpl.u(false)
            // The handler object is built anew on every pass and not cached, so it always carries
            // the current showLoading, loadingState and panelOpen.
            rd.x_2.d(true, ResultBackHandler(showLoading, onClose, coroutineScope, onPageChange, viewModel, loadingState, panelOpen), composerImpl, 6, 0)

            // Effects
            composerImpl.b0(511388516)
            // The refresh effect is cached keyed on isRefreshing and snackbarHostState but started
            // with snackbarHostState alone as its key.
            val refreshChanged = composerImpl.f(isRefreshing) or composerImpl.f(snackbarHostState)
            var refreshEffect = composerImpl.F()
            if (refreshChanged || refreshEffect === emptySlot) {
                refreshEffect = RefreshEffect(snackbarHostState, isRefreshing, null)
                composerImpl.m0(refreshEffect)
            }
            composerImpl.u(false)
            kotlin.jvm.internal.o.c(snackbarHostState, refreshEffect as Function2<*, *, *>, composerImpl)
            // selection.a can be null, and that null is passed on as the effect key while the
            // lambda is cached keyed on selection and alertState.
            val pageKey: Int? = selection.a
            composerImpl.b0(511388516)
            val selectionChanged = composerImpl.f(selection) or composerImpl.f(alertState)
            var selectionEffect = composerImpl.F()
            if (selectionChanged || selectionEffect === emptySlot) {
                selectionEffect = SelectionEffect(selection, alertState, null)
                composerImpl.m0(selectionEffect)
            }
            composerImpl.u(false)
            kotlin.jvm.internal.o.c(pageKey, selectionEffect as Function2<*, *, *>, composerImpl)
            // Keyed on items, this effect is built on every pass without a cached slot, and it
            // receives pageIndex, selectedCount and the title and subtitle holders it can update.
            kotlin.jvm.internal.o.c(
                items,
                ItemsChangedEffect(showLoading, viewModel, items, selectedCount, titleState, subtitleState, pageIndex, null),
                composerImpl
            )
        }
        return Unit
    }
}
