/*
 * Supplies a new mutable state holding an empty string each time the shared INSTANCE is invoked.
 */
package app.image

import androidx.compose.runtime.mutableStateOf


import kotlin.jvm.internal.Lambda

class EmptyStringStateFactory : Lambda<Any?>(0), () -> Any? {
    companion object {
        @JvmField
        val INSTANCE = EmptyStringStateFactory()
    }

    override fun invoke(): Any? {
        return mutableStateOf("")
    }
}
