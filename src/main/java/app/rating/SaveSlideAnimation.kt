/*
 * Stores the slide animation integer under PreferenceKeys.SLIDE_ANIMATION in the given
 * preferences.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveSlideAnimation(preferences: MutablePreferences, value: Int): Unit = preferences.set(PreferenceKeys.SLIDE_ANIMATION, value)
