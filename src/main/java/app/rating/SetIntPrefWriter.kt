/*
 * Calls d on its a_2 argument with DISPLAY_MODE and the Int captured at construction, then returns
 * Unit without suspending.
 */
package app.rating

import app.coroutine.internal.SuspendLambdaBase
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import t3.a_2

class SetIntPrefWriter(
    val intValue: Int,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<a_2, Continuation<Unit>?, Any?> {

    var value: Any? = null

    override fun create(
        paramObject: Any?, completion: Continuation<*>?
    ): SetIntPrefWriter {
        // The copy carries the same intValue, and value receives the argument. When entry is
        // through invoke, the cast in invokeSuspend always succeeds.
        return SetIntPrefWriter(intValue, completion).also { it.value = paramObject }
    }

    override operator fun invoke(
        paramObject: a_2, completion: Continuation<Unit>?
    ): Any? = create(paramObject, completion).invokeSuspend(Unit)

    override fun invokeSuspend(paramObject: Any?): Any? {
        (value as a_2).d(DISPLAY_MODE, intValue)
        return Unit
    }
}
