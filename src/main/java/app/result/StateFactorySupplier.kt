package app.result

import androidx.compose.runtime.mutableIntStateOf

/**
 * Calls mutableIntStateOf with 0 on every invoke; the object holds no state.
 */
internal object StateFactorySupplier : Function0<Any> { override fun invoke(): Any = mutableIntStateOf(0) }
