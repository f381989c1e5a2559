/*
 * Draws one settings row as a composable lambda: a Box with the title at its centre-start and, at
 * its centre-end, a Row holding a colour swatch, value text and a control from j4_2.a, each
 * optional. Both layout nodes are built the same way: open groups, check the applier, create or
 * reuse the node, then write policy, locals and key hash before running its modifier content. The
 * swatch appears only for the colour setting with a concrete colour, the value text only when
 * colorResId is not 0, and the control only when enabled is true.
 */
package app.ui.settings

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.material3.j4_2
import androidx.compose.material3.l5_2
import androidx.compose.material3.n5_2
import androidx.compose.material3.o5_2
import app.analytics.AnalyticsComponents
import base.UnitValue
import color.ColorDefaults
import functions.Callback0
import functions.Callback1
import functions.Callback2
import groups.GroupHelpers
import helpers.ComposeHelpers
import jp.beltelor.android.img.R
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.n_2
import layout.Arrangements
import layout.BoxPolicies
import layout.RowPolicies
import lists.CallbackAdapter
import node.NodeOps
import resources.ResourceLookup
import runtime.ComposerApi
import runtime.NodeApplier
import runtime.SkippableUpdate
import runtime.SlotComposer
import slots.SlotMarkers
import support.NodeUpdates
import ui.EmptyModifier

/**
 * Holds the row's inputs. showDivider becomes the first argument of j4_2.a, and onClick reaches
 * that call through a cached CallbackAdapter.
 */
