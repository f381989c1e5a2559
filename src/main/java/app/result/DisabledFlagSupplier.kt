package app.result

import androidx.compose.runtime.mutableStateOf

internal object DisabledFlagSupplier : Function0<Any> {
    /**
     * Calls mutableStateOf with false on every invoke; the object holds no state.
     */
    override fun invoke(): Any { return mutableStateOf(false) }
}
