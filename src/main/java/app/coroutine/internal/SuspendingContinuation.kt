/*
 * Continuation base that keeps a coroutine context, by default the completion's, and hands any
 * intercepted wrapper back to the context's interceptor when released.
 */
package app.coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class SuspendingContinuation(completion: Continuation<Any?>?, private val contextOrNull: CoroutineContext?) : BaseContinuation(completion) {
  constructor(completion: Continuation<Any?>?): this(completion, completion?.context)

  /**
   * Throws if no context was given, as when the completion was null.
   */
  override val context: CoroutineContext
    get() = contextOrNull!!

  @Transient
  private var intercepted: Continuation<Any?>? = null

  override fun releaseIntercepted() {
    val result = intercepted
    if (result != null && result !== this) {
      (context[ContinuationInterceptor] as ContinuationInterceptor).releaseInterceptedContinuation (result)
    }
    intercepted = CompletedContinuation
  }
}
