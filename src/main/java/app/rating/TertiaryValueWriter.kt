/*
 * Hands source.code and SearchKeys.UsageRights.key to prefs.d; call it from a coroutine.
 */
package app.rating

import app.search2.UsageRights
import t3.a_2

class TertiaryValueWriter(val source: UsageRights) {
    suspend fun write(prefs: a_2) {
        prefs.d(SearchKeys.UsageRights.key, source.code)
    }
}
