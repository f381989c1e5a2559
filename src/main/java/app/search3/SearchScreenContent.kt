/*
 * Holds the untyped arguments for one of two result screens and renders the one chosen by kind
 * when renderContent is called. Kind 0 casts query to String and items to List, then calls
 * ResultUiHelpers.ResultContent. Any other kind casts query to a no-argument function and items
 * and onAction to hd.g_2, then calls d0_2.g. Both branches pass index unchanged as the pager
 * state, along with the two view models, the flags run through updateChangedFlags, and
 * changedFlags.
 */
package app.search3

import androidx.compose.runtime.Composable
import jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel
import jp.beltelor.android.img.model.AppSettingsViewModel
import jp.beltelor.android.img.model.SearchSettingsViewModel
import jp.beltelor.android.img.model.UiStateViewModel

internal class SearchScreenContent(
    private val kind: Int,
    private val index: Int,
    private val onBack: Any,
    private val onSelect: Any,
    private val onConfirm: Any,
    private val uiState: UiStateViewModel,
    private val appSettings: AppSettingsViewModel,
    private val flags: Int,
    private val modifierFlags: Int,
    private val changedFlags: Int,
    private val query: Any,
    private val items: Any,
    private val onAction: Any,
    private val onFilter: Any,
    private val similarSearch: Any,
) {
    @Composable
    fun renderContent(combinedMask: Int) {
        // Because the fields are typed Any, a mismatch between kind and the argument types only
        // shows up as a ClassCastException at the casts below.
        when (kind) {
            0 -> {
                val pagerState = index
                val onBackClick = onBack
                val onItemClick = onSelect
                val onFullImageClick = onConfirm
                val viewModel = uiState
                val settings = appSettings
                // The lowest bit of flags is set before updateChangedFlags, while modifierFlags
                // passes through it without that bit being forced.
                val combined = ResultModifiers.updateChangedFlags(flags or 1)
                val rootModifier = ResultModifiers.updateChangedFlags(modifierFlags)
                // The argument order differs from the constructor: onFilter and onAction come
                // right after onConfirm, and onBack sits between onAction and similarSearch.
                ResultUiHelpers.ResultContent(query as String, items as List<*>, pagerState, onItemClick as (Any?) -> Unit, onFullImageClick as (Any?, Any?) -> Unit, onFilter as (Any?, Any?) -> Unit, onAction as (Any?) -> Unit, onBackClick as () -> Unit, similarSearch as (Any?, Any?) -> Unit, viewModel, settings, combined, rootModifier, changedFlags)
                return
            }
            else -> {
                val pagerState = index
                val onBackClick = onBack
                val onToggleToolbar = onSelect
                val onImageClick = onConfirm
                val viewModel = uiState
                val settings = appSettings
                val fab = onFilter
                val drawer = similarSearch
                val combined = ResultModifiers.updateChangedFlags(flags or 1)
                val rootModifier = ResultModifiers.updateChangedFlags(modifierFlags)
                // In this branch, onFilter and similarSearch must be the search settings and
                // similar search view models, whereas kind 0 casts both to two-argument callbacks.
                kotlin.jvm.internal.d0_2.g(pagerState, onBackClick as () -> Unit, onToggleToolbar as (Any?) -> Unit, query as () -> Unit, items as hd.g_2, onAction as hd.g_2, onImageClick as (Any?, Any?) -> Unit, viewModel, settings, fab as SearchSettingsViewModel, drawer as SimilarSearchViewModel, combined, rootModifier, changedFlags)
                return
            }
        }
    }
}
