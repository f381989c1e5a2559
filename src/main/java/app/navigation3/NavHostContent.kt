/*
 * Hosts the app's navigation: a NavHost on the given controller starting at "blank", whose graph
 * comes from an AppNavHost built from this composable's parameters, passed through unchanged.
 */
package app.navigation3

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.j2_2
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.share.ImageShareUtils
import app.rating.LaunchParameterRepository
import app.rating.SearchResultRepository
import app.state.SearchSettingsState
import kotlinx.coroutines.CoroutineScope

@Composable
fun NavHostContent(
    activity: Activity,
    platformHandler: j2_2,
    navController: NavHostController,
    searchHistory: LaunchParameterRepository,
    analyticsSink: SearchResultRepository,
    imageCache: ImageShareUtils,
    onImageClick: () -> Unit,
    onShareClick: () -> Unit,
    onRateClick: () -> Unit,
    onOpenLink: (String) -> Unit,
    onSearch: (String) -> Unit,
    showSnackBar: (String, Boolean) -> Unit,
    searchByImage: (SearchSettingsState, String, String, String) -> Unit,
    coroutineScope: CoroutineScope
) {
    // startDestination must name a route that AppNavHost registers; "blank" matches its start
    // route, which its onHome callbacks also pop back to. All fourteen builder arguments are
    // passed by name, so their order need not follow the constructor.
    NavHost(
        navController = navController,
        startDestination = "blank",
        modifier = Modifier,
        builder = AppNavHost(
            activity = activity,
            platformHandler = platformHandler,
            navController = navController,
            searchHistory = searchHistory,
            analyticsSink = analyticsSink,
            imageCache = imageCache,
            onImageClick = onImageClick,
            onShareClick = onShareClick,
            onRateClick = onRateClick,
            onOpenLink = onOpenLink,
            onSearch = onSearch,
            showSnackBar = showSnackBar,
            searchByImage = searchByImage,
            coroutineScope = coroutineScope
        )
    )
}
