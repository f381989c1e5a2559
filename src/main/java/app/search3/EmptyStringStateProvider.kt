/*
 * Each call returns a new Compose mutable String state whose starting value is an empty string.
 */
package app.search3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringStateProvider : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
