/*
 * Builds one Column, arranged from TOP and aligned to START, on a modifier that a_2.p makes from
 * c_2.c(modifier) and a_2.n. Its children come in this order: the selector drawn by m_2.p, an item
 * that opens "settings", a divider, an item that opens "others", and another divider. The selector
 * gets the current selection from state and a SelectionHandler built from the view model and
 * onSelect.
 */
package app.ui.settings

import activity.ActivityHandle
import app.analytics.AnalyticsComponents
import base.UnitValue
import functions.Callback0
import functions.Callback2
import handlers.SelectionHandler
import helpers.ComposeHelpers
import items.SettingItems
import jp.beltelor.android.img.R
import jp.beltelor.android.img.model.AppSettingsViewModel
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.n_2
import layout.Arrangements
import layout.ColumnPolicies
import navigation.HostNavigator
import node.NodeOps
import runtime.ComposerApi
import runtime.NodeApplier
import runtime.ObservedState
import runtime.SkippableUpdate
import runtime.SlotComposer
import support.NodeUpdates
import ui.UiModifier
import uistate.SettingsUiState
import widgets.WidgetHelpers

class SettingsScreenContent(
    val modifier: UiModifier,
    val enabled: Boolean,
    val flags: Int,
    val state: ObservedState,
    val model: AppSettingsViewModel,
    val onSelect: ActivityHandle,
    val onNavigate: Callback0,
    val onOpen: HostNavigator
) : n_2(2), Callback2 {

    override fun invoke(o: Any?, o2: Any?): Any? {
        val composerApi = o as ComposerApi
        // The whole column is skipped when the changed flags masked with 0xb equal 2 and the
        // composer is skipping.
        if (((o2 as Number).toInt() and 0xb) == 2 && (composerApi as SlotComposer).isSkipping()) {
            (composerApi as SlotComposer).skipToGroupEnd()
        } else {
            val scrollModifier = androidx.compose.foundation.a_2.p(
                androidx.compose.foundation.layout.c_2.c(modifier),
                androidx.compose.foundation.a_2.n(composerApi)
            )
            val isEnabled = enabled
            val composer = composerApi as SlotComposer
            composer.startGroup(-483455358)
            val columnPolicy = ColumnPolicies.columnPolicy(
                Arrangements.TOP,
                AnalyticsComponents.START,
                composer
            )
            composer.startGroup(-1323940314)
            val keyHash = composer.keyHash
            val locals = composer.currentLocals()

            val nodeFactory = NodeOps.CONSTRUCTOR
            val content = androidx.compose.ui.layout.a_2.m(scrollModifier)
            // Any applier other than NodeApplier stops composition with m_2.u0() and a
            // NullPointerException before a node is started.
            if (composer.applier !is NodeApplier) {
                m_2.u0()

                throw NullPointerException()
            }
            composer.startNode()
            // A new column node is created while inserting. On recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            NodeUpdates.update(composer, columnPolicy, NodeOps.SET_POLICY)
            NodeUpdates.update(composer, locals, NodeOps.SET_LOCALS)

            val setKeyHash = NodeOps.SET_KEY_HASH
            // The key hash is written on insertion, or when the stored slot no longer matches it.
            if (composer.inserting || composer.nextSlot() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }

            content.call(SkippableUpdate(composer), composer, 0)
            composer.startGroup(2058660585)

            val noneOption: Int = 0
            val options = arrayOf<Int>(1, 2, 3)
            // The selection is read from state on each pass. A value of any type other than
            // SettingsUiState fails the cast with a ClassCastException.
            val selected = (state.getValue() as SettingsUiState).selection
            val handle = onSelect
            val settingsModel = model
            // Only the 0x1c00 bits of flags pass through, and 0x46 is always added. For example,
            // flags 0x2400 gives 0x400 or 0x46, which is 0x446.
            m_2.p(
                noneOption,
                options,
                selected,
                isEnabled,
                SelectionHandler(settingsModel, 8, handle),
                composer,
                flags and 0x1c00 or 0x46
            )

            val navigate = onNavigate
            val navigator = onOpen
            // Both items pass icon 0, false, false and flags 0. They differ only in their title
            // and in the kind of SettingsClickAction, 0 or 1.
            SettingItems.settingItem(
                R.string.navigation_drawer_setting,
                0,
                false,
                false,
                SettingsClickAction(navigate, navigator, 0),
                composer,
                0,
                14
            )

            WidgetHelpers.divider(null, 0.0f, 0L, composer, 0, 7)

            SettingItems.settingItem(
                R.string.navigation_drawer_other,
                0,
                false,
                false,
                SettingsClickAction(navigate, navigator, 1),
                composer,
                0,
                14
            )
            WidgetHelpers.divider(null, 0.0f, 0L, composer, 0, 7)

            // This closes the column node and the groups opened above it, so it must stay paired
            // with them.
            ComposeHelpers.endBlocks(composer, false, true, false, false)
        }

        return UnitValue.INSTANCE
    }

}
