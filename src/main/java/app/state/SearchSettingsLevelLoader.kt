/*
 * Runs SearchSettingsLevelQuery inside the context rd.f0_2.b, suspending the caller until that
 * block returns.
 */
package app.state

import app.rating.SearchSettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend inline fun SearchSettingsLevelLoader(repository: SearchSettingsStore, level: Int, scope: CoroutineScope, sink: ud.j0_2) {
    withContext(rd.f0_2.b) {
        SearchSettingsLevelQuery(repository, level, scope, sink)
    }
}
