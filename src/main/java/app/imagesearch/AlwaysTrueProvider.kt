/*
 * Supplies a fresh Compose mutable state holding true on each invocation.
 */
package app.imagesearch

import androidx.compose.runtime.mutableStateOf

object AlwaysTrueProvider : () -> Any {
    override fun invoke(): Any = mutableStateOf(true)
}
