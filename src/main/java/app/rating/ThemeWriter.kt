package app.rating

import app.rating.PreferenceKeys.THEME
import t3.a_2

class ThemeWriter(val value: Int) {
    /**
     * Whatever Int the caller gives goes to prefs.d unchanged.
     */
    suspend fun write(prefs: a_2) {
        prefs.d(THEME, value)
    }
}
