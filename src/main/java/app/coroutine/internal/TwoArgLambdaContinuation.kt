/*
 * Restricted-coroutine base for two-parameter suspend lambdas, with fixed arity two and the same
 * lambda-style string form when no completion is attached.
 */
package app.coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class TwoArgLambdaContinuation(completion: Continuation<Any?>?): RestrictedCoroutine(completion), FunctionBase<Any?> {
  override val arity: Int
    get() = 2

  override fun toString (): String =
    if (getCompletion() == null) Reflection.renderLambdaToString(this) else super.toString()
}
