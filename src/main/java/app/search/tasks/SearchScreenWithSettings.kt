/*
 * Composable that passes the query, the callbacks and the four view models straight through to
 * SearchContainer without reading or changing them.
 */
package app.search.tasks

import androidx.compose.runtime.Composable
import app.crashreport.SearchContainer
import jp.beltelor.android.img.feature.result.simple.SimpleSearchExViewModel
import jp.beltelor.android.img.model.AppSettingsViewModel
import jp.beltelor.android.img.model.SearchSettingsViewModel
import jp.beltelor.android.img.model.UiStateViewModel

/**
 * The three-argument and two-argument callbacks take Any values, so SearchContainer and the caller
 * that supplies them decide their meaning and types.
 */
@Composable
fun SearchScreenWithSettings(
    query: String,
    onClear: () -> Unit,
    onQueryChange: (String) -> Unit,
    onCancel: () -> Unit,
    onItemSelected: (Any, Any, Any) -> Unit,
    onSearchAction: (Any, Any, Any) -> Unit,
    onFilterChange: (Any, Any) -> Unit,
    uiStateViewModel: UiStateViewModel,
    appSettingsViewModel: AppSettingsViewModel,
    searchSettingsViewModel: SearchSettingsViewModel,
    searchViewModel: SimpleSearchExViewModel,
) {
    // Every parameter is passed on by name, so the view model instances given here are the same
    // ones SearchContainer reads from and updates.
    SearchContainer(
        query = query,
        onClear = onClear,
        onQueryChange = onQueryChange,
        onCancel = onCancel,
        onItemSelected = onItemSelected,
        onSearchAction = onSearchAction,
        onFilterChange = onFilterChange,
        uiStateViewModel = uiStateViewModel,
        appSettingsViewModel = appSettingsViewModel,
        searchSettingsViewModel = searchSettingsViewModel,
        searchViewModel = searchViewModel,
    )
}
