/*
 * Returns a newly created Compose mutable state holding false on every call.
 */
package app.related

import androidx.compose.runtime.mutableStateOf

object AlwaysFalseSupplier : () -> Any {
    override fun invoke(): Any {
        return mutableStateOf(false)
    }
}
