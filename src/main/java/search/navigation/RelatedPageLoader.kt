package search.navigation

/**
 * Loads a related page navigation route
 */
suspend fun loadRelatedPage(navController: androidx.navigation.NavController, relatedId: Int) {
    // For relatedId 42 the route is "related/42".
    val route = "related/${relatedId}"
    navController.navigate(route)
}
