/*
 * Builds the app's navigation graph by registering each route string with a composable screen.
 * Each screen gets the constructor's callbacks, plus lambdas that pop or push the shared
 * NavHostController. The class is itself a function from NavGraphBuilder to Unit, so an instance
 * can be handed to NavHost as its builder. The similar, related and url routes are opened by
 * SearchResultsFetcher and SearchAnalyticsTask. Those tasks first store page parameters under the
 * back stack size and then navigate. The similar and related screens can launch the same tasks
 * again, stacking further levels on top.
 */
package app.navigation3

import android.app.Activity
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.platform.j2_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.image.ImageRoute
import app.image.ImageScreen
import app.share.ImageShareUtils
import app.rating.LaunchParameterRepository
import app.rating.SearchResultRepository
import app.related.RelatedRoute
import app.related.RelatedScreen
import app.search.SearchRoute
import app.search.SearchScreen
import app.settings.LicenseScreen
import app.settings.SettingsScreen
import app.similar.SimilarRoute
import app.similar.SimilarScreen
import app.simple.SimpleRoute
import app.simple.SimpleScreen
import app.state.SearchSettingsState
import app.url.UrlRoute
import app.url.UrlScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The two repositories and the ImageShareUtils are not used here directly. They are only passed
 * into the tasks launched from the simple, similar and related screens, and coroutineScope is
 * where those tasks run.
 */
