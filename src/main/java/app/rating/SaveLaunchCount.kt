/*
 * Writes the given integer under PreferenceKeys.SCROLL_DIRECTION in the mutable preferences.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveLaunchCount(preferences: MutablePreferences, value: Int): Unit = preferences.set(PreferenceKeys.SCROLL_DIRECTION, value)
