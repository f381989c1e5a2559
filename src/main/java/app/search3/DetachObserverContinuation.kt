/*
 * Unregisters refreshAction from the held job, doing nothing while job is null.
 */
package app.search3

internal fun SearchViewModel.detachObserver() {
    job?.removeObserver(refreshAction)
}
