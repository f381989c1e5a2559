package app.similar

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.d0_2
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sequentialFlagScope(
    firstBlock: suspend () -> Unit,
    secondBlock: suspend () -> Unit,
    flag: MutableState<Boolean>
) {
    d0_2.j(flag, true)
    // secondBlock starts only after firstBlock returns; a throw skips the closing call.
    firstBlock()
    secondBlock()
    d0_2.j(flag, false)
}
