/*
 * Packs one item-rendering call into a two-argument function: invoke casts its arguments to a
 * composer and a changed-bit number, and renderContent picks a target by kind and forwards index,
 * argument and flags to it. Kinds 0, 1, 3 and 4 go to list, grid, staggered or page providers,
 * kind 2 to an item content provider, and kind 5 and above to shared helpers.
 */
package app.ui6

import androidx.lifecycle.o
import composition.Composer
import composition.DefaultComposer
import content.ContentSource
import gridlist.GridItemProvider
import helpers.ResultModifiers
import itemlayout.ItemContentProvider
import jp.beltelor.android.img.model.UiStateViewModel
import kotlin.jvm.internal.Lambda
import observers.LifecycleAction
import pages.PageItemProvider
import resultui.ResultUiHelpers
import screens.StateScreens
import staggered.StaggeredItemProvider

class DispatchingComposable(
    val index: Int,
    val flags: Int,
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            // For kinds 0 to 4, flags holds the item's changed bits; or 1 sets the lowest bit
            // before updateFlags, so flags 0 is passed as 1.
            0 -> (target as ListItemProvider).renderItem(index, argument, composer, ResultModifiers.updateFlags(flags or 1))
            1 -> (target as GridItemProvider).renderItem(index, argument, composer, ResultModifiers.updateFlags(flags or 1))
            // Flags are remapped for this provider: bits 7 to 9 move to bits 1 to 3, bits 1 to 3
            // move to bits 7 to 9, and bit 6 is set, so flags 2 becomes 0x80 or 0x40, which is
            // 0xC0.
            2 -> {
                // Nothing changed: let the composer skip this group when it can
                if ((changed and 0xb) == 2) {
                    // changed and 0xb keeps bits 0, 1 and 3, and only bit 1 alone gives 2, so
                    // changed 2 may skip while 3 or 10 always render.
                    val current = composer as DefaultComposer
                    if (current.canSkip()) {
                        current.skipRemaining()
                        return
                    }
                }
                (target as ItemContentProvider).renderItem(
                    index,
                    argument,
                    composer,
                    (flags shr 6 and 0xe) or 0x40 or (flags shl 6 and 0x380)
                )
            }
            3 -> (target as StaggeredItemProvider).renderItem(index, argument, composer, ResultModifiers.updateFlags(flags or 1))
            4 -> (target as PageItemProvider).renderItem(index, argument, composer, ResultModifiers.updateFlags(flags or 1))
            // From kind 5 on, the fields swap roles: index carries the changed bits and gets its
            // lowest bit set, while flags is passed separately as the last argument.
            5 -> ResultUiHelpers.renderEntries(target as ContentSource, argument as Map<*, *>, composer, ResultModifiers.updateFlags(index or 1), flags)
            6 -> ResultUiHelpers.observeLifecycle(target as LifecycleAction, argument as o, composer, index or 1, flags)
            else -> StateScreens.stateScreen(target as Function0<*>, argument as UiStateViewModel, composer, ResultModifiers.updateFlags(index or 1), flags)
        }
    }

    constructor(target: ItemContentProvider, index: Int, argument: Any?, flags: Int, kind: Int) :
        this(index, flags, kind, target, argument)

    override fun invoke(composerArg: Any?, flagsArg: Any?) {
        renderContent(composerArg as Composer, (flagsArg as Number).toInt())
    }
}
