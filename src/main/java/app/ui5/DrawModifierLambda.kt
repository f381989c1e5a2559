/*
 * One-argument callback that dispatches on a lambda id, using a stored float (called p below) and
 * a target. Id 0 forwards a frame time to a DragController unless it is finished. Id 1 passes on a
 * float only if it differs from p. Id 2 scales a packed size and stores it only on change. Id 3
 * draws content, then a bottom line scaled by density. Other ids set layer transforms for page
 * effect modes 1 to 3.
 */
package app.ui5

import effects.PageEffect
import geometry.PackedSize
import graphics.LayerProperties
import painting.LineDrawing
import runtime.MutableValue
import runtime.ValueSource
import sizing.SizeMath
import style.LineStyle
import support.ComposeSupport
import uinode.DrawingScope
import units.Dimensions

class DrawModifierLambda(
    val `$optimized`: Float,
    val `$target`: Any?,
    val `$lambdaId`: Int,
) : (Any?) -> Any? {

    /**
     * FrameClockLoop uses this: the scale becomes `$optimized`, the controller becomes the target,
     * and the id is 0.
     */
    constructor(owner: DragController, scale: Float) : this(scale, owner, 0)

    override fun invoke(value: Any?): Any? {
        when (`$lambdaId`) {
            0 -> {
                val frameNanos = (value as Number).toLong()
                val owner = `$target` as DragController
                if (!owner.isFinished()) {
                    // Dividing by 1L leaves the value unchanged, so onFrame receives the raw frame
                    // time along with the scale.
                    owner.onFrame(`$optimized`, frameNanos / 1L)
                }
                return Unit
            }
            1 -> {
                val value = (value as Number).toFloat()
                // Exact float comparison: a value equal to `$optimized` is dropped, and anything
                // else reaches the consumer.
                if (value != `$optimized`) {
                    val consumer = `$target` as (Any?) -> Any?
                    consumer(value)
                }
                return Unit
            }
            2 -> {
                val packedSize = (value as PackedSize).packed
                val scaledWidth = PackedSize.width(packedSize) * `$optimized`
                val scaledHeight = PackedSize.height(packedSize) * `$optimized`
                val target = `$target` as MutableValue
                // The state is written only when width or height differs. Example: 100 by 50 with
                // factor 2 stores 200 by 100 once and skips later equal results.
                if (PackedSize.width((target.value as PackedSize).packed) != scaledWidth ||
                    PackedSize.height((target.value as PackedSize).packed) != scaledHeight
                ) {
                    val packed = SizeMath.pack(scaledWidth, scaledHeight)
                    target.value = PackedSize(packed)
                }
            }
            3 -> {
                val scope = value as DrawingScope
                scope.drawContent()
                if (!Dimensions.same(`$optimized`, 0.0f)) {
                    // Example: density 3 and p 1 give a 3-pixel stroke centred at height minus
                    // 1.5, so the whole line stays inside the bottom edge; p 0 draws no line.
                    val strokeWidth = scope.density * `$optimized`
                    val lineY = PackedSize.height(scope.size()) - strokeWidth / 2
                    LineDrawing.draw(
                        scope,
                        (`$target` as LineStyle).color,
                        ComposeSupport.offset(0.0f, lineY),
                        ComposeSupport.offset(PackedSize.width(scope.size()), lineY),
                        strokeWidth,
                        0.0f,
                        496
                    )
                }
            }
            else -> {
                val layer = value as LayerProperties
                // A NaN parameter or a NaN layer width leaves the layer unchanged.
                if (!`$optimized`.isNaN() && !PackedSize.width(layer.size).isNaN()) {
                    val effect = `$target` as ValueSource
                    // Mode 1 reads the effect through ComposeSupport.currentEffect, while modes 2
                    // and 3 read effect.value directly.
                    if (ComposeSupport.currentEffect(effect).mode == 1) {
                        // Only positive p acts here. Example: p 0.5 gives scale 0.9, alpha 0.75
                        // and translationX of 0.4 times the width.
                        if (`$optimized` > 0.0f) {
                            val scale = 1.0f - `$optimized` / 5
                            layer.scaleX = scale
                            layer.scaleY = scale
                            layer.alpha = (2.0f - `$optimized`) / 2.0f
                            layer.translationX = PackedSize.width(layer.size) * `$optimized` * 0.8f
                        }
                    } else if ((effect.value as PageEffect).mode == 2) {
                        // Translation is the width times p times minus one times the absolute p.
                        // Example: width 100 and p 0.5 give -25.
                        val shift = PackedSize.width(layer.size) * `$optimized` * -1.0f
                        layer.translationX = Math.abs(`$optimized`) * shift
                    } else if ((effect.value as PageEffect).mode == 3 && `$optimized` != 0.0f) {
                        // Eased absolute p times 105 gives the rotation, positive for negative p,
                        // and min caps it at 90 from above only. The origin is built from 1 and
                        // 0.5 for positive p, or from 0 and 0.5 for negative p.
                        val negative = `$optimized` < 0.0f
                        layer.rotationY = Math.min(
                            Easings.DEFAULT.transform(Math.abs(`$optimized`)) * (if (negative) 105.0f else -105.0f),
                            90.0f
                        )
                        layer.transformOrigin =
                            androidx.compose.ui.graphics.a_2.h(if (!negative) 1.0f else 0.0f, 0.5f)
                    }
                }
            }
        }
        return Unit
    }
}
