/*
 * Supplies a new float state starting at 0f on each invocation of the shared INSTANCE, using the
 * float-specialized state holder.
 */
package app.image


import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.mutableFloatStateOf

class ZeroFloatStateFactory : Lambda<Any?>(0), () -> Any? {
    companion object {
        @JvmField
        val INSTANCE = ZeroFloatStateFactory()
    }

    override fun invoke(): Any? {
        return mutableFloatStateOf(0f)
    }
}
