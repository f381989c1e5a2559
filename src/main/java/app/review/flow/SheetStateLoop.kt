/*
 * Coroutine block that calls a() on the held DrawerState when launched, ignoring its scope.
 */
package app.review.flow

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class SheetStateLoop(
    private val drawerState: DrawerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.a()
    }
}
