/*
 * Writes the search region's code into the mutable preferences under the search region key.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences
import app.search2.SearchRegion

internal fun saveSearchRegion(preferences: MutablePreferences, region: SearchRegion): Unit {
    preferences[(SearchKeys.regionKey)] = region.code
}
