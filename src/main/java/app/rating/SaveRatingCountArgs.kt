/*
 * Writes the aspect ratio's code into the mutable preferences under the search aspect ratio key.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences
import app.search2.AspectRatio

internal fun saveRatingCountArgs(preferences: MutablePreferences, ratio: AspectRatio): Unit {
    preferences[(SearchKeys.aspectRatioKey)] = ratio.code
}
