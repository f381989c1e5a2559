/*
 * Wraps a suspending lambda so that it can be invoked later through run.
 */
package app.imagesearch

@Suppress("UNUSED")
class SuspendingCallEffect(private val action: suspend () -> Unit) {
    suspend fun run() { action() }
}
