/*
 * Logs an analytics event named image with an empty bundle, a null first argument and false last.
 */
package app.share

import android.os.Bundle
import app.analytics.AnalyticsProvider
import kotlinx.coroutines.CoroutineScope

class ShareImageLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bundle = Bundle.EMPTY
        AnalyticsProvider.instance().tracker.logEvent(null, "image", bundle, false)
    }
}
