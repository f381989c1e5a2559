package app.rating

import app.rating.PreferenceKeys.THEME
import androidx.datastore.preferences.core.MutablePreferences as a_2

class ThemeWriter(val value: Int) {
    /**
     * Whatever Int the caller gives goes to prefs.d unchanged.
     */
    suspend fun write(prefs: a_2) {
        prefs[THEME] = value
    }
}
