package app.rating

import app.rating.PreferenceKeys.ANALYTICS_ENABLED
import t3.a_2

class AnalyticsEnabledWriter(val enabled: Boolean) {
    /**
     * A suspend call, so it must run from a coroutine.
     */
    suspend fun write(prefs: a_2) {
        prefs.d(ANALYTICS_ENABLED, enabled)
    }
}
