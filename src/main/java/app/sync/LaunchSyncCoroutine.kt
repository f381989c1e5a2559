/*
 * Runs a SyncLoopCoroutine for holder inside the runner's awaitEvents.
 */
package app.sync

class LaunchSyncCoroutine(
    val holder: SyncController,
) : suspend (SyncHost) -> Unit {
    override suspend fun invoke(scope: SyncHost) {
        (scope as SyncRunner).awaitEvents(SyncLoopCoroutine(holder))
    }
}
