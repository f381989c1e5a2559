package app.imagetags

/** Função sem ação. */

inline val EmptyAction: () -> Unit
    get() = {}
