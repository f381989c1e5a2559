package app.rating

import app.rating.UiStateKeys.APP_BAR_VISIBLE
import t3.a_2

class AppBarVisibleWriter(val enabled: Boolean) {
    /**
     * Writes under a UiStateKeys name. Must run inside a coroutine.
     */
    suspend fun write(prefs: a_2) {
        prefs.d(APP_BAR_VISIBLE, enabled)
    }
}
