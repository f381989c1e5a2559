/*
 * Navigates the given context to the route "url/" plus the index, so index 3 opens url/3.
 */
package app.links

import app.navigation2.NavigationContext

class OpenUrlAction(
    private val context: NavigationContext,
    private val urlIndex: Int,
) {
    fun run() {
        val link = "url/$urlIndex"
        context.navigate(link)
    }
}
