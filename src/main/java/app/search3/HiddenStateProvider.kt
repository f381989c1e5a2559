/*
 * Every invocation builds a new Compose mutable Boolean state holding false at the start.
 */
package app.search3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object HiddenStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
