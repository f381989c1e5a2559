/*
 * Stores the prevent toast flag under PreferenceKeys.PREVENT_TOAST in the given preferences.
 */
package app.rating

import androidx.datastore.preferences.core.MutablePreferences

internal fun savePreventToast(preferences: MutablePreferences, flag: Boolean): Unit = preferences.set(PreferenceKeys.PREVENT_TOAST, flag)
