/*
 * Opens the given drawer. It must be called from a coroutine and suspends while DrawerState.open
 * runs.
 */
package app.review.flow

import androidx.compose.material3.DrawerState

class DrawerOpenRunner(private val drawerState: DrawerState) {
    suspend fun run() {
        val state = drawerState
        state.open()
        return Unit
    }
}
