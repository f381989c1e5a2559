/*
 * Picks the target page by mode. For SearchSettingsHandler.ByImage it stores a Base64-encoded
 * Bundle of query and url under the back stack size, calls deleteByLevel on the ImageShareUtils
 * and opens url/level. For any other mode it also puts mode.type into the Bundle, writes a
 * SearchStatsEvent of the settings under the same level and opens similar/level. Both branches
 * finish their repository calls before switching to the main thread to navigate.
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
import app.navigation3.SearchSettingsHandler
import app.state.SearchSettingsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Stores the parameters of the url or similar page under the next back stack level, then opens it.
class SearchResultsFetcher(
    private val mode: SearchSettingsHandler,
    private val navController: NavHostController,
    private val analyticsSink: LaunchParameterRepository,
    private val quota: ImageShareUtils,
    private val query: String,
    private val url: String,
    private val searchStats: SearchSettingsState,
    private val searchHistory: SearchResultRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = mode
        if (type == SearchSettingsHandler.ByImage) {
            // The back stack size is both row key and route argument: with 3 entries, the rows
            // keyed 3 are replaced and url/3 is opened.
            val level = navController.currentBackStack.value.size
            var s = ""
            val bundle = Bundle()
            bundle.putString("query", query)
            bundle.putString("url", url)
            val parcel = Parcel.obtain()
            // A throw during marshalling is logged and leaves s at its starting value, which is
            // still stored before navigating.
            try {
                bundle.writeToParcel(parcel, 0)
                val marshaled = parcel.marshall()
                // Flag 0 is Base64.DEFAULT, whose output includes line breaks.
                s = Base64.encodeToString(marshaled, 0)
            } catch (exception: Exception) {
                try {
                    ErrorLogger.instance().log(exception)
                } catch (loggingException: Exception) {
                    // failures while logging are ignored
                }
            } finally {
                // Runs on success and failure alike, so the obtained Parcel is always recycled.
                parcel.recycle()
            }
            val parameterEvent = SearchAnalyticsEvent()
            parameterEvent.count = level
            parameterEvent.payload = s
            val parameterStore = analyticsSink
            // Delete then insert keeps a single parameter row per level.
            parameterStore.deleteById(level)
            parameterStore.insert(parameterEvent)
            val profile = quota
            profile.deleteByLevel(level)
            withContext(Dispatchers.Main) {
                navController.navigate("url/$level")
            }
        } else {
            // Same level rule as the other branch: with 3 entries the route becomes similar/3.
            val level = navController.currentBackStack.value.size
            var s = ""
            val bundle = Bundle()
            bundle.putString("query", query)
            // Only this branch records mode.type, stored as an int beside query and url.
            bundle.putInt("type", mode.type)
            bundle.putString("url", url)
            val parcel = Parcel.obtain()
            try {
                bundle.writeToParcel(parcel, 0)
                val marshaled = parcel.marshall()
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
            parameterStore.deleteById(level)
            parameterStore.insert(parameterEvent)
            // Each setting's amount is copied under the same level, so the parameter and stats
            // rows share one key.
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
            // Replaces any stats row an earlier visit left at this level.
            statsStore.deleteById(level)
            statsStore.insert(statsEvent)
            // Navigation waits until both repositories have been written, and runs on the main
            // thread as NavController requires.
            withContext(Dispatchers.Main) {
                navController.navigate("similar/$level")
            }
        }
    }
}
