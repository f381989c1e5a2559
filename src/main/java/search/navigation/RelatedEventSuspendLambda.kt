/*
 * Sends an analytics event named "related" with an empty Bundle of parameters.
 */
package search.navigation

import app.crashreport.AppHelpers

suspend fun logRelatedEvent() {
    val params = android.os.Bundle.EMPTY
    AppHelpers.getFirebaseAnalytics().a.h(
        null as String?,
        "related",
        params,
        false
    )
}
