/*
 * Stores each incoming slider value, converted to Float, in sliderState, which must be a
 * FloatStateImpl. Every branch of the nested type checks makes the same write, so type does not
 * change the result.
 */
package app.settings3

import kotlin.jvm.functions.Function1
import state.FloatState
import state.FloatStateImpl

internal class SliderValueChange(
    private val sliderState: FloatState,
    private val type: Int
) : Function1<Number, Unit> {
    override fun invoke(value: Number) = when (type) {
        0 -> when (type) {
            0 -> (sliderState as FloatStateImpl).setFloat(value.toFloat())
            else -> (sliderState as FloatStateImpl).setFloat(value.toFloat())
        }
        else -> when (type) {
            0 -> (sliderState as FloatStateImpl).setFloat(value.toFloat())
            else -> (sliderState as FloatStateImpl).setFloat(value.toFloat())
        }
    }
}
