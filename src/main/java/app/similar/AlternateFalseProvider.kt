/*
 * Each call returns a new Compose state holder that starts as false.
 */
package app.similar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object AlternateFalseProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
