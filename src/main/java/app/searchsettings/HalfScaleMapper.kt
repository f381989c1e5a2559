/*
 * Maps a float to half its value, for example 3f to 1.5f.
 */
package app.searchsettings

internal object HalfScaleMapper : Function1<Float, Float> {
    override fun invoke(value: Float): Float = value * 0.5f
}
