/*
 * Coroutine block that passes the captured activity to AnalyticsComponents.launch, ignoring the
 * scope it receives.
 */
package app.review.flow

import android.app.Activity
import app.analytics.AnalyticsComponents
import kotlinx.coroutines.CoroutineScope

class ActivityLaunchSuspend(
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsComponents.launch(activity)
    }
}
