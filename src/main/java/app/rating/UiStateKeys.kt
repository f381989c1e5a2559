/*
 * Declares Boolean, Int and String DataStore keys whose stored names match their property names
 * exactly, unlike the lowercase names in PreferenceKeys. AppBarVisibleWriter,
 * BottomBarHeightWriter, InActionModeWriter and ConsentFormAvailableWriter each set one of these
 * keys.
 */
package app.rating

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object UiStateKeys {

    val DETAIL_MENU_VISIBLE = booleanPreferencesKey("DETAIL_MENU_VISIBLE")
    val NAV_GESTURE_ENABLED = booleanPreferencesKey("NAV_GESTURE_ENABLED")
    val APP_BAR_VISIBLE = booleanPreferencesKey("APP_BAR_VISIBLE")
    val BOTTOM_BAR_HEIGHT = intPreferencesKey("BOTTOM_BAR_HEIGHT")
    val IN_ACTION_MODE = booleanPreferencesKey("IN_ACTION_MODE")
    val CONSENT_FORM_AVAILABLE = booleanPreferencesKey("CONSENT_FORM_AVAILABLE")

    /**
     * Holds the Uri as a String, like the download directory key.
     */
    val SHARED_FILE_URI = stringPreferencesKey("SHARED_FILE_URI")
}