class AppNavHost(
    private val activity: Activity,
    private val platformHandler: j2_2,
    private val navController: NavHostController,
    private val searchHistory: LaunchParameterRepository,
    private val analyticsSink: SearchResultRepository,
    private val imageCache: ImageShareUtils,
    private val onImageClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onRateClick: () -> Unit,
    private val onOpenLink: (String) -> Unit,
    private val onSearch: (String) -> Unit,
    private val showSnackBar: (String, Boolean) -> Unit,
    private val searchByImage: (SearchSettingsState, String, String, String) -> Unit,
    private val coroutineScope: CoroutineScope
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navBuilder: NavGraphBuilder) {
        // Kept as a local so the onHome lambdas pop to the same string this destination is
        // registered under. popBackStack(start, false) keeps the blank entry and removes
        // everything above it, so a stack blank → simple → similar/3 is left with blank on top.
        val start = "blank"
        navBuilder.composable(start, enterTransition = { fadeIn() }, exitTransition = { fadeOut() }) {
            BlankScreen(
                onImageClick = { onImageClick() },
                onOpenLink = { onOpenLink(it) },
                onShareClick = { onShareClick() }
            )
        }

        // This bare route and search/{query} below show the same screen with the same callbacks.
        // They differ only in whether a query argument is part of the route; that argument reaches
        // SearchScreen through the back stack entry it is given.
        navBuilder.composable("search", enterTransition = { fadeIn() }, exitTransition = { fadeOut() }) {
            SearchScreen(
                backStackEntry = it,
                onBack = { navController.popBackStack() },
                onSearch = { query -> onSearch(query) },
                showSnackBar = showSnackBar,
                searchByImage = searchByImage
            )
        }
        // Registered without transition lambdas, so the NavHost's default transitions apply to
        // this route.
        navBuilder.composable("search/{query}", arguments = SearchRoute.arguments) { backStackEntry ->
            SearchScreen(
                backStackEntry = backStackEntry,
                onBack = { navController.popBackStack() },
                onSearch = { query -> onSearch(query) },
                showSnackBar = showSnackBar,
                searchByImage = searchByImage
            )
        }
        navBuilder.composable(
            "simple/{json}",
            arguments = SimpleRoute.arguments,
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() }
        ) {
            // Each search callback builds a new task per call and launches it in coroutineScope.
            // The task inserts its rows before it navigates, so the next level's rows are written
            // before its route opens.
            SimpleScreen(
                onImageClick = { onImageClick() },
                onOpenLink = { onOpenLink(it) },
                onShareClick = { onShareClick() },
                onSearchByMode = { mode, query, url, settings ->
                    coroutineScope.launch(
                        block = SearchResultsFetcher(
                            mode, navController, searchHistory, imageCache, query, url, settings, analyticsSink
                        )
                    )
                },
                onSearchRelated = { settings, query, tbnId, docId ->
                    coroutineScope.launch(
                        block = SearchAnalyticsTask(
                            navController, settings, searchHistory, analyticsSink, imageCache, query, tbnId, docId
                        )
                    )
                },
                showSnackBar = showSnackBar
            )
        }
        navBuilder.composable(
            "similar/{level}",
            arguments = SimilarRoute.arguments,
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() }
        ) {
            // Gets the same two task launchers as SimpleScreen, so a search from a similar page
            // pushes another level on top: with four entries on the back stack, the next page
            // opens at level 4.
            SimilarScreen(
                onBack = { navController.popBackStack() },
                onOpenLink = { onOpenLink(it) },
                onHome = { navController.popBackStack(start, false) },
                onSearchByMode = { mode, query, url, settings ->
                    coroutineScope.launch(
                        block = SearchResultsFetcher(
                            mode, navController, searchHistory, imageCache, query, url, settings, analyticsSink
                        )
                    )
                },
                onSearchRelated = { settings, query, tbnId, docId ->
                    coroutineScope.launch(
                        block = SearchAnalyticsTask(
                            navController, settings, searchHistory, analyticsSink, imageCache, query, tbnId, docId
                        )
                    )
                },
                showSnackBar = showSnackBar
            )
        }
        navBuilder.composable(
            "related/{level}",
            arguments = RelatedRoute.arguments,
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() }
        ) {
            // Same callbacks as SimilarScreen; a related search from here opens related/n, where n
            // is the back stack size when the task runs.
            RelatedScreen(
                onBack = { navController.popBackStack() },
                onOpenLink = { onOpenLink(it) },
                onHome = { navController.popBackStack(start, false) },
                onSearchByMode = { mode, query, url, settings ->
                    coroutineScope.launch(
                        block = SearchResultsFetcher(
                            mode, navController, searchHistory, imageCache, query, url, settings, analyticsSink
                        )
                    )
                },
                onSearchRelated = { settings, query, tbnId, docId ->
                    coroutineScope.launch(
                        block = SearchAnalyticsTask(
                            navController, settings, searchHistory, analyticsSink, imageCache, query, tbnId, docId
                        )
                    )
                },
                showSnackBar = showSnackBar
            )
        }
        navBuilder.composable(
            "url/{level}",
            arguments = UrlRoute.arguments,
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() }
        ) {
            // UrlScreen gets no task launchers, only back, home, link and snackbar callbacks.
            UrlScreen(
                onBack = { navController.popBackStack() },
                onOpenLink = { onOpenLink(it) },
                onHome = { navController.popBackStack(start, false) },
                showSnackBar = showSnackBar
            )
        }
        navBuilder.composable(
            "image/{json}",
            arguments = ImageRoute.arguments,
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() }
        ) {
            // onOpenExternal goes through openLink with the platform handler, snackbar callback
            // and activity, unlike onOpenLink, which calls the constructor callback.
            ImageScreen(
                onImageClick = { onImageClick() },
                onOpenLink = { onOpenLink(it) },
                onOpenExternal = { openLink(platformHandler, showSnackBar, activity, it) },
                onShareClick = { onShareClick() },
                onBack = { navController.popBackStack() },
                showSnackBar = showSnackBar
            )
        }

        navBuilder.composable("settings", enterTransition = { fadeIn() }, exitTransition = { fadeOut() }) {
            SettingsScreen(onBack = { navController.popBackStack() })
        }
        // other apps
        navBuilder.composable("others", enterTransition = { fadeIn() }, exitTransition = { fadeOut() }) {
            // onLicenseClick pushes the license route registered below onto the same controller,
            // while app and store links go through helpers that take the activity.
            OthersScreen(
                onBack = { navController.popBackStack() },
                onRateClick = { onRateClick() },
                onOpenApp = { openLink(platformHandler, showSnackBar, activity, it) },
                onLicenseClick = { navController.navigate("license") },
                onStoreClick = { openStorePage(activity) }
            )
        }
        navBuilder.composable("license", enterTransition = { fadeIn() }, exitTransition = { fadeOut() }) {
            LicenseScreen(onBack = { navController.popBackStack() })
        }
    }
}
