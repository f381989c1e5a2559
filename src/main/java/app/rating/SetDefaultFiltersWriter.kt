/*
 * Calls d on its a_2 argument eight times, pairing each SearchKeys entry except safeSearchKey with
 * the code of that filter's ANY, NotFiltered or Any value, then returns Unit without suspending.
 * The calls run in a fixed order in one pass of invokeSuspend. If one of them throws, the keys
 * after it are not reached.
 */
package app.rating

import app.coroutine.internal.SuspendLambdaBase
import app.search2.AspectRatio
import app.search2.DateRestrict
import app.search2.ImageColor
import app.search2.ImageFileType
import app.search2.ImageSize
import app.search2.ImageType
import app.search2.SearchRegion
import app.search2.UsageRightsFilter
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import t3.a_2

class SetDefaultFiltersWriter(
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<a_2, Continuation<Unit>?, Any?> {

    var value: Any? = null

    /**
     * Unlike the other writers in this package, it captures no value, so instances created here
     * differ only in the argument stored in value.
     */
    override fun create(paramObject: Any?, completion: Continuation<*>?): SetDefaultFiltersWriter {
        return SetDefaultFiltersWriter(completion).also { it.value = paramObject }
    }

    override operator fun invoke(
        paramObject: a_2,
        completion: Continuation<Unit>?
    ): Any? = create(paramObject, completion).invokeSuspend(Unit)

    override fun invokeSuspend(paramObject: Any?): Any? {
        (value as a_2).d(SearchKeys.sizeKey, ImageSize.ANY.code)
        (value as a_2).d(SearchKeys.colorKey, ImageColor.ANY.code)
        (value as a_2).d(SearchKeys.typeKey, ImageType.ANY.code)
        (value as a_2).d(SearchKeys.periodKey, DateRestrict.ANY.code)
        (value as a_2).d(SearchKeys.aspectRatioKey, AspectRatio.ANY.code)
        (value as a_2).d(SearchKeys.fileTypeKey, ImageFileType.ANY.code)
        (value as a_2).d(SearchKeys.usageRightsKey, UsageRightsFilter.NotFiltered.code)
        (value as a_2).d(SearchKeys.regionKey, SearchRegion.Any.code)
        return Unit
    }

}
