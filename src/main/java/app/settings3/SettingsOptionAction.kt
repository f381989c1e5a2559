/*
 * Turns a fixed type code into one call that reports a settings string resource and the option
 * index picked within it. Codes 1–2 cover scroll direction, 3–6 animation, 7–9 theme and 10–13
 * display mode, with each group counting its index up from 0. Floating button direction uses code
 * 0 for index 1 and the fallback branch for index 0.
 */
package app.settings3

import jp.beltelor.android.img.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/** Reports the setting and the option index picked for [type]. */
internal class SettingsOptionAction(
    private val type: Int,
    private val onOptionSelected: Function2<Int, Int, Unit>
) : Function0<Unit> {
    /**
     * Any type outside 0..13, negatives included, falls through to the else branch.
     */
    override fun invoke() = when (type) {
        0 -> {
            onOptionSelected(R.string.app_settings_floating_button_direction, 1)
        }
        1 -> {
            onOptionSelected(R.string.app_settings_scroll_direction, 0)
        }
        2 -> {
            onOptionSelected(R.string.app_settings_scroll_direction, 1)
        }
        3 -> {
            onOptionSelected(R.string.app_settings_animation, 0)
        }
        4 -> {
            onOptionSelected(R.string.app_settings_animation, 1)
        }
        5 -> {
            onOptionSelected(R.string.app_settings_animation, 2)
        }
        6 -> {
            onOptionSelected(R.string.app_settings_animation, 3)
        }
        7 -> {
            onOptionSelected(R.string.app_settings_theme, 0)
        }
        8 -> {
            onOptionSelected(R.string.app_settings_theme, 1)
        }
        9 -> {
            onOptionSelected(R.string.app_settings_theme, 2)
        }
        10 -> {
            onOptionSelected(R.string.app_settings_display_mode, 0)
        }
        11 -> {
            onOptionSelected(R.string.app_settings_display_mode, 1)
        }
        12 -> {
            onOptionSelected(R.string.app_settings_display_mode, 2)
        }
        13 -> {
            onOptionSelected(R.string.app_settings_display_mode, 3)
        }
        else -> {
            // Every unmatched type ends here, so type 14 reports floating button direction option
            // 0.
            onOptionSelected(R.string.app_settings_floating_button_direction, 0)
        }
    }
}
