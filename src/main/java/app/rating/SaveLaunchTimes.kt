/*
 * Stores the launch count under the rating launch times key in the given preferences.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveLaunchTimes(preferences: MutablePreferences, value: Int): Unit = preferences.set(RatingKeys.launchTimesKey, value)
