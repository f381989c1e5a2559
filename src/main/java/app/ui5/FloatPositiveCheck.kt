/*
 * Suspending predicate true only for levels above zero, so zero, negatives and NaN give false.
 */
package app.ui5

class FloatPositiveCheck : suspend (Float) -> Boolean {

    override suspend fun invoke(level: Float): Boolean {
        return level > 0f
    }
}
