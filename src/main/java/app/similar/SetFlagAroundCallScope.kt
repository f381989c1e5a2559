package app.similar

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.d0_2
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.setFlagAroundCallScope(
    block: suspend () -> Unit,
    flag: MutableState<Boolean>,
) {
    d0_2.j(flag, true)
    block()
    // Reached only when block returns normally; a throw or cancellation skips it.
    d0_2.j(flag, false)
}
