/*
 * Reports the current slider reading under a settings string resource. The reading is taken
 * through m_2.r and rounded to an Int by AppHelpers.roundFloat. Type 0 labels it as wide column
 * count, and any other type labels it as slideshow duration.
 */
package app.settings3

import app.crashreport.AppHelpers
import jp.beltelor.android.img.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.m_2
import state.FloatState

internal class SliderDurationAction(
    private val onValueSelected: Function2<Int, Int, Unit>,
    private val sliderState: FloatState,
    private val type: Int,
) : Function0<Unit> {
    override fun invoke() = when (type) {
        0 -> {
            onValueSelected(
                R.string.app_settings_column_count_wide,
                AppHelpers.roundFloat(m_2.r(sliderState))
            )
        }
        else -> {
            onValueSelected(
                R.string.app_settings_slideshow_duration,
                AppHelpers.roundFloat(m_2.r(sliderState))
            )
        }
    }
}
