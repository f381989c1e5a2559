package app.search

/**
 * Runs [clearAction], then passes [query] to [notifyAction].
 */
class ClearQueryAction(
    private val clearAction: () -> Unit,
    private val notifyAction: (String) -> Unit,
    private val query: String
) {
    fun run() {
        // Clearing happens first; the notified query is the one captured at construction.
        clearAction()
        notifyAction(query)
    }
}
