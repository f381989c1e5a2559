/*
 * Singleton factory that returns a new mutable int state starting at 0 on each call.
 */
package app.search3

internal object EmptyStateFactory : () -> Any {
    override fun invoke() = androidx.compose.runtime.mutableIntStateOf(0)
}
