/*
 * Calls SettingItems.settingItem again with the stored arguments, forcing bit 1 into flags before
 * passing them through WidgetHelpers.changedFlags. The second argument is cast to Number but its
 * value is not used.
 */
package app.ui.settings

import base.UnitValue
import functions.Callback0
import functions.Callback2
import items.SettingItems
import kotlin.jvm.internal.n_2
import runtime.ComposerApi
import widgets.WidgetHelpers

class ColorSettingWrapper(
    val titleResId: Int,
    val iconResId: Int,
    val enabled: Boolean,
    val showDivider: Boolean,
    val onClick: Callback0,
    val flags: Int,
    val modifierFlags: Int
) : n_2(2), Callback2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as ComposerApi
        (o1 as Number).toInt()
        SettingItems.settingItem(
            titleResId,
            iconResId,
            enabled,
            showDivider,
            onClick,
            composer,
            WidgetHelpers.changedFlags(flags or 1),
            modifierFlags
        )

        return UnitValue.INSTANCE
    }
}
