package app.imagetags

import rd.x_2

/**
 * Valor inicial criado a partir de `false`.
 */

inline val DisabledFlag: () -> Any? get() = { x_2.w0(false) }
