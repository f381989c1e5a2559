/*
 * Supplies a new mutable state initialized to true on each invocation of the shared INSTANCE.
 */
package app.image

import androidx.compose.runtime.mutableStateOf


import kotlin.jvm.internal.Lambda

class TrueBooleanStateFactory : Lambda<Any?>(0), () -> Any? {
    companion object {
        @JvmField
        val INSTANCE = TrueBooleanStateFactory()
    }

    override fun invoke(): Any? {
        return mutableStateOf(true)
    }
}
