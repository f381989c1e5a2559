package app.similar

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.d0_2
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sequentialFlagScopeTwo(
    firstBlock: suspend () -> Unit,
    secondBlock: suspend () -> Unit,
    flag: MutableState<Boolean>
) {
    d0_2.j(flag, true)
    // Same order as sequentialFlagScope; a throw in either block skips the closing call.
    firstBlock()
    secondBlock()
    d0_2.j(flag, false)
}
