/*
 * Builds a Room query pairing one level's search results with their download status, then feeds it
 * through nested wrappers into ForwardingFlow with sink and finally cc.c_2.P0 with scope.
 */
package app.state

import androidx.room.RoomSQLiteQuery
import app.flows.FlowLambdas
import app.images.ImageQueryTask
import app.rating.LocalSearchResultRepository
import app.rating.SearchResultRepository
import kotlinx.coroutines.CoroutineScope

suspend inline fun SearchResultJoinQuery(repository: SearchResultRepository, level: Int, scope: CoroutineScope, sink: ud.j0_2) {
    val localRepo = repository as LocalSearchResultRepository
    val dao = localRepo.searchResultDao
    // The LEFT JOIN keeps every result of the level even without a matching download_status hash,
    // leaving status null there; the final 1 counts the single ? placeholder.
    val query = RoomSQLiteQuery.acquire("SELECT A.*,B.status FROM search_result_202106 A LEFT JOIN download_status B ON A.hash=B.hash WHERE level=? ORDER BY A._id", 1)
    query.D(level, 1)
    // The innermost call gets both table names the SQL reads, and ImageQueryTask gets the dao and
    // this query.
    cc.c_2.P0(
        ForwardingFlow(
            ud.k_2(
                ud.f_2(n4.f_2(false, dao.db, arrayOf("search_result_202106", "download_status"), ImageQueryTask(dao, query, 1), null)),
                FlowLambdas(2, null)
            ),
            sink,
            1
        ),
        scope
    )
}
