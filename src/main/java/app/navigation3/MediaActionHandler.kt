/*
 * Dispatches on kind. Kind 0 reads the four arguments as strings, runs target as a callback and
 * navigates to the image screen through host. Any other kind reads them as a drag gesture on a
 * MotionState and decides whether the zoomed image should take the gesture. That decision is
 * cached in the state's consumeGesture. When it is true, applyGesture is launched with host used
 * as a CoroutineScope. The result is Unit for kind 0 and the Boolean decision otherwise.
 */
package app.navigation3

import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavHostController
import app.share.ImageShareUtils
import app.refresh.MotionState
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MediaActionHandler(
    private val target: Any,
    private val kind: Int,
    private val host: Any
) {
    operator fun invoke(
        imageMeta: Any?,
        loadImage: Any?,
        dragOffset: Any?,
        animationDuration: Any?
    ): Any = when (kind) {

        0 -> {
            val fileName = imageMeta as String
            val displayName = loadImage as String
            val contentType = dragOffset as String
            val dimensions = animationDuration as String
            (target as () -> Unit)()
            ImageShareUtils.navigateToImage(
                host as NavHostController,
                fileName,
                displayName,
                contentType,
                dimensions
            )
            Unit
        }

        else -> {
            val half = imageMeta as Offset
            val full = loadImage as Offset
            val consumed = (dragOffset as Number).toFloat()
            val time = (animationDuration as Number).toLong()
            val controller = target as MotionState
            val scrollableController = controller.consumeGesture
            // Once consumeGesture holds a value, it is returned as is and the drag is not
            // evaluated again.
            val allowHorizontalScroll = if (scrollableController != null) {
                scrollableController
            } else {
                // ピンチ操作がない場合のみ判定する
                val decided = if (consumed == 1f) {
                    if (controller.scale != 1f) {
                        // With full = (30, 5) the ratio is 6, which counts as horizontal; (5, 30)
                        // gives about 0.17, which counts as vertical; (10, 10) gives 1, which
                        // falls to the else branch. A zero y makes the float ratio infinite, so
                        // that drag counts as horizontal.
                        val ratio = full.x.absoluteValue / full.y.absoluteValue
                        when {

                            // 水平方向のドラッグ: 端に達していれば消費しない
                            ratio > 3f -> {
                                // A drag to the left while offsetX sits at its lower bound, or a
                                // drag to the right at its upper bound, gives false; any other
                                // horizontal drag gives true.
                                if (full.x < 0f && controller.offsetX.value == controller.offsetX.lowerBound) false
                                else !(full.x > 0f && controller.offsetX.value == controller.offsetX.upperBound)
                            }

                            // 垂直方向のドラッグ: 端に達していれば消費しない
                            ratio < 0.33 -> {
                                if (full.y < 0f && controller.offsetY.value == controller.offsetY.lowerBound) false
                                else !(full.y > 0f && controller.offsetY.value == controller.offsetY.upperBound)
                            }

                            // それ以外は消費する
                            else -> true
                        }
                    } else {
                        // 拡大していない場合は消費しない
                        false
                    }
                } else {
                    true
                }
                // 判定結果を保持する
                controller.consumeGesture = decided
                decided
            }

            // The gesture is applied only when the decision is true, and launch lets the Boolean
            // return without waiting for the gesture to finish.
            if (allowHorizontalScroll) {
                (host as CoroutineScope).launch {
                    controller.applyGesture(consumed, full, half, time)
                }
            }

            allowHorizontalScroll
        }
    }

}
