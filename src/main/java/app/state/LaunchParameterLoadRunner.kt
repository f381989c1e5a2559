/*
 * Runs loadLaunchParameter on the background scheduler, so the synchronous database query and
 * Bundle decoding stay off the caller's dispatcher.
 */
package app.state

import app.compose.MutableState
import app.coroutines.Schedulers
import app.rating.LaunchParameterRepository
import app.search.tasks.withDispatcher

suspend fun runLaunchParameterLoad(
    dao: LaunchParameterRepository,
    level: Int,
    target: MutableState<LaunchParameterState>
) {
  withDispatcher(Schedulers.background) { loadLaunchParameter(dao, level, target) }
}
