/*
 * Factory that returns a new Compose mutable Boolean state, starting at false, on each call.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseFlowSupplier : kotlin.jvm.functions.Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(
            false,
        )
    }
}
