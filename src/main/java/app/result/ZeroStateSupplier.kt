package app.result

import k0.l1_2

internal object ZeroStateSupplier : Function0<Any> {
    /**
     * Calls l1_2 with 0 on every invoke; the object holds no state.
     */
    override fun invoke(): Any { return l1_2(0) }
}
