/*
 * Runs SearchResultJoinQuery for the given page, tab and scope on the IO dispatcher, suspending
 * the caller until it returns.
 */
package app.state

import app.rating.SearchResultRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RunOnDispatcher(model: SearchResultRepository, page: Int, scope: CoroutineScope, tab: ud.j0_2<*>) {
    withContext(Dispatchers.IO) { app.state.SearchResultJoinQuery(page, tab, scope) }
}
