/*
 * Settles the shared motion state into a valid resting pose with animation. The requested scale is
 * clamped to between 1 and maxScale, the owner computes the offset and bounds for that scale, and
 * each offset axis is clamped into those bounds. The x, y and scale animations run as parallel
 * coroutines in the given scope. Only the scale coroutine's Job is returned, so a caller can join
 * or cancel the scale animation but not the offset ones.
 */
package app.refresh

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchSettleJob(
    private val scale: Float,
    private val duration: Offset,
    private val animationSpec: AnimationSpec<Float>,
    private val owner: MotionState,
) {
    fun run(scope: CoroutineScope): Job {
        // Example: a scale of 0.5 becomes 1, and a scale above maxScale becomes maxScale.
        val targetScale = scale.coerceIn(
            minimumValue = 1f,
            maximumValue = owner.maxScale
        )

        val targetOffset = owner.calculateOffset(
            targetScale,
            duration,
            Offset.Zero
        )

        val resetBounds = owner.calculateOffsetBounds(targetScale)

        // Clamping here keeps the animation target inside the bounds that are applied again when
        // the animation finishes.
        val boundsX = targetOffset.x.coerceIn(
            minimumValue = resetBounds.left,
            maximumValue = resetBounds.right
        )
        scope.launch {
            AnimateBoundsXJob(
                owner = owner,
                scale = boundsX,
                animationSpec = animationSpec,
                bounds = resetBounds,
            ).run()
        }

        val boundsY = targetOffset.y.coerceIn(
            minimumValue = resetBounds.top,
            maximumValue = resetBounds.bottom
        )
        scope.launch {
            AnimateBoundsYJob(
                owner = owner,
                scale = boundsY,
                animationSpec = animationSpec,
                bounds = resetBounds,
            ).run()
        }

        return scope.launch {
            AnimateScaleToJob(
                owner = owner,
                scale = targetScale,
                animationSpec = animationSpec,
            ).run()
        }
    }
}