class ColorSettingContent(
    val titleResId: Int,
    val iconResId: Int,
    val colorResId: Int,
    val enabled: Boolean,
    val showDivider: Boolean,
    val onClick: Callback0
) : n_2(2), Callback2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composerApi = o as ComposerApi
        // When the changed flags masked with 0xb equal 2 and the composer can skip, the row is not
        // rebuilt and its earlier output stays.
        if (((o1 as Number).toInt() and 0xb) == 2 && (composerApi as SlotComposer).isSkipping()) {
            (composerApi as SlotComposer).skipToGroupEnd()
        } else {
            val root = EmptyModifier.INSTANCE
            val fillWidth = androidx.compose.foundation.layout.c_2.c(root)
            val padding = 16f
            val modifier = androidx.compose.foundation.layout.a_2.o(fillWidth, padding, 0f, padding, 0f, 10)
            val checked = showDivider

            val composer = composerApi as SlotComposer
            // Every startGroup and startNode below must stay matched with the endGroup and
            // endBlocks calls at the end. Changing one side alone breaks the composer's group
            // structure.
            composer.startGroup(733328855)
            val boxPolicy = BoxPolicies.boxPolicy(AnalyticsComponents.TOP_START, false, composer)
            composer.startGroup(-1323940314)
            val keyHash = composer.keyHash
            val locals = composer.currentLocals()
            val nodeFactory = NodeOps.CONSTRUCTOR
            val content = androidx.compose.ui.layout.a_2.m(modifier)
            // The applier is checked once and the result is reused for both the Box node and the
            // Row node. Any other applier stops composition with m_2.u0() and a
            // NullPointerException.
            val hasApplier = composer.applier is NodeApplier

            if (!hasApplier) {
                m_2.u0()
                throw NullPointerException()
            }

            // While the composer is inserting, a new node comes from nodeFactory. On recomposition
            // the existing node is reused instead.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeOps.SET_POLICY
            NodeUpdates.update(composer, boxPolicy, setPolicy)
            val setLocals = NodeOps.SET_LOCALS
            NodeUpdates.update(composer, locals, setLocals)
            val setKeyHash = NodeOps.SET_KEY_HASH
            // The key hash is written only on insertion or when the stored slot differs, so an
            // unchanged row skips the write.
            if (composer.inserting || composer.nextSlot() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }

            GroupHelpers.invokeContent(0, content, SkippableUpdate(composer), composer, 2058660585)

            val boxScope = androidx.compose.foundation.layout.b_2.a
            // CENTER_START here and CENTER_END for the Row put the title and the Row at opposite
            // ends of the Box.
            val titleModifier = boxScope.a(root, AnalyticsComponents.CENTER_START)
            val typographyKey = o5_2.a
            val titleStyle = (composer.consume(typographyKey) as n5_2).j
            val titleRes = titleResId
            l5_2.b(
                ResourceLookup.string(titleRes, composer), titleModifier, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532
            )

            val rowModifier = boxScope.a(root, AnalyticsComponents.CENTER_END)
            composer.startGroup(693286680)
            // The Row places its children from START in this order: swatch, value text, control.
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, AnalyticsComponents.TOP, composer)
            composer.startGroup(-1323940314)
            val rowKeyHash = composer.keyHash
            val rowLocals = composer.currentLocals()
            val rowContent = androidx.compose.ui.layout.a_2.m(rowModifier)
            if (!hasApplier) {
                m_2.u0()
                throw NullPointerException()
            }

            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            NodeUpdates.update(composer, rowPolicy, setPolicy)
            NodeUpdates.update(composer, rowLocals, setLocals)

            if (composer.inserting || composer.nextSlot() != rowKeyHash) {
                ComposeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }

            rowContent.call(SkippableUpdate(composer), composer, 0)
            composer.startGroup(2058660585)
            // Each optional part sits in its own group that is opened and closed whether or not
            // the part is drawn. This keeps the group structure the same when the part appears or
            // disappears.
            composer.startGroup(975583146)
            // Example: the title search_setting_color with search_setting_color_red draws a swatch
            // with the red constant below. With search_setting_color_any, or under any other
            // title, no swatch is drawn.
            val colorRes = colorResId
            // A color swatch is drawn only for the color setting with a concrete color chosen
            if (titleRes == R.string.search_setting_color &&
                colorRes != R.string.search_setting_color_any &&
                colorRes != R.string.search_setting_color_full &&
                colorRes != R.string.search_setting_color_black_and_white &&
                colorRes != R.string.search_setting_color_transparent
            ) {
                val swatch = androidx.compose.foundation.layout.c_2.n(
                    androidx.compose.foundation.layout.c_2.e(root, padding),
                    32f
                )
                m_2.d(
                    androidx.compose.foundation.layout.a_2.o(
                        swatch.then(VerticalAlignElement()),
                        0f,
                        0f,
                        padding,
                        0f,
                        11
                    ),
                    when (colorRes) {
                        // A colour ID missing from this list falls back to ColorDefaults.DEFAULT
                        // instead of failing.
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
                        else -> ColorDefaults.DEFAULT
                    },
                    composer,
                    0
                )
            }

            composer.endGroup(false)
            composer.startGroup(975585045)
            // A colorResId of 0 means no value text. Any other ID is looked up as a string and
            // shown with style k of n5_2.
            if (colorRes != 0) {
                val valueStyle = (composer.consume(typographyKey) as n5_2).k
                l5_2.b(
                    ResourceLookup.string(colorRes, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65534
                )
            }
            composer.endGroup(false)
            composer.startGroup(-932493376)
            if (enabled) {
                composer.startGroup(1157296644)
                val onChange = onClick
                val changed = composer.changed(onChange)
                // The adapter is cached in a slot and rebuilt only when onClick has changed or the
                // slot is still empty. Recompositions with the same callback therefore reuse one
                // CallbackAdapter.
                var adapter = composer.nextSlot()
                if (changed || adapter === SlotMarkers.EMPTY) {
                    adapter = CallbackAdapter(8, onChange)
                    composer.updateSlot(adapter)
                }
                composer.endGroup(false)
                j4_2.a(checked, adapter as Callback1, null, null, false, null, null, composer, iconResId shr 9 and 0xe, 124)
            }
            ComposeHelpers.endBlocks(composer, false, false, true, false)
            ComposeHelpers.endBlocks(composer, false, false, true, false)
            composer.endGroup(false)
        }

        return UnitValue.INSTANCE
    }
}
