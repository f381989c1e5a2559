/*
 * Runs as a coroutine body: query, tbnid and docid go into a Bundle that is marshalled and
 * Base64-encoded. Rows keyed by the back stack size are then replaced in both repositories before
 * it switches to the main thread to open related/level. By type, analyticsSink here is the
 * LaunchParameterRepository and searchHistory the SearchResultRepository, the reverse of the names
 * AppNavHost uses.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import androidx.navigation.NavHostController
import app.database.SearchAnalyticsEvent
import app.database.SearchStatsEvent
import app.share.ImageShareUtils
import app.rating.LaunchParameterRepository
import app.rating.SearchResultRepository
import app.search.tasks.ErrorLogger
import app.state.SearchSettingsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Stores the parameters of the related page under the next back stack level, then opens it.
class SearchAnalyticsTask(
    private val navController: NavHostController,
    private val searchStats: SearchSettingsState,
    private val analyticsSink: LaunchParameterRepository,
    private val searchHistory: SearchResultRepository,
    private val quota: ImageShareUtils,
    private val query: String,
    private val tbnId: String,
    private val docId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The back stack size before navigating is both the row key and the route argument: with 2
        // entries, the rows for 2 are replaced and related/2 is opened.
        val level = navController.currentBackStack.value.size
        var s = ""
        val bundle = Bundle()
        bundle.putString("query", query)
        bundle.putString("tbnid", tbnId)
        bundle.putString("docid", docId)
        val parcel = Parcel.obtain()
        val marshaled: ByteArray?
        try {
            bundle.writeToParcel(parcel, 0)
            marshaled = parcel.marshall()
            // Flag 0 is Base64.DEFAULT, whose output includes line breaks.
            s = Base64.encodeToString(marshaled, 0)
        } catch (exception: Exception) {
            try {
                ErrorLogger.instance().log(exception)
            } catch (loggingException: Exception) {
                // failures while logging are ignored
            }
        } finally {
            parcel.recycle()
        }
        val parameterEvent = SearchAnalyticsEvent()
        parameterEvent.count = level
        parameterEvent.payload = s
        val parameterStore = analyticsSink
        // Deleting by level before inserting keeps one row per level, replacing what an earlier
        // visit at that depth stored.
        parameterStore.deleteById(level)
        parameterStore.insert(parameterEvent)
        val statsEvent = SearchStatsEvent()
        statsEvent.count = level
        statsEvent.size = searchStats.size.amount
        statsEvent.color = searchStats.color.amount
        statsEvent.type = searchStats.type.amount
        statsEvent.time = searchStats.time.amount
        statsEvent.usageRights = searchStats.usageRights.amount
        statsEvent.aspectRatio = searchStats.aspectRatio.amount
        statsEvent.region = searchStats.region.amount
        statsEvent.safeSearch = searchStats.safeSearch.amount
        val statsStore = searchHistory
        statsStore.deleteById(level)
        statsStore.insert(statsEvent)
        val profile = quota
        profile.deleteByLevel(level)
        // NavController calls must run on the main thread; the repository calls above stay on the
        // launching scope's dispatcher.
        withContext(Dispatchers.Main) {
            navController.navigate("related/$level")
        }
    }
}
