package app.search

/**
 * Simple action holder for suspending actions.
 */
class SuspendAction(private val action: suspend () -> Unit) {
    /**
     * Exceptions and cancellation from the action reach the caller unchanged.
     */
    suspend fun run() { action() }
}
