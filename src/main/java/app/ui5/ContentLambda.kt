/*
 * Composable lambda that dispatches on a lambda id to one of thirteen branches for its stored
 * target. Ids 0, 5 and 8 to 11 pass the target on with `$changedFlags` plus the lowest bit. Ids 1
 * to 4 render one item of a lazy list, grid, staggered grid or pager; for them `$changedFlags`
 * holds the item's global index rather than flags. Id 6 and the default branch build a remembered
 * click action for an icon button. Id 7 emits a box layout node around the target content.
 */
package app.ui5

import alignment.Alignments
import androidx.compose.material3.q2_2
import androidx.compose.material3.v2_2
import boxes.BoxLayouts
import buttons.ButtonContents
import flags.ChangedFlags
import grids.GridScope
import grids.LazyGridInterval
import grids.LazyGridItems
import lists.LazyListInterval
import lists.LazyListItems
import modifiers.ModifierChain
import navigation.NavArgumentBuilderRender
import pager.PagerInterval
import pager.PagerItems
import runtime.ComposeHost
import runtime.ComposeHostImpl
import runtime.NodeApplier
import runtime.NodeUpdater
import shared.SharedHelpers
import slots.SlotMarkers
import staggered.ResultRenderers
import staggered.StaggeredInterval
import staggered.StaggeredScope
import support.ComposeSupport
import uinode.ActionLambda
import uinode.NodeSetters
import windows.DialogContent
import windows.PopupContent

