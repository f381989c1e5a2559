/*
 * Keeps the search parameters as Compose state and turns each search or next-page request into a
 * fetch, a parse and a store of result entries. search records new parameters and loads page 0,
 * and loadMore reuses them for the current page count. Both map the status onto pageCount: 0
 * advances it and any other value sets it to -1, so loadMore fetches only after a successful
 * search.
 */
package search

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.o4_2
import common.buildSearchUrl
import crashreport.ErrorLogger
import app.images.ImageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import network.PageFetcher
import org.json.JSONObject
import app.state.SearchSettingsState
import storage.ImageDao
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Holds the current search parameters and loads result pages into the image store.
 */
abstract class SearchViewModel : ViewModel() {
    val query = mutableStateOf("")
    val source = mutableStateOf("")
    val language = mutableStateOf("")
    val pageCounter = mutableIntStateOf(0)
    /**
     * Batch number passed to parseResults and stored on each saved entry; search sets it and
     * loadMore reads it.
     */
    val loadCounter = mutableIntStateOf(0)
    val filters = mutableStateOf(SearchSettingsState())

    /**
     * Page index used in the search URL; -1 after a failed or empty page stops further loading
     * until the next search resets it to 0.
     */
    var pageCount: Int
        get() = pageCounter.intValue
        set(value) {
            pageCounter.intValue = value
        }

    /**
     * Fetches [url], parses the result entries and stores the new ones.
     * Returns -2 if the page could not be fetched, -1 if parsing failed,
     * 2 if nothing new was found, otherwise 0 (or 1 if no entry was read).
     */
    internal suspend fun parseResults(url: String, batch: Int, fetcher: PageFetcher, dao: ImageDao): Int {
        // A fetch failure other than cancellation becomes -2 without any parsing; cancellation
        // propagates so the caller's coroutine stops.
        val builder = try {
            fetcher.fetch(url)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            return -2
        }
        val doc = w2.n_2.k0(builder.toString())
        val list = ArrayList<ImageResult>()
        val seen = HashSet<String>()
        var skipped = 0
        var failed = false
        // Each selected element's text is read as a JSON object; absent keys leave the matching
        // field unset, except color, which falls back to mid grey.
        for (element in doc.H("div.rg_meta")) {
            try {
                val json = JSONObject(element.E())
                val data = ImageResult()
                if (json.has("ow") && json.has("oh")) {
                    data.width = json.getInt("ow")
                    data.height = json.getInt("oh")
                    data.dimensions = json.getString("ow") + "x" + json.getString("oh")
                }
                if (json.has("os")) {
                    data.fileSize = json.getString("os")
                }
                if (json.has("pt")) {
                    data.title = o4_2.z(json.getString("pt"))
                }
                if (json.has("isu")) {
                    data.site = json.getString("isu")
                }
                if (json.has("tu")) {
                    data.thumbnailUrl = json.getString("tu")
                }
                if (json.has("tw")) {
                    data.thumbnailWidth = json.getInt("tw")
                }
                if (json.has("th")) {
                    data.thumbnailHeight = json.getInt("th")
                }
                if (json.has("ou")) {
                    data.imageUrl = json.getString("ou")
                    data.hash = o4_2.P(data.imageUrl)
                }
                if (json.has("ru")) {
                    data.pageUrl = json.getString("ru")
                }
                if (json.has("st")) {
                    data.snippet = json.getString("st")
                }
                if (json.has("id")) {
                    data.id = json.getString("id")
                }
                if (json.has("rid")) {
                    data.relatedId = json.getString("rid")
                }
                if (json.has("bce")) {
                    // Reduces a value such as rgb(12,34,56) to 12,34,56.
                    data.color = json.getString("bce").replace("rgb(", "").replace(")", "")
                } else {
                    data.color = "128,128,128"
                }
                val imageUrl = data.imageUrl
                if (imageUrl != null && !imageUrl.startsWith("x-raw-image://")) {
                    // Already stored for this batch
                    if (dao.countByHash(data.hash, batch) > 0) {
                        // Counted but not saved; this check runs one store query per entry.
                        skipped++
                        continue
                    }
                    // Keep unseen entries unless both dimensions are zero
                    if (!seen.contains(data.hash) && (data.width != 0 || data.height != 0)) {
                        seen.add(data.hash)
                        data.batch = batch
                        list.add(data)
                        continue
                    }
                }
                skipped++
            } catch (e: Exception) {
                try {
                    ErrorLogger.getInstance().log(e)
                } catch (ignored: Exception) {
                }
                // Any exception while reading an entry is logged and ends the loop; the entries
                // gathered so far are not stored, since the method returns before insertAll.
                failed = true
                break
            }
        }
        val parsed = if (failed) -1 else list.size + skipped
        // An empty list returns 2 before the failure check, so -1 comes back only when entries
        // were gathered before one failed; three stored duplicates and nothing new give 2.
        if (list.isEmpty()) return 2
        if (parsed < 0) return -1
        val status = if (parsed == 0) 1 else 0
        // yield lets a cancelled caller stop here, before anything is written to the store.
        yield()
        dao.insertAll(list)
        return status
    }

    suspend fun search(
        newQuery: String,
        batch: Int,
        newSource: String,
        newLanguage: String,
        newFilters: SearchSettingsState,
        fetcher: PageFetcher,
        dao: ImageDao,
    ): Int {
        query.value = newQuery
        loadCounter.intValue = batch
        source.value = newSource
        language.value = newLanguage
        pageCount = 0
        filters.value = newFilters
        val result = Ref.IntRef()
        // Fetch and parse run on the IO dispatcher; any exception other than cancellation,
        // including one from buildSearchUrl, is logged and gives -1.
        withContext(Dispatchers.IO) {
            try {
                val url = buildSearchUrl(newQuery, pageCount, source.value, language.value, filters.value)
                result.element = parseResults(url, batch, fetcher, dao)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                try {
                    ErrorLogger.getInstance().log(e)
                } catch (ignored: Exception) {
                }
                result.element = -1
            }
        }
        // Only a successful page allows loading the next one
        when (result.element) {
            -2, -1, 1, 2 -> pageCount = -1
            // A successful first page moves pageCount from 0 to 1, which loadMore then uses for
            // the next URL.
            0 -> pageCount += 1
        }
        return result.element
    }

    suspend fun loadMore(fetcher: PageFetcher, dao: ImageDao): Int {
        val result = Ref.IntRef()
        // pageCount is 0 before the first page succeeds and -1 after a failure, so both cases
        // return 2 without fetching.
        if (pageCount > 0) {
            withContext(Dispatchers.IO, LoadMoreCount(this, result, fetcher, dao))
            when (result.element) {
                -2, -1, 1, 2 -> pageCount = -1
                0 -> pageCount += 1
            }
        } else {
            result.element = 2
        }
        return result.element
    }
}
