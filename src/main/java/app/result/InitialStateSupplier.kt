package app.result

import k0.l1_2

/**
 * Calls l1_2 with 0 on every invoke; the object holds no state.
 */
internal object InitialStateSupplier : Function0<Any> { override fun invoke(): Any = l1_2(0) }
