/*
 * Forwards twelve of the navigation parameters unchanged to AppNavigation; no activity, platform
 * handler or coroutine scope is taken here.
 */
package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.share.ImageShareUtils
import app.rating.LaunchParameterRepository
import app.rating.SearchResultRepository
import app.state.SearchSettingsState

@Composable
fun NavHostRecomposer(
    modifier: Modifier,
    navController: NavHostController,
    onOpenLink: (String) -> Unit,
    onImageClick: () -> Unit,
    onSearch: (String) -> Unit,
    searchByImage: (SearchSettingsState, String, String, String) -> Unit,
    onShareClick: () -> Unit,
    showSnackBar: (String, Boolean) -> Unit,
    onRateClick: () -> Unit,
    searchHistory: LaunchParameterRepository,
    analyticsSink: SearchResultRepository,
    imageCache: ImageShareUtils
) {
    // Arguments go by position, so this order must stay in step with AppNavigation's parameter
    // list. Swapping two of the same function type, such as onImageClick and onShareClick, would
    // still compile.
    AppNavigation(
        modifier,
        navController,
        onOpenLink,
        onImageClick,
        onSearch,
        searchByImage,
        onShareClick,
        showSnackBar,
        onRateClick,
        searchHistory,
        analyticsSink,
        imageCache
    )
}
