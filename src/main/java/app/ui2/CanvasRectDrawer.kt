/*
 * Builds a closed path through the corners of the drawing scope on each invoke. It fills the path
 * with fillColor, then rebuilds the same path and draws it with strokeColor and the j_2 style.
 */
package app.ui2

import c1.j_2
import kotlin.jvm.internal.Lambda

// Fills the canvas bounds with a rectangle path, then outlines the same bounds with a 2px stroke.
class CanvasRectDrawer(
    val fillColor: Long,
    val strokeColor: Long
) : Lambda<Unit>(1), (c1.f_2) -> Unit {
    override fun invoke(canvas: c1.f_2) {
        // The path starts at the origin and goes down the x = 0 side to z0.f_2.b of canvas.d(),
        // across to z0.f_2.d, up to y = 0, and back to the origin before b() is called.
        val rectanglePath = androidx.compose.ui.graphics.a_2.g()
        rectanglePath.d(0f, 0f)
        rectanglePath.c(0f, z0.f_2.b(canvas.d()))
        rectanglePath.c(z0.f_2.d(canvas.d()), z0.f_2.b(canvas.d()))
        rectanglePath.c(z0.f_2.d(canvas.d()), 0f)
        rectanglePath.c(0f, 0f)
        rectanglePath.b()
        c1.e_2.h(canvas, rectanglePath, fillColor, null, 60)

        val strokePath = androidx.compose.ui.graphics.a_2.g()
        strokePath.d(0f, 0f)
        strokePath.c(0f, z0.f_2.b(canvas.d()))
        strokePath.c(z0.f_2.d(canvas.d()), z0.f_2.b(canvas.d()))
        strokePath.c(z0.f_2.d(canvas.d()), 0f)
        strokePath.c(0f, 0f)
        strokePath.b()
        // Unlike the fill call, this call passes a j_2 built with 2.0f instead of null.
        c1.e_2.h(
            canvas,
            strokePath,
            strokeColor,
            j_2(2.0f, 0.0f, 0, 0, 30),
            52
        )
    }
}
