/*
 * Closes the given drawer. Because run suspends, it must be called from a coroutine.
 */
package app.review.flow

import androidx.compose.material3.DrawerState

class DrawerActionRunner internal constructor(private val drawerState: DrawerState) {
    suspend fun run() {
        val state = drawerState
        state.close()
    }
}
