package app.settings2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Returns a fresh state per call, so holders never share a value.
 */
object StateHolderFactory: ()-> MutableIntState {

    override fun invoke(): MutableIntState = mutableIntStateOf(value= 0)
}
