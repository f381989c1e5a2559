/*
 * Holds the parameters of an image search as Compose state and drives paged loading. performSearch
 * stores the query, page size, category and filters, resets page to 0 and runs jsonFetchWithRetry
 * on the IO dispatcher, which leaves a status code in a shared IntRef; it then maps that code onto
 * page. loadNextPage repeats the fetch through jsonFetchWithRetry1, but only while page is
 * positive. In the companion, parseValidEntries and collectResults filter raw JSON, build
 * ImageResult rows, insert them into the repository and return 0, 1, 2 or -1.
 */
package app.search3

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.engine.JsEngineHolder
import app.images.ImageResult
import app.logging.ErrorLogger
import app.rating.SearchResultRepository2
import app.state.SearchSettingsState
import com.google.android.gms.internal.measurement.o4_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.json.JSONArray
import org.json.JSONObject

abstract class SearchViewModel : ViewModel() {
    val query = mutableStateOf("")
    val pageSize = mutableIntStateOf(0)
    internal val category = mutableStateOf("")
    /**
     * Paging cursor: 0 right after a new search, positive while more pages may be loaded, and -1
     * once loading has stopped.
     */
    internal val page = mutableIntStateOf(0)
    internal val filters = mutableStateOf(SearchSettingsState())

    // States that are created but never read
    init {
        mutableStateOf("")
        mutableStateOf("")
        mutableStateOf("")
    }

    private val events = androidx.lifecycle.e0_2<Any>()
    private val refreshAction = androidx.fragment.app.k_2(this, 1)
    var job: androidx.lifecycle.d0_2<Any>? = null

    /**
     * viewModelScope is cancelled when the model is cleared, so the detach is launched in its own
     * scope on the main dispatcher. It starts at once if the caller is already on the main thread.
     */
    override fun onCleared() {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            detachObserversAndLifecycle(this@SearchViewModel)
        }
    }
    suspend fun performSearch(query_: String, page_size: Int, category_: String, filters_: SearchSettingsState, engine: JsEngineHolder, repository: SearchResultRepository2): Int {
        this.query.value = query_
        this.pageSize.intValue = page_size
        this.category.value = category_
        setPage(0)
        this.filters.value = filters_

        val result = Ref.IntRef()
        withContext(Dispatchers.IO) {
            jsonFetchWithRetry(this@SearchViewModel, engine, result, repository)
        }
        when (result.element) {
            -1 -> setPage(-1)
            0 -> {
                // After a successful first page, only a search with an empty category keeps
                // paging, moving page from 0 to 1. With a category set, page becomes -1 and
                // loadNextPage will not fetch.
                if (this.category.value.isNullOrEmpty()) setPage(page.intValue + 1) else setPage(-1)
            }
            1, 2 -> {
                setPage(-1)
            }
        }
        return result.element
    }
    suspend fun loadNextPage(engine: JsEngineHolder, repository: SearchResultRepository2): Int {
        val result = Ref.IntRef()
        // With page at 0 or -1 nothing is fetched, page stays as it is and the method returns the
        // ref's initial 0.
        if (page.intValue > 0) {
            withContext(Dispatchers.IO) {
                jsonFetchWithRetry1(this@SearchViewModel, engine, result, repository)
            }
            when (result.element) {
                0 -> setPage(page.intValue + 1)
                -1, 1, 2 -> setPage(-1)
            }
        }
        return result.element
    }
    fun setPage(value: Int) {
        page.intValue = value
    }

    companion object {
        // 🔹 Filter entries
        @JvmStatic
        internal fun parseValidEntries(viewModel: SearchViewModel, json: JSONObject): JSONArray {
            // Keeps, in key order, each array with more than 7 elements whose element at index 7
            // is a String. Any other entry is dropped. An exception while reading index 7 is
            // logged, and only that entry is skipped.
            val filtered = JSONArray()
            val keys = json.keys()
            while (keys.hasNext()) {
                val entry = json.getJSONArray(keys.next())
                if (entry.length() > 7) {
                    try {
                        val content = entry.get(7)
                        if (content is String) filtered.put(entry)
                    } catch (ex: Exception) {
                        try { ErrorLogger.instance().record(ex) } catch (_: Exception) {}
                    }
                }
            }
            return filtered
        }
        // 🔹 Parse results & save
        @JvmStatic
        internal suspend fun collectResults(viewModel: SearchViewModel, filtered: JSONArray, page: Int, repository: SearchResultRepository2): Int {
            val list = ArrayList<ImageResult>()
            val uniqueHashes = HashSet<String>()
            var invalidCount = 0
            // validCount is the rejected count plus the kept rows, so 30 rejected and 50 kept
            // gives 80. An exception, such as a missing index in one entry, abandons the whole
            // loop and gives -1, while rows added before it stay in list.
            val validCount = try {
                for (i in 0 until filtered.length()) {
                    val entry = filtered.getJSONArray(i)
                    if (entry.getInt(0) == 1) {
                        val data = entry.getJSONArray(1)
                        val r = ImageResult().apply {
                            this.page = 0
                            url = data.getJSONArray(2).getString(0)
                            width = data.getJSONArray(2).getInt(1)
                            height = data.getJSONArray(2).getInt(2)
                            imageUrl = data.getJSONArray(3).getString(0)
                            hash = o4_2.P(this.url)
                            thumbWidth = data.getJSONArray(3).getInt(1)
                            thumbHeight = data.getJSONArray(3).getInt(2)
                            dimensions = "${this.thumbHeight}x${this.thumbWidth}"
                            title = data.getString(1)
                            // Strips the rgb wrapper, so rgb(12,34,56) becomes 12,34,56.
                            color = data.getString(6).replace("rgb(", "").replace(")", "")
                            val meta = data.getJSONObject(data.length() - 1).getJSONArray("2003")
                            sourceUrl = meta.getString(2)
                            domain = meta.getString(1)
                            pageTitle = meta.getString(3)
                            sourceName = meta.getString(12)
                            license = meta.getString(17)
                            thumbnailUrl = ""
                        }
                        // A missing image URL counts as unusable too
                        val isRawImage = r.imageUrl?.startsWith("x-raw-image://") ?: true
                        // Rejects the row if its image URL is raw or missing, if the repository
                        // already counts its hash for this page, or if an earlier row in this
                        // batch had the same hash.
                        if (isRawImage || repository.countResults(r.hash, page) > 0 || uniqueHashes.contains(r.hash)) {
                            invalidCount++
                            continue
                        }
                        uniqueHashes.add(r.hash)
                        r.page = page
                        list.add(r)
                    }
                }
                invalidCount + list.size
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                try { ErrorLogger.instance().record(e) } catch (_: Exception) {}
                -1
            }
            // An empty list takes precedence: if nothing was kept the result is 2 even after a
            // parse failure. A failure with rows kept returns -1, and none of those rows are
            // inserted.
            if (list.isEmpty()) return 2
            if (validCount < 0) return -1
            // Fewer than 100 counted entries marks the last page, so a count of 80 returns 1 and a
            // count of 120 returns 0.
            val shouldContinue = validCount < 100
            yield()
            repository.insertResults(list)
            return if (shouldContinue) 1 else 0
        }
    }
}
