/*
 * Singleton factory that returns a new mutable Boolean state set to false on each call.
 */
package app.search3

internal object FalseProvider : () -> Any? {
    override fun invoke() = androidx.compose.runtime.mutableStateOf(false)
}
