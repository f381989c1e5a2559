/*
 * Composable lambda that forwards to DragController.render when the lambda id is 0 and to
 * renderEffects for any other id.
 */
package app.ui5

import flags.ChangedFlags
import runtime.ComposeHost

class ComposableDelegate(
    val `$a`: DragController,
    val `$c`: Any?,
    val `$d`: Int,
    val `$lambdaId`: Int,
) : (ComposeHost, Int) -> Unit {

    fun content(composer: ComposeHost, changed: Int) {
        when (`$lambdaId`) {
            // The stored argument goes along, with `$d` given its lowest bit before
            // ChangedFlags.update.
            0 -> `$a`.render(`$c`, composer, ChangedFlags.update(`$d` or 1))
            else -> `$a`.renderEffects(`$c`, composer, ChangedFlags.update(`$d` or 1))
        }
    }

    override fun invoke(composer: ComposeHost, changed: Int) {
        content(composer, changed)
    }
}
