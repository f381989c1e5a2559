package app.sync

class SyncLoopCoroutine(
    val holder: SyncController,
) : suspend (SyncScope) -> Unit {
    override suspend fun invoke(scope: SyncScope) {
        while (true) {
            // Events other than types 4 and 5 are read and skipped.
            val state = scope.awaitEvent(EventPass.Main).type
            if (state == 4) {
                holder.active = true
                if (!holder.overrides) {
                    val s = holder.parent()
                    s?.clearTarget()
                    holder.onChange(holder.target)
                }
            } else if (state == 5) {
                val s = holder.parent()
                // Type 5 acts only after a type 4 set active. Clearing active afterwards makes a
                // repeated type 5 do nothing.
                if (holder.active) {
                    if (s != null) s.applyTarget() else holder.onChange(null)
                }
                holder.active = false
            }
        }
    }
}
