/*
 * Stores the epoch-millisecond install time under the rating install date key.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveInstallDate(preferences: MutablePreferences, epochMillis: Long): Unit = preferences.set(RatingKeys.installDateKey, epochMillis)
