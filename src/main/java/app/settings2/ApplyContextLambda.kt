/*
 * Runs the callback on the given context within a coroutine scope.
 */
package app.settings2

import android.content.Context
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.applyContext(
    callback: (Context)->Unit,
    context: Context,
) {
    callback(context)
}
