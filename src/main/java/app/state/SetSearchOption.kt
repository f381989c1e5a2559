/*
 * Stores the chosen image file type's safeKey under the IMG_FILE_TYPE key of the search settings
 * DataStore. The !! throws if that type has no safeKey.
 */
package app.state

import androidx.datastore.preferences.core.edit
import app.rating.SearchSettingsRepositoryImpl
import app.search2.ImageFileType
import jp.beltelor.android.img.model.SearchSettingsViewModel

suspend fun SetSearchOption(model: SearchSettingsViewModel, type: ImageFileType) {
    (model.searchSettingsRepository as SearchSettingsRepositoryImpl).dataStore.edit { prefs ->
        prefs[SearchSettingsKeys.IMG_FILE_TYPE] = type.safeKey!!
    }
}
