package app.result

import rd.x_2

internal object DisabledFlagSupplier : Function0<Any> {
    /**
     * Calls x_2.w0 with false on every invoke; the object holds no state.
     */
    override fun invoke(): Any { return x_2.w0(false) }
}
