package app.search

/**
 * Reads the text held by [stateHolder] and passes it to a suspending handler.
 */
class ReadStateAction(private val action: suspend (String) -> Unit, private val stateHolder: StateHolder) {
    suspend fun run() {
        // The text is read when run is called, not at construction.
        val text = stateHolder.state.text
        action(text)
    }
}
