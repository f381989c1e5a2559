/*
 * Base for suspend lambdas carrying an arity, built on SuspendingContinuation.
 */
package app.coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambdaBase (override val arity: Int, completion: Continuation<Any?>?): SuspendingContinuation(completion), FunctionBase<Any?> {
  /**
   * With no completion attached, print as a lambda signature instead of the continuation form.
   */
  override fun toString (): String =
    if (getCompletion() == null) Reflection.renderLambdaToString(this) else super.toString()
}
