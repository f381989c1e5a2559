/*
 * Builds a Room query for the search_settings rows of one level and passes it, via
 * SearchSettingsCallable and FlowLambdas(1, null), into ForwardingFlow with sink and on to
 * cc.c_2.P0 with scope.
 */
package app.state

import androidx.room.RoomSQLiteQuery
import app.flows.FlowLambdas
import app.rating.LocalSearchSettingsRepository
import app.rating.SearchSettingsStore
import app.tasks.SearchSettingsCallable
import kotlinx.coroutines.CoroutineScope

suspend inline fun SearchSettingsLevelQuery(repository: SearchSettingsStore, level: Int, scope: CoroutineScope, sink: ud.j0_2) {
    val localRepo = repository as LocalSearchSettingsRepository
    val dao = localRepo.dao
    // With no ORDER BY, SQLite leaves the row order unspecified.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM search_settings WHERE level=?", 1)
    query.D(level, 1)
    cc.c_2.P0(
        ForwardingFlow(
            ud.k_2(
                ud.f_2(n4.f_2(false, dao.db, arrayOf("search_settings"), SearchSettingsCallable(dao, 7, query), null)),
                FlowLambdas(1, null)
            ),
            sink,
            0
        ),
        scope
    )
}
