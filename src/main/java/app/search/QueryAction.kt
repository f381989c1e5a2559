package app.search

/**
 * A small action holder that runs a suspending action with a fixed query.
 */
class QueryAction(
    private val action: suspend (String) -> Unit,
    private val query: String,
) {
    /**
     * Every run passes the same query fixed at construction.
     */
    suspend fun run() = action(query)
}
