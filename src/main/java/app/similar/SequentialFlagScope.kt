/*
 * Holds flag true while firstBlock and then secondBlock run in order; if either one throws, flag
 * stays true.
 */
package app.similar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sequentialFlagScope(
    firstBlock: suspend () -> Unit,
    secondBlock: suspend () -> Unit,
    flag: MutableState<Boolean>
) {
    flag.value = true
    firstBlock()
    secondBlock()
    flag.value = false
}
