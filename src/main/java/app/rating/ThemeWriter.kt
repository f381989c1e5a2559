package app.rating

import app.rating.PreferenceKeys.THEME
import androidx.datastore.preferences.core.MutablePreferences

class ThemeWriter(val value: Int) {
    /**
     * Whatever Int the caller gives goes to prefs unchanged.
     */
    suspend fun write(prefs: MutablePreferences) {
        prefs[THEME] = value
    }
}
