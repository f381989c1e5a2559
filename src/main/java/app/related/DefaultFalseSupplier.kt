/*
 * Each invocation creates and returns a new mutable state holding false.
 */
package app.related

import androidx.compose.runtime.mutableStateOf

object DefaultFalseSupplier : () -> Any {
    override fun invoke(): Any {
        return mutableStateOf(false)
    }
}
