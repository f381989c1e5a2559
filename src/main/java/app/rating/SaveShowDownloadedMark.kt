/*
 * Stores the downloaded mark flag under PreferenceKeys.SHOW_DOWNLOADED_MARK in the given
 * preferences.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveShowDownloadedMark(preferences: MutablePreferences, flag: Boolean): Unit = preferences.set(PreferenceKeys.SHOW_DOWNLOADED_MARK, flag)
