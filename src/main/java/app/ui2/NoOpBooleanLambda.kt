/*
 * One shared callback that takes a Boolean and ignores it.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

object NoOpBooleanLambda : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
