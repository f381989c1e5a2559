/*
 * Writes the image file type's code into the given preferences under the search file type key.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences
import app.search2.ImageFileType

internal fun saveLaunchCountFromState(preferences: MutablePreferences, fileType: ImageFileType): Unit {
    preferences[(SearchKeys.fileTypeKey)] = fileType.code
}
