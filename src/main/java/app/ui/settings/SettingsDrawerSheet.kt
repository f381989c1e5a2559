/*
 * A composable lambda for a column scope that calls p3_2.a on a modifier from c_2.c. It passes a
 * remembered block wrapping a SettingsScreenContent built from the same fields. The scope argument
 * is cast but never used.
 */
package app.ui.settings

import activity.ActivityHandle
import androidx.compose.material3.p3_2
import base.UnitValue
import functions.Callback0
import functions.Callback3
import jp.beltelor.android.img.model.AppSettingsViewModel
import kotlin.jvm.internal.n_2
import layout.ColumnContentScope
import navigation.HostNavigator
import resources.ResourceLookup
import runtime.ComposerApi
import runtime.MutableObservedState
import runtime.ObservedState
import runtime.SlotComposer
import ui.EmptyModifier
import ui.UiModifier

class SettingsDrawerSheet(
    val modifier: UiModifier,
    val enabled: Boolean,
    val flags: Int,
    state: MutableObservedState,
    val model: AppSettingsViewModel,
    val onSelect: ActivityHandle,
    val onNavigate: Callback0,
    val onOpen: HostNavigator
) : n_2(3), Callback3 {
    /**
     * The constructor's MutableObservedState is kept under the read-only ObservedState type and
     * passed on unchanged.
     */
    val state: ObservedState = state

    override fun call(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as ColumnContentScope
        val composerApi = o1 as ComposerApi
        val changedFlags = (o2 as Number).toInt()
        // When the changed flags masked by 0x51 equal 16 and the composer is skipping, the content
        // is skipped and Unit is returned at once.
        if ((changedFlags and 0x51) == 16 && (composerApi as SlotComposer).isSkipping()) {
            (composerApi as SlotComposer).skipToGroupEnd()
            return UnitValue.INSTANCE
        }

        p3_2.a(
            androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE),
            null,
            0L,
            0L,
            0f,
            0f,
            null,
            ResourceLookup.rememberBlock(
                composerApi,
                -1297321326,
                SettingsScreenContent(modifier, enabled, flags, state, model, onSelect, onNavigate, onOpen)
            ),
            composerApi,
            12582918,
            126
        )

        return UnitValue.INSTANCE
    }

}
