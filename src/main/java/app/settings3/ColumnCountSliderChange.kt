/*
 * Stores each slider position in sliderState and derives a column value from its integer part for
 * columnState. Indexes below 40 read l_2.c, and 40 or above use ColumnWidth40. Both type branches
 * do the same work.
 */
package app.settings3

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.l_2
import state.FloatState
import state.FloatStateImpl
import state.IntState
import state.IntStateImpl

/** Column value used when the slider index is 40 or more. */
private const val ColumnWidth40 = 120

internal class ColumnCountSliderChange(
    private val sliderState: FloatState,
    private val columnState: IntState,
    private val type: Int
) : Function1<Number, Unit> {
    override fun invoke(value: Number) = when (type) {
        0 -> applySliderValue(value.toFloat())
        else -> applySliderValue(value.toFloat())
    }

    private fun applySliderValue(value: Float) {
        // toInt truncates toward zero, so 12.7 gives index 12 and reads l_2.c[12], while 45.0
        // gives 120.
        val index = value.toInt()
        when (type) {
            0 -> {
                (sliderState as FloatStateImpl).setFloat(value)
                (columnState as IntStateImpl).setInt(if (index < 40) l_2.c[index] else ColumnWidth40)
            }
            else -> {
                (sliderState as FloatStateImpl).setFloat(value)
                (columnState as IntStateImpl).setInt(if (index < 40) l_2.c[index] else ColumnWidth40)
            }
        }
    }
}
