/*
 * Declares four preference DataStores as Context extension properties. Each store has its own
 * named file and takes its migration list from a NavigationLambdas value.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.navigation2.NavigationLambdas

/**
 * The delegate builds the store on first access and returns that same instance after that. Each
 * name must stay distinct because it names the file the store writes.
 */
val Context.appSettingsDataStore by preferencesDataStore(
    name = "app_settings_preferences",
    produceMigrations = NavigationLambdas.BUNDLE_OBJ_GETTER,
)

val Context.searchSettingsDataStore by preferencesDataStore(
    name = "search_settings_preferences",
    produceMigrations = NavigationLambdas.SEARCH_PREFERENCES,
)

val Context.uiStateDataStore by preferencesDataStore(
    name = "ui_state_preferences",
    produceMigrations = NavigationLambdas.IMAGE_PREFERENCES,
)

val Context.rateDataStore by preferencesDataStore(
    name = "android_rate_pref_file",
    produceMigrations = NavigationLambdas.RATE_PREFERENCES,
)
