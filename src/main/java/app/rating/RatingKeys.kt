/*
 * Defines the DataStore keys holding the install timestamp (long) and the launch count (int).
 */
package app.rating

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

object RatingKeys {
    val installDateKey = longPreferencesKey("android_rate_install_date")
    val launchTimesKey = intPreferencesKey("android_rate_launch_times")
}
