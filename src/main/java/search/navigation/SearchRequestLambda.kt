/*
 * Adapts a four-argument delegate by casting each argument and forwarding all four unchanged.
 * Types 0 and 2 expect a SearchType and image URL as the third and fourth arguments. Any other
 * type expects tnbid and docid strings.
 */
package search.navigation

import app.search3.SearchType
import app.state.SearchSettingsState

class SearchRequestLambda(val delegate: kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>, val type: Int) : 
    kotlin.jvm.internal.Lambda<Any?>(4), 
    kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // A mismatch between type and the actual arguments makes the casts throw; the result is
        // always Unit.
        if (type == 0 || type == 2) {
            forwardSearchByType(p1 as SearchSettingsState, p2 as String, p3 as SearchType, p4 as String)
        } else {
            forwardSearchByDocId(p1 as SearchSettingsState, p2 as String, p3 as String, p4 as String)
        }
        return Unit
    }

    fun forwardSearchByDocId(searchSettings: SearchSettingsState, query: String, tnbid: String, docid: String) {
        delegate.invoke(searchSettings, query, tnbid, docid)
    }

    fun forwardSearchByType(searchSettings: SearchSettingsState, query: String, searchType: SearchType, imageUrl: String) {
        delegate.invoke(searchSettings, query, searchType, imageUrl)
    }
}
