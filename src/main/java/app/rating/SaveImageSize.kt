/*
 * Stores the image size flag under PreferenceKeys.IMAGE_SIZE in the given preferences.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveImageSize(preferences: MutablePreferences, flag: Boolean): Unit = preferences.set(PreferenceKeys.IMAGE_SIZE, flag)
