package app.imagetags

import app.search.SearchType

/** Ação para url. */

inline val SearchImageCallback: (SearchType, String) -> Unit
    get() = { _, _ -> }
