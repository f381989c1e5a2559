package app.result

import androidx.compose.runtime.mutableStateOf

internal object DisabledFlagSupplier : Function0<Any> {
    /**
     * Calls x_2.w0 with false on every invoke; the object holds no state.
     */
    override fun invoke(): Any { return mutableStateOf(false) }
}
