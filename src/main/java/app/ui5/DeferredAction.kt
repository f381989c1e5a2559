/*
 * No-argument action that dispatches on an action id over four untyped stored values. Id 0, built
 * by the secondary constructor, retargets an AnimationTarget. Id 1 temporarily swaps a composer's
 * pending changes, reader and node counts and restores them. Id 2 updates a dialog window's
 * parameters. Any other id copies search history hints to the clipboard and reports a message
 * through a callback.
 */
package app.ui5

import android.content.Context
import graphics.GraphicsSupport
import history.HistoryItem
import history.ResultModifiers
import jp.beltelor.android.img.R
import runtime.ComposeHostImpl
import runtime.SlotCursor
import text.StyledText
import units.Direction
import windows.DialogOptions
import windows.DialogWindow

class DeferredAction(
    val `$a`: Any?,
    val `$b`: Any?,
    val `$c`: Any?,
    val `$d`: Any?,
    val `$actionId`: Int,
) : () -> Unit {

    /**
     * The arguments are reordered: the target value lands in `$b` and the target in `$c`, which is
     * how case 0 reads them.
     */
    constructor(
        initialValue: Float?,
        target: AnimationTarget<*, *>,
        targetValue: Float?,
        animationSpec: AnimationSpec<*>,
    ) : this(initialValue, targetValue, target, animationSpec, 0)

    fun run() {
        when (`$actionId`) {
            0 -> {
                val target = `$c` as AnimationTarget<Any?, Any?>
                // A new animation is built only if the initial or target value differs by equals;
                // the same pair again leaves the running animation untouched.
                if (`$a` != target.initialValue || `$b` != target.targetValue) {
                    val animationSpec = `$d` as AnimationSpec<*>
                    target.initialValue = `$a`
                    target.targetValue = `$b`
                    val converter = target.converter
                    target.animation = TargetAnimation(animationSpec, converter, `$a`, `$b`)
                    // Raising isAnimating keeps AnimationStateHolder.renderContent passing
                    // AnimationLoop to the host even when the holder is not visible.
                    target.holder.isAnimating.value = true
                    target.finished = false
                    target.restartPending = true
                }
            }
            1 -> {
                val composer = `$a` as ComposeHostImpl
                val changes = `$b` as List<Any?>
                val reader = `$c` as SlotCursor
                GraphicsSupport.verify(`$d`)
                val previousChanges = composer.pendingChanges
                try {
                    composer.pendingChanges = changes
                    val previousReader = composer.reader
                    val nodeCounts = composer.nodeCounts
                    composer.nodeCounts = null
                    try {
                        composer.reader = reader
                        throw NullPointerException()
                    } finally {
                        // Inner finally restores reader and nodeCounts, and the outer one restores
                        // pendingChanges, reversing the swaps so the composer's fields are
                        // restored whether the block returns or throws.
                        composer.reader = previousReader
                        composer.nodeCounts = nodeCounts
                    }
                } finally {
                    composer.pendingChanges = previousChanges
                }
            }
            2 -> {
                (`$a` as DialogWindow).updateParameters(
                    `$b` as () -> Unit,
                    `$c` as DialogOptions,
                    `$d` as Direction
                )
            }
            else -> {
                val modifiers = `$a` as ResultModifiers
                // An empty item list skips everything: no clipboard write and no message.
                if (!(modifiers.items as Collection<*>).isEmpty()) {
                    val builder = StringBuilder()
                    for (hint in modifiers.items as List<HistoryItem>) {
                        // The separator goes before every hint but the first, so hints A and B
                        // give A, newline, B with no trailing newline.
                        if (builder.isNotEmpty()) {
                            builder.append("\n")
                        }
                        builder.append(hint.hint)
                    }
                    val clipboard = `$b` as androidx.compose.ui.platform.c1_2
                    val text = StyledText(builder.toString(), null, 6)
                    (clipboard as androidx.compose.ui.platform.l_2).a(text)
                    // After the copy, the resolved message string and 0 are passed to the stored
                    // two-argument callback.
                    val context = `$d` as Context
                    (`$c` as (Any?, Any?) -> Any?).invoke(
                        context.resources.getString(R.string.message_copy_search_history),
                        0
                    )
                }
            }
        }
    }

    override fun invoke() {
        run()
    }
}
