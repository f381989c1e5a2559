package app.rating

import app.rating.UiStateKeys.BOTTOM_BAR_HEIGHT
import androidx.datastore.preferences.core.MutablePreferences as a_2

class BottomBarHeightWriter(val value: Int) {
    /**
     * The height goes to prefs.d unchanged, with no bounds check.
     */
    suspend fun write(prefs: a_2) {
        prefs[BOTTOM_BAR_HEIGHT] = value
    }
}
