/*
 * Each call returns a new Compose integer state starting at 0.
 */
package app.settings2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object IntStateFactory: () -> MutableIntState {

    override fun invoke(): MutableIntState = mutableIntStateOf(value = 0)
}
