/*
 * Writes the date restriction's code into the mutable preferences under the search period key.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences
import app.search2.DateRestrict

internal fun saveDateRestrict(preferences: MutablePreferences, dateRestrict: DateRestrict): Unit {
    preferences[(SearchKeys.periodKey)] = dateRestrict.code
}
