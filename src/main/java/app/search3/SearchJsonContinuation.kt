/*
 * Evaluates a search key in the script engine, cuts a JSON object out of the returned text and
 * stores its valid entries, reporting the outcome through status: -2 if evaluation throws, -1 if
 * extraction or parsing throws, otherwise the value from collectResults. Crashlytics failures are
 * swallowed.
 */
package app.search3

import app.rating.SearchResultRepository2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import org.json.JSONObject

private suspend fun SearchViewModel.fetchSearchResults(
    jsEngine: JsEngineHolder,
    status: Ref.IntRef,
    repository: SearchResultRepository2
) {
    val key = kotlin.jvm.internal.d0_2.N(
        query.value,
        category.value,
        page.intValue,
        filters.value
    )
    val s = try {
        jsEngine.evaluate(key)
    } catch (e: Exception) {
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (ignored: Exception) {
        }
        status.element = -2
        return
    }
    try {
        // "var m=" is six characters, so n lands on the opening brace; with no match lastIndexOf
        // gives -1 and n becomes 5.
        var n = s.lastIndexOf("var m={") + 6
        if (n < 6) {
            // Marker missing: log the text around every candidate for diagnosis
            n = s.indexOf("var m")
            while (n >= 0) {
                val errorKey = "key[" + s.substring(n, minOf(n + 20, s.length)) + "]"
                try {
                    FirebaseCrashlytics.getInstance().log(errorKey)
                } catch (ignored: Exception) {
                }
                // Step past the current match so the next search cannot find it again.
                n++
                n = s.indexOf("var m", n)
            }
        }
        // end points at the semicolon, so the substring runs from the brace to just before it.
        var end = s.indexOf(";var a=m", n)
        if (end < 0) {
            end = s.indexOf("var a")
            while (end >= 0) {
                val errorKey = "key[" + s.substring(end, minOf(end + 20, s.length)) + "]"
                try {
                    FirebaseCrashlytics.getInstance().log(errorKey)
                } catch (ignored: Exception) {
                }
                end++
                end = s.indexOf("var a", end)
            }
        }
        val json = JSONObject(s.substring(n, end))
        val validEntries = SearchViewModel.parseValidEntries(this, json)
        val pageSize = this.pageSize.intValue
        status.element = SearchViewModel.collectResults(this, validEntries, pageSize, repository)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops instead of being reported as a
        // parse failure.
        if (e is CancellationException) throw e
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (ignored: Exception) {
        }
        status.element = -1
    }
}
