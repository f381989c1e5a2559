package app.rating

import app.rating.UiStateKeys.BOTTOM_BAR_HEIGHT
import androidx.datastore.preferences.core.MutablePreferences

class BottomBarHeightWriter(val value: Int) {
    /**
     * The height goes to prefs unchanged, with no bounds check.
     */
    suspend fun write(prefs: MutablePreferences) {
        prefs[BOTTOM_BAR_HEIGHT] = value
    }
}
