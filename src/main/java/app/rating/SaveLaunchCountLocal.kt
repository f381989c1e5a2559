/*
 * Writes the image colour's code into the mutable preferences under the search colour key.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences
import app.search2.ImageColor

internal fun saveLaunchCountLocal(preferences: MutablePreferences, color: ImageColor): Unit {
    preferences[(SearchKeys.colorKey)] = color.code
}
