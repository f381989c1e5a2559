/*
 * Calls d on its a_2 argument with SHARED_FILE_URI and the String captured at construction, then
 * returns Unit without suspending.
 */
package app.rating

import app.coroutine.internal.SuspendLambdaBase
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import t3.a_2

class SetStringPrefWriter(
    val text: String,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<a_2, Continuation<Unit>?, Any?> {

    var value: Any? = null

    override fun create(paramObject: Any?, completion: Continuation<*>?): SetStringPrefWriter {
        // The copy keeps text and stores the argument in value. Through invoke, value is always
        // the non-null a_2 that invokeSuspend casts.
        return SetStringPrefWriter(text, completion).also { it.value = paramObject }
    }

    override operator fun invoke(
        paramObject: a_2,
        completion: Continuation<Unit>?
    ): Any? = create(paramObject, completion).invokeSuspend(Unit)

    override fun invokeSuspend(paramObject: Any?): Any? {
        (value as a_2).d(SHARED_FILE_URI, text)
        return Unit
    }
}
