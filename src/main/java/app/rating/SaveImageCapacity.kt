/*
 * Stores the image capacity flag under PreferenceKeys.IMAGE_CAPACITY in the given preferences.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveImageCapacity(preferences: MutablePreferences, flag: Boolean): Unit = preferences.set(PreferenceKeys.IMAGE_CAPACITY, flag)
