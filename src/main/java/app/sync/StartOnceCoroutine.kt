/*
 * Task body calling the owner's block, passing the owner itself.
 */
package app.sync

import tasks.TaskScope

class StartOnceCoroutine(
    val owner: SyncRunner,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        owner.block(owner)
    }
}
