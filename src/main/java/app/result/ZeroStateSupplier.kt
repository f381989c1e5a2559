package app.result

import androidx.compose.runtime.mutableIntStateOf

internal object ZeroStateSupplier : Function0<Any> {
    /**
     * Calls mutableIntStateOf with 0 on every invoke; the object holds no state.
     */
    override fun invoke(): Any { return mutableIntStateOf(0) }
}
