/*
 * Reads value through a property reference whose receiver must be an ObservableValue, or the cast
 * in get throws.
 */
package app.ui6

import composition.ComputedValue
import composition.ObservableValue

class StateValueReference(
    receiver: ComputedValue,
) : kotlin.jvm.internal.s_2(receiver, ObservableValue::class.java, "value", "getValue()Ljava/lang/Object;", 0) {

    override fun get(): Any? {
        return (receiver as ObservableValue).value
    }

}
