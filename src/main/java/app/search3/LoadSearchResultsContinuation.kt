/*
 * Swaps the observed search-result query for one filtered to the given level, so refreshAction
 * runs whenever those rows or their download statuses change.
 */
package app.search3

import androidx.room.RoomSQLiteQuery

private suspend fun SearchViewModel.observeSearchResults(repository: SearchResultRepository, categoryIndex: Int) {
    // Detach first so the old LiveData stops calling refreshAction once job is overwritten.
    job?.removeObserver(refreshAction)
    val dao = (repository as SearchResultRepository2).searchResultDao
    val query = RoomSQLiteQuery.acquire(
        "SELECT A.*,B.status FROM search_result_202106 A LEFT JOIN download_status B ON A.hash=B.hash WHERE level=? ORDER BY A._id",
        1
    )
    query.bindLong(1, categoryIndex.toLong())
    val liveData = dao.database.invalidationTracker.createLiveData(
        arrayOf("search_result_202106", "download_status"),
        false,
        SearchResultCallable(dao, query, 0)
    )
    job = liveData
    liveData.observeForever(refreshAction)
}
