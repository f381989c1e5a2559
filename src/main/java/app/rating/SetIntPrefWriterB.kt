/*
 * Calls d on its a_2 argument with DOWNLOAD_DIRECTORY_TYPE and the captured intValue, then returns
 * Unit without suspending.
 */
package app.rating

import app.coroutine.internal.SuspendLambdaBase
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import t3.a_2

class SetIntPrefWriterB(
    val intValue: Int,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<a_2, Continuation<Unit>?, Any?> {
    var value: Any? = null

    override fun create(paramObject: Any?, completion: Continuation<*>?): SetIntPrefWriterB {
        return SetIntPrefWriterB(intValue, completion).also { it.value = paramObject }
    }

    override operator fun invoke(
        paramObject: a_2,
        completion: Continuation<Unit>?
    ): Any? = create(paramObject, completion).invokeSuspend(Unit)

    /**
     * value is set only by create; an instance built directly and run here has a null value, and
     * the cast throws.
     */
    override fun invokeSuspend(paramObject: Any?): Any? {
        (value as a_2).d(DOWNLOAD_DIRECTORY_TYPE, intValue)
        return Unit
    }
}
