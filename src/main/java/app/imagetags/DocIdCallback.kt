package app.imagetags

/** Ação para id(s). */

inline val DocIdCallback: (String, String) -> Unit
    get() = { _, _ -> }
