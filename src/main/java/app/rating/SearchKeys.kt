/*
 * Declares nine Int-typed DataStore preference keys, one per search filter. Stored values are
 * found by each key's name string, so renaming a key leaves the values saved under the old name
 * unread.
 */
package app.rating

import androidx.datastore.preferences.core.intPreferencesKey

// Preference keys for the image search filters.
object SearchKeys {
    val sizeKey = intPreferencesKey("size")
    val colorKey = intPreferencesKey("color")
    val typeKey = intPreferencesKey("type")
    val periodKey = intPreferencesKey("period")
    val aspectRatioKey = intPreferencesKey("aspect_ratio")
    val fileTypeKey = intPreferencesKey("file_type")
    val usageRightsKey = intPreferencesKey("usage_rights")
    val regionKey = intPreferencesKey("region")
    val safeSearchKey = intPreferencesKey("safe_search")
}
