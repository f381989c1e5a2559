/*
 * Calls d on its a_2 argument with ENABLE_HIDE_TOOLBAR and the captured flag, then returns Unit
 * without suspending.
 */
package app.rating

import app.coroutine.internal.SuspendLambdaBase
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import t3.a_2

class SetBooleanPrefWriterC(
    val flag: Boolean,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion),
    Function2<a_2, Continuation<Unit>?, Any?> {

    var value: Any? = null

    override fun create(paramObject: Any?, completion: Continuation<*>?): SetBooleanPrefWriterC {
        return SetBooleanPrefWriterC(flag, completion).also { it.value = paramObject }
    }

    /**
     * Each call builds a new instance, so the instance invoke runs on keeps its own value
     * untouched and can be invoked again.
     */
    override operator fun invoke(
        paramObject: a_2,
        completion: Continuation<Unit>?
    ): Any? = create(paramObject, completion).invokeSuspend(Unit)

    override fun invokeSuspend(paramObject: Any?): Any? {
        (value as a_2).d(ENABLE_HIDE_TOOLBAR, flag)
        return Unit
    }
}
