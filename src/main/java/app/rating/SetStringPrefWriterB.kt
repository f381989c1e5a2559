/*
 * Calls d on its a_2 argument with DOWNLOAD_DIRECTORY_URI and the captured text, then returns Unit
 * without ever suspending.
 */
package app.rating

import app.coroutine.internal.SuspendLambdaBase
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import t3.a_2

class SetStringPrefWriterB(
    val text: String,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<a_2, Continuation<Unit>?, Any?> {

    var value: Any? = null

    override fun create(paramObject: Any?, completion: Continuation<*>?): SetStringPrefWriterB {
        return SetStringPrefWriterB(text, completion).also { it.value = paramObject }
    }

    override operator fun invoke(
        paramObject: a_2, completion: Continuation<Unit>?
    ): Any? = create(paramObject, completion).invokeSuspend(Unit)

    /**
     * paramObject is unused here. Both the target and the text come from fields that create filled
     * in.
     */
    override fun invokeSuspend(paramObject: Any?): Any? {
        (value as a_2).d(DOWNLOAD_DIRECTORY_URI, text)
        return Unit
    }
}
