/*
 * Runs a Bing reverse image search for one image URL and turns the matches listed under the
 * PagesIncluding action into ImageResult lists for the view model's repository. load() runs four
 * steps in order. It fetches the search page for sourceUrl, pulls three keys out of a JSON
 * attribute in that page, posts a knowledge request built from those keys, then reads the returned
 * tags array. A step that fails writes a code into the shared status ref and returns, so each
 * later step runs only after the earlier ones succeed. Apart from rethrown cancellation, load()
 * reports its outcome only through that ref.
 */
package app.imagetags

import app.images.ImageResult
import app.http.b0_2
import app.http.d0_2
import app.http.h0
import com.google.android.gms.internal.measurement.o4_2
import coroutines.yieldCoroutine
import jp.beltelor.android.img.feature.result.url.UrlSearchViewModel
import app.rating.w0_2
import kotlin.jvm.internal.Ref
import reader.LineReader
import java.net.URL
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject
import w2.n_2
import z8.c_2

/**
 * Holds one search job: status is written by load() and read back by the caller, and position is
 * copied into the index of every ImageResult this job produces.
 */
class BingImageTagLoader(
    private val viewModel: UrlSearchViewModel,
    private val sourceUrl: String,
    private val status: Ref.IntRef,
    private val position: Int,
) {
    /**
     * Status codes written: -2 when a network step throws, -1 when parsing the page or the tags
     * fails, 2 after an action yields no usable entries, 0 after a batch is handed to the
     * repository. If no tag or action matches, status is left as the caller set it.
     */
    suspend fun load() {
        // fetch the search page for the image url
        val content =
            StringBuilder()
                .also { builder ->
                    try {
                        // The same urlService carries all three requests made by load().
                        val client = viewModel.urlService
                        // The feed page response is closed without being read, and the search
                        // request below is only sent after this call returns.
                        h0()
                            .also { it.c() }
                            .also { it.f("https://www.bing.com/images/feed") }
                            .let { client.a(it.a()) }
                            .e()
                            .close()
                        "https://www.bing.com/images/search?view=detailv2&iss=sbi&form=SBIIRP&sbisrc=UrlPaste&exph=960&expw=1280&vt=2&sim=11&q=imgurl:${
                            kotlin.jvm.internal.d0_2.y(
                                sourceUrl,
                            )
                        }"
                            .let { url ->
                                h0()
                                    .also { it.c() }
                                    .also { it.f(url) }
                                    .let { client.a(it.a()) }
                                    .e()
                            }.use { response ->
                                response.J?.use {
                                    // Lines are appended with no separator between them, so
                                    // content is one long string; the parse below only needs the
                                    // HTML element, not line breaks.
                                    LineReader(it.b()).use { reader ->
                                        while (true) {
                                            val line = reader.readLine() ?: break
                                            builder.append(line)
                                        }
                                    }
                                }
                            }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine stops instead of being
                        // recorded as a failed fetch; every outer catch in load() repeats this
                        // rule.
                        if (e is CancellationException) {
                            throw e
                        }
                        // Any exception thrown while passing e to c_2.a().b is swallowed, so
                        // recording an error can never replace the status update below.
                        try {
                            c_2.a().b(e)
                        } catch (_: Exception) {
                        }
                        status.element = -2
                        // Because also is inline, this return leaves load() itself, so content is
                        // never built and no later step runs.
                        return
                    }
                }.toString()

        // parse data keys
        val (queryStrings, ig, iid) =
            try {
                // If the page has no div#b_idpdata element, the !! throws, which lands in the
                // catch below and sets status to -1 rather than -2.
                val data =
                    n_2
                        .k0(content)
                        .H("div#b_idpdata")
                        .firstOrNull()!!
                        .b("data-pagec")
                val json = JSONObject(data)
                // getString and getJSONObject throw when a key is missing, so a page without any
                // of these three values also ends with -1.
                val queryStrings = json.getString("persistedQueryStrings")
                val instData = json.getJSONObject("instData")
                val ig = instData.getString("ig")
                val iid = instData.getString("insiid")
                Triple(queryStrings, ig, iid)
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                try {
                    c_2.a().b(e)
                } catch (_: Exception) {
                }
                status.element = -1
                return
            }

        // fetch tags
        val response =
            try {
                // queryStrings is spliced in as it came from the page, already in query form,
                // while ig and iid are inserted unencoded.
                val url =
                    "https://www.bing.com/images/api/custom/knowledge?q=&rshighlight=true&textDecorations=true&internalFeatures=share&FORM=SBIIRP&$queryStrings&IG=$ig&IID=$iid&SFX=1"
                // The body is JSON text naming sourceUrl as the image and listing the requested
                // skills; only the PagesIncluding action is read back below.
                JSONObject()
                    .apply {
                        put("imageInfo", JSONObject().also { it.put("url", sourceUrl) }.also { it.put("source", "Url") })
                        put(
                            "knowledgeRequest",
                            JSONObject()
                                .apply {
                                    put("index", 1)
                                    put(
                                        "invokedSkills",
                                        JSONArray().apply {
                                            put("ImageById")
                                            put("BestRepresentativeQuery")
                                            put("Offline")
                                            put("ObjectDetection")
                                            put("OCR")
                                            put("SimilarImages")
                                            put("RelatedSearches")
                                            put("PagesIncluding")
                                            put("TextAds")
                                            put("ProductAds")
                                            put("SponsoredAds")
                                            put("Annotation")
                                            put("Recipes")
                                            put("Travel")
                                            put("PrismFeed")
                                        },
                                    )
                                    put(
                                        "invokedSkillsRequestData",
                                        JSONObject()
                                            .apply {
                                                put(
                                                    "adsRequest",
                                                    JSONObject().apply {
                                                        put(
                                                            "textRequest",
                                                            JSONObject().apply {
                                                                put("mainlineAdsMaxCount", 2)
                                                            },
                                                        )
                                                    },
                                                )
                                            },
                                    )
                                },
                        )
                    }.toString()
                    .let { json ->
                        b0_2()
                            .also { it.c(d0_2.v) }
                            .also { it.a("knowledgeRequest", json) }
                            .b()
                    }.let { body ->
                        h0()
                            .also { it.e("POST", body) }
                            .also { it.f(url) }
                            .let { viewModel.urlService.a(it.a()) }
                            .e()
                            .run { J?.m() }
                    }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                try {
                    c_2.a().b(e)
                } catch (_: Exception) {
                }
                status.element = -2
                return
            }
        val tags =
            try {
                // JSONObject("") throws, so a null body ends with status -1, as does a reply
                // without a tags array.
                JSONObject(response ?: "").getJSONArray("tags")
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                try {
                    c_2.a().b(e)
                } catch (_: Exception) {
                }
                status.element = -1
                return
            }

        // parse tags
        try {
            // Tags are scanned in array order, and each matching action can write status again, so
            // the last such action decides the final value.
            for (i in 0 until tags.length()) {
                val tag = tags.getJSONObject(i)
                val name = tag.getString("displayName")
                // only tags with an empty display name are used
                if (name.isNotEmpty()) {
                    continue
                }
                val actions = tag.getJSONArray("actions")
                for (j in 0 until actions.length()) {
                    val action = actions.getJSONObject(j)
                    if (action.getString("actionType") != "PagesIncluding") {
                        continue
                    }
                    // keys and results are new for each action, so duplicates are dropped only
                    // within one action's list, not across actions.
                    val keys = HashSet<String>()
                    val results = ArrayList<ImageResult>()
                    val value = action.getJSONObject("data").getJSONArray("value")
                    for (k in 0 until value.length()) {
                        // This inner catch skips just the one bad entry, such as one with a
                        // missing field, a malformed hostPageUrl or non-hex colour digits, and
                        // keeps the rest.
                        try {
                            val entry = value.getJSONObject(k)
                            val result =
                                ImageResult().also { result ->
                                    result.width = entry.getInt("width")
                                    result.height = entry.getInt("height")
                                    // For width 800 and height 600 this gives the text 800x600.
                                    result.size = entry.getString("width") + "x" + entry.getString("height")
                                    // Every non-digit is dropped before parsing, so a contentSize
                                    // of 123456 B becomes 123456; a value with no digits makes
                                    // toInt throw and the entry is skipped.
                                    result.fileSize = o4_2.b0(entry.getString("contentSize").filter { ch -> ch in '0'..'9' }.toInt())
                                    result.name = entry.getString("name")
                                    result.host = entry.getString("hostPageUrl").let { up -> URL(up).host }
                                    result.thumbnailUrl = entry.getString("thumbnailUrl")
                                    result.thumbnailWidth = entry.getJSONObject("thumbnail").getInt("width")
                                    result.thumbnailHeight = entry.getJSONObject("thumbnail").getInt("height")
                                    result.contentUrl = entry.getString("contentUrl")
                                    // The key comes from contentUrl alone, so two entries with the
                                    // same content URL count as duplicates even if their other
                                    // fields differ.
                                    result.key = o4_2.P(result.contentUrl)
                                    result.hostPageUrl = entry.getString("hostPageUrl")
                                    result.title = entry.getString("name")
                                    val str = entry.getString("accentColor")
                                    // Each pair of hex digits becomes one decimal channel, so
                                    // 1A2B3C gives 26,43,60; a string of any other length leaves
                                    // dominantColor unset.
                                    if (str.length == 6) {
                                        Integer.parseInt(str.substring(0, 2), 16).let { red ->
                                            Integer.parseInt(str.substring(2, 4), 16).let { green ->
                                                Integer.parseInt(str.substring(4, 6), 16).let { blue ->
                                                    result.dominantColor = "$red,$green,$blue"
                                                }
                                            }
                                        }
                                    }
                                }
                            // The first entry with a given key wins; later entries with that key
                            // are dropped before they reach results.
                            if (keys.contains(result.key)) {
                                continue
                            }
                            // All results from this job share the same index, taken from position.
                            result.index = position
                            results.add(result)
                            keys.add(result.key)
                        } catch (e: Exception) {
                            try {
                                c_2.a().b(e)
                            } catch (_: Exception) {
                            }
                        }
                    }
                    // An action whose entries were all skipped or duplicated sends nothing, and
                    // the loop moves on to the next action.
                    if (results.isEmpty()) {
                        status.element = 2
                        continue
                    }
                    // The suspension point comes before the batch is passed to the repository, so
                    // a job cancelled here sends nothing for this action.
                    yieldCoroutine()
                    (viewModel.searchResultRepository as w0_2).d(results)
                    status.element = 0
                }
            }
        } catch (e: Exception) {
            // A malformed tag or action, for example one missing displayName or actions, stops all
            // remaining tags with status -1, while batches already sent stay in the repository.
            if (e is CancellationException) {
                throw e
            }
            try {
                c_2.a().b(e)
            } catch (_: Exception) {
            }
            status.element = -1
        }
    }
}
