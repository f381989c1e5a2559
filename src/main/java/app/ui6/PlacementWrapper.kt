/*
 * Turns a width, a height and a placement function into a measure result. invoke casts the three
 * arguments and calls placeAt, which adds the offsets to the sizes, fits them against anchor and
 * asks layout to build the result with no extra entries. Both methods branch on kind, but each
 * branch makes the same call.
 */
package app.ui6

import effects.ResultEffects
import itemlayout.ItemMeasureScope
import kotlin.jvm.internal.Lambda
import measure.MeasureOutcome
import shared.EmptyEntries

class PlacementWrapper(
    val layout: ItemMeasureScope,
    val anchor: Long,
    val offsetX: Int,
    val offsetY: Int,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(widthArg: Any?, heightArg: Any?, placementArg: Any?): Any? {
        return when (kind) {
            0 -> placeAt((widthArg as Number).toInt(), (heightArg as Number).toInt(), placementArg as Function1<Any?, Any?>)
            1 -> placeAt((widthArg as Number).toInt(), (heightArg as Number).toInt(), placementArg as Function1<Any?, Any?>)
            else -> placeAt((widthArg as Number).toInt(), (heightArg as Number).toInt(), placementArg as Function1<Any?, Any?>)
        }
    }

    fun placeAt(width: Int, height: Int, placement: Function1<Any?, Any?>): MeasureOutcome {

        return when (kind) {
            // Offsets are added before fitting: width 100 with offsetX 16 is passed to fitWidth as
            // 116, and height is handled the same way with offsetY.
            0 -> layout.buildResult(
                ResultEffects.fitWidth(anchor, width + offsetX),
                ResultEffects.fitHeight(anchor, height + offsetY),
                EmptyEntries.INSTANCE,
                placement,
            )
            1 -> layout.buildResult(
                ResultEffects.fitWidth(anchor, width + offsetX),
                ResultEffects.fitHeight(anchor, height + offsetY),
                EmptyEntries.INSTANCE,
                placement,
            )
            else -> layout.buildResult(
                ResultEffects.fitWidth(anchor, width + offsetX),
                ResultEffects.fitHeight(anchor, height + offsetY),
                EmptyEntries.INSTANCE,
                placement,
            )
        }
    }

}
