/*
 * Turns the SyncService from the composition local into a sync Modifier; with no service it
 * returns the empty Modifier and drops the one passed in. The SyncController is remembered once.
 * SyncUpdate is rebuilt when its keys change and handed to SideEffect after each composition.
 * Input handling through LaunchSyncCoroutine is attached only when the parent is absent or not
 * overriding.
 */
package app.sync

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.f1_2
import lambdas.IndexedLambda
import locals.LocalModifiers

class ComposedModifier(
    val leftRight: Boolean,
) {
    val target: SyncTarget = kotlin.jvm.internal.h_2.b

    @Composable
    fun invoke(modifier: Modifier): Modifier {
        val t = f1_2.r.current as SyncService?
        var with: Modifier = Modifier
        if (t != null) {
            val onChange = IndexedLambda(t, 29)
            val f =
                remember { SyncController(target, leftRight, onChange) }
            val update = remember(
                f,
                target,
                leftRight,
                onChange,
            ) { SyncUpdate(f, target, leftRight, onChange) }
            SideEffect(update)

            val clr = f.parent()
            val handled = if (clr != null) {
                clr.isOverriding()
            } else {
                false
            }
            if (!handled) {
                val block =
                    remember(f) { LaunchSyncCoroutine(f) }
                with = SyncInput.withInput(modifier, f, block)
            }
            with = LocalModifiers.provide(f, with)
        }
        return with
    }
}
