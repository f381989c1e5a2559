package app.result

import k0.l1_2

import kotlin.jvm.internal.n_2

/**
 * Stateless factory, so a single shared INSTANCE is used.
 */
class ResultStateFactory : n_2<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Each call returns a new l1_2 starting at 0.
        return l1_2(0)
    }

    companion object {
        @JvmField
        val INSTANCE = ResultStateFactory()
    }
}
