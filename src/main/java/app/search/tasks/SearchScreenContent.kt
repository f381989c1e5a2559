/*
 * Composable that passes every parameter unchanged, by name, to SearchResultsScreen, with no
 * state, logic or defaults of its own.
 */
package app.search.tasks

import androidx.compose.runtime.Composable
import app.crashreport.SearchResultsScreen
import app.state.AppSettingsState
import app.state.SearchSettingsState

/**
 * The query, filters, enabled flag and both settings objects arrive as plain values, so this
 * screen shows whatever the caller last passed in. The callbacks take untyped Any arguments, and
 * SearchResultsScreen decides what those arguments mean.
 */
@Composable
fun SearchScreenContent(
    query: String,
    filters: List<Any>,
    enabled: Boolean,
    pageData: AppSettingsState,
    uiState: SearchSettingsState,
    onRetry: () -> Unit,
    onSearch: (String) -> Unit,
    onClear: () -> Unit,
    onItemClick: (Any, Any) -> Unit,
    onItemLongClick: (Any, Any) -> Unit,
    onItemSelect: (Any, Any) -> Unit,
    onPageChange: (Any) -> Unit,
    onQueryChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
    onFilterChange: (Any) -> Unit,
    onDismiss: (Any) -> Unit,
    onRefresh: (Any) -> Unit,
    onSettings: (Any) -> Unit,
) {
    // Each parameter maps one to one onto an argument of the same name, so a parameter added to
    // this function must also be passed on in this call.
    SearchResultsScreen(
        query = query,
        filters = filters,
        enabled = enabled,
        pageData = pageData,
        uiState = uiState,
        onRetry = onRetry,
        onSearch = onSearch,
        onClear = onClear,
        onItemClick = onItemClick,
        onItemLongClick = onItemLongClick,
        onItemSelect = onItemSelect,
        onPageChange = onPageChange,
        onQueryChange = onQueryChange,
        onSubmit = onSubmit,
        onFilterChange = onFilterChange,
        onDismiss = onDismiss,
        onRefresh = onRefresh,
        onSettings = onSettings,
    )
}
