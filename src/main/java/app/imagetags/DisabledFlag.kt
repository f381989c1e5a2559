package app.imagetags

import androidx.compose.runtime.mutableStateOf

/**
 * Valor inicial criado a partir de `false`.
 */

inline val DisabledFlag: () -> Any? get() = { mutableStateOf(false) }
