package app.result

import androidx.compose.runtime.mutableStateOf

/**
 * Calls mutableStateOf with false on every invoke; the object holds no state.
 */
internal object FalseSupplier : Function0<Any> { override fun invoke(): Any = mutableStateOf(false) }
