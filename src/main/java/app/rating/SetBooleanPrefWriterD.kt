/*
 * Calls d on its a_2 argument with FLOATING_BUTTON and the flag captured at construction, then
 * returns Unit without suspending.
 */
package app.rating

import app.coroutine.internal.SuspendLambdaBase
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import t3.a_2

class SetBooleanPrefWriterD(
    val flag: Boolean,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<a_2, Continuation<Unit>?, Any?> {

    var value: Any? = null

    /**
     * The copy keeps flag and takes the argument as value, which is the only field invokeSuspend
     * reads besides flag.
     */
    override fun create(paramObject: Any?, completion: Continuation<*>?): SetBooleanPrefWriterD {
        return SetBooleanPrefWriterD(flag, completion).also { it.value = paramObject }
    }

    override operator fun invoke(
        paramObject: a_2, completion: Continuation<Unit>?
    ): Any? = create(paramObject, completion).invokeSuspend(Unit)

    override fun invokeSuspend(paramObject: Any?): Any? {
        (value as a_2).d(FLOATING_BUTTON, flag)
        return Unit
    }
}
