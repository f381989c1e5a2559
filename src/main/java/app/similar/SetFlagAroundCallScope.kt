/*
 * Sets flag true, runs block, then clears flag; if block throws, flag stays true.
 */
package app.similar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.setFlagAroundCallScope(
    block: suspend () -> Unit,
    flag: MutableState<Boolean>,
) {
    flag.value = true
    block()
    flag.value = false
}