class ContentLambda(
    val `$changedFlags`: Int,
    val `$lambdaId`: Int,
    val `$target`: Any?,
) : (ComposeHost, Int) -> Unit {

    fun content(composer: ComposeHost, changed: Int) {
        // This is the marker rememberedValue returns for an unwritten slot; cases 6 and the
        // default branch test against it.
        val empty = SlotMarkers.EMPTY
        when (`$lambdaId`) {
            // Restart path for AnimationStateHolder.renderContent, which registers this class with
            // id 0 as its restart block.
            0 -> {
                (`$target` as AnimationStateHolder).renderContent(composer, ChangedFlags.update(`$changedFlags` or 1))
                return
            }
            1 -> {
                // Skip check: when changed masked with 0xb equals 2 (changed 2 or 6, for example)
                // and the host is skipping, the host jumps to the group end and nothing is
                // emitted. Changed 4 masks to 0 and always renders.
                if ((changed and 0xb) == 2) {
                    val host = composer as ComposeHostImpl
                    if (host.isSkipping()) {
                        host.skipToGroupEnd()
                        return
                    }
                }
                val items = `$target` as LazyListItems
                // intervalAt picks the interval for the global index held in `$changedFlags`.
                val interval = items.provider.intervals.intervalAt(`$changedFlags`)
                // Example: index 13 in an interval starting at 10 gives local index 3 for the item
                // renderer.
                val localIndex = `$changedFlags` - interval.startIndex
                (interval.value as LazyListInterval).item.renderItem(items.scope, localIndex, composer, 0)
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val host = composer as ComposeHostImpl
                    if (host.isSkipping()) {
                        host.skipToGroupEnd()
                        return
                    }
                }
                // Same index mapping as case 1, but grid items render in the shared GridScope
                // instance with flags 6 instead of a scope taken from the items object.
                val interval = (`$target` as LazyGridItems).provider.intervals.intervalAt(`$changedFlags`)
                val localIndex = `$changedFlags` - interval.startIndex
                (interval.value as LazyGridInterval).item.renderItem(GridScope.INSTANCE, localIndex, composer, 6)
                return
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val host = composer as ComposeHostImpl
                    if (host.isSkipping()) {
                        host.skipToGroupEnd()
                        return
                    }
                }
                // Here ResultRenderers supplies the staggered provider, and items render in
                // StaggeredScope.INSTANCE with flags 6.
                val interval = (`$target` as ResultRenderers).provider.intervals.intervalAt(`$changedFlags`)
                val localIndex = `$changedFlags` - interval.startIndex
                (interval.value as StaggeredInterval).item.renderItem(StaggeredScope.INSTANCE, localIndex, composer, 6)
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val host = composer as ComposeHostImpl
                    if (host.isSkipping()) {
                        host.skipToGroupEnd()
                        return
                    }
                }
                val items = `$target` as PagerItems
                // Pager intervals come from a call on the provider rather than a property, and the
                // scope comes from PagerItems as in the list case.
                val interval = items.provider.intervals().intervalAt(`$changedFlags`)
                val localIndex = `$changedFlags` - interval.startIndex
                (interval.value as PagerInterval).item.renderItem(items.scope, localIndex, composer, 0)
                return
            }
            5 -> {
                kotlin.jvm.internal.m_2.q(
                    `$target` as NavArgumentBuilderRender,
                    composer,
                    ChangedFlags.update(`$changedFlags` or 1)
                )
                return
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val host = composer as ComposeHostImpl
                    if (host.isSkipping()) {
                        host.skipToGroupEnd()
                        return
                    }
                }
                val state = `$target` as v2_2
                val host = composer as ComposeHostImpl
                // The click action is remembered in its own group and rebuilt only when the state
                // object changed since the last composition or the slot is still empty, so
                // recompositions otherwise reuse one action.
                host.startGroup(1157296644)
                val stateChanged = host.changed(state)
                var action = host.rememberedValue()
                if (stateChanged || action === empty) {
                    action = q2_2(state, 2)
                    host.updateRememberedValue(action)
                }
                host.endGroup(false)
                // The remembered action becomes the icon button's click handler; the other
                // arguments are fixed constants.
                SharedHelpers.iconButton(
                    action as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    androidx.compose.material3.w_2.a,
                    composer,
                    196608,
                    30
                )
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val host = composer as ComposeHostImpl
                    if (host.isSkipping()) {
                        host.skipToGroupEnd()
                        return
                    }
                }
                // The box node is set up from a modifier built with the string Container and a
                // BoxLayouts measure policy for Alignments.ORIGIN. Density, layout direction and
                // view configuration are then read from the host with consume.
                val modifier = androidx.compose.ui.layout.a_2.k(ModifierChain.EMPTY, "Container")
                val content = `$target` as (ComposeHost, Int) -> Unit
                val host = composer as ComposeHostImpl
                host.startGroup(733328855)
                val measurePolicy = BoxLayouts.measurePolicy(Alignments.ORIGIN, true, composer)
                host.startGroup(-1323940314)
                val density = host.consume(androidx.compose.ui.platform.f1_2.e)
                val direction = host.consume(androidx.compose.ui.platform.f1_2.k)
                val viewConfiguration = host.consume(androidx.compose.ui.platform.f1_2.p)
                val factory = NodeSetters.CONSTRUCTOR
                val nodeContent = androidx.compose.ui.layout.a_2.l(modifier)
                // Only a NodeApplier can host this node; with any other applier the branch ends in
                // a thrown NullPointerException.
                if (host.applier !is NodeApplier) {
                    kotlin.jvm.internal.m_2.u0()
                    throw NullPointerException()
                }
                host.startNode()
                // While inserting, a new node is created from NodeSetters.CONSTRUCTOR; on
                // recomposition the existing node is reused.
                if (host.inserting) {
                    host.createNode(factory)
                } else {
                    host.useNode()
                }
                host.nodeExpected = false
                // Each of the four values goes to the current node through its matching setter
                // before endNodeSetup closes the setup phase.
                ComposeSupport.applyValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeSupport.applyValue(composer, density, NodeSetters.SET_DENSITY)
                ComposeSupport.applyValue(composer, direction, NodeSetters.SET_LAYOUT_DIRECTION)
                ComposeSupport.applyValue(composer, viewConfiguration, NodeSetters.SET_VIEW_CONFIGURATION)
                host.endNodeSetup()
                // The node content built from the modifier renders against a NodeUpdater over the
                // same composer before the child content group opens.
                nodeContent.renderNode(NodeUpdater(composer), composer, 0)
                host.startGroup(2058660585)
                // Only bits 22 to 24 of `$changedFlags` survive. Example: 0x400000 shifted right
                // by 21 is 2, and 2 and 0xe is 2, which is passed as the child's changed value.
                content.invoke(composer, (`$changedFlags` shr 21) and 0xe)
                // Closing mirrors opening in reverse: the content group, the node (true), then the
                // two outer groups. Dropping or reordering one leaves the groups unbalanced.
                host.endGroup(false)
                host.endGroup(true)
                host.endGroup(false)
                host.endGroup(false)
                return
            }
            8 -> {
                (`$target` as androidx.compose.ui.platform.e1_2).a(composer, ChangedFlags.update(`$changedFlags` or 1))
                return
            }
            9 -> {
                (`$target` as PopupContent).render(composer, ChangedFlags.update(`$changedFlags` or 1))
                return
            }
            10 -> {
                (`$target` as DialogContent).render(composer, ChangedFlags.update(`$changedFlags` or 1))
                return
            }
            11 -> {
                ComposeSupport.renderNavigation(
                    `$target` as androidx.navigation.compose.l_2,
                    composer,
                    ChangedFlags.update(`$changedFlags` or 1)
                )
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val host = composer as ComposeHostImpl
                    if (host.isSkipping()) {
                        host.skipToGroupEnd()
                        return
                    }
                }
                // The default branch treats the target as a one-argument callback, and
                // ActionLambda with id 2 wraps it as the no-argument click action, remembered as
                // in case 6.
                val callback = `$target` as (Any?) -> Any?
                val host = composer as ComposeHostImpl
                host.startGroup(1157296644)
                val callbackChanged = host.changed(callback)
                var action = host.rememberedValue()
                if (callbackChanged || action === empty) {
                    action = ActionLambda(2, callback)
                    host.updateRememberedValue(action)
                }
                host.endGroup(false)
                // Unlike case 6, this button receives the host itself and ButtonContents.DEFAULT
                // as its content.
                SharedHelpers.iconButton(
                    action as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    ButtonContents.DEFAULT,
                    host,
                    196608,
                    30
                )
                return
            }
        }
    }

    override fun invoke(composer: ComposeHost, changed: Int) {
        content(composer, changed)
    }
}
