/*
 * Holds four untyped slots whose meaning depends on the constructor used, and each method casts
 * the slots back to the types that its matching constructor stored. In the executor form,
 * continueWith and continueWithTask chain work onto the task in secondary under the tertiary lock,
 * then store the follow-up as the new secondary. The coroutine form sends events into a channel
 * and launches a consumer when the first event is queued. generateQueryInfo builds a request from
 * the context, format, ad unit id and optional request held in the slots, then sends it through
 * the shared ads service binder and reports failures to the callback.
 */
package ads.options

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.RemoteException

import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.internal.client.zzay
import com.google.android.gms.ads.internal.client.zzdx
import com.google.android.gms.ads.internal.client.zzl
import com.google.android.gms.ads.internal.client.zzm
import com.google.android.gms.ads.internal.client.zzp
import com.google.android.gms.ads.query.QueryInfoGenerationCallback
import com.google.android.gms.internal.measurement.ob_2

import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.m_2

class QueryInfoGenerator {

    /**
     * Depending on the constructor this is a list, a lock object, an event store, an executor, a
     * coroutine scope, an error message or a context.
     */
    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    @JvmField
    val tertiary: Any?

    @JvmField
    var extra: Any? = null

    /**
     * Kind 4 builds an evaluation scope that registers require, internal.platform and
     * runtime.counter; kind 5 holds a lock object and a Handler on the main looper; any other kind
     * starts with an empty list and two empty maps.
     */
    constructor(kind: Int) {
        if (kind != 4) {
            if (kind != 5) {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
            } else {
                primary = Any()
                secondary = Handler(Looper.getMainLooper(), a7.w_2(this))
                tertiary = null
            }
        } else {
            val eventStore = i5.e_2(9)
            primary = eventStore
            val scope = i5.i_2(null, eventStore)
            tertiary = scope
            secondary = scope.i()
            val registry = j1.x_2(5)
            extra = registry
            scope.l("require", ob_2(registry))
            (extra as j1.x_2).a.put("internal.platform", com.google.android.gms.internal.measurement.o1_2.a)
            scope.l("runtime.counter", com.google.android.gms.internal.measurement.g_2(0.0))
        }
    }

    /**
     * generateQueryInfo expects a Context in primary, an AdFormat in secondary, an optional zzdx
     * in tertiary and an ad unit id string in extra.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, extra: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
    }

    /**
     * The error-record form stores the message, stack trace and parent, and puts the adapter class
     * name in extra.
     */
    constructor(adapterClass: String?, errorMsg: String?, stackTrace: Array<StackTraceElement>?, parent: QueryInfoGenerator?) {
        this.extra = adapterClass
        this.primary = errorMsg
        this.secondary = stackTrace
        this.tertiary = parent
    }

    /**
     * tertiary is a plain lock object for the continuation methods, and a task is given to the
     * executor during construction.
     */
    constructor(executor: Executor) {
        secondary = m_2.n0(null)
        tertiary = Any()
        extra = ThreadLocal<Any?>()
        primary = executor
        executor.execute(androidx.activity.j_2(this, 21))
    }

    constructor(scope: rd.w_2, callback: j1.o0_2, consumer: p3.s_2) {
        val mode = p3.r_2.E
        primary = scope
        secondary = consumer
        tertiary = m_2.c(Int.MAX_VALUE, null, 6)
        extra = AtomicInteger(0)
        // The handler built from the callback is attached only when the scope's coroutine context
        // returns a job for key d7.b_2.T.
        val job = scope.coroutineContext.J(d7.b_2.T) as rd.w0_2?
        if (job != null) {
            val handler = b.f_2(callback, this, mode, 14)
            (job as rd.f1_2).Q(handler)
        }
    }

    fun findFragment(who: String?): androidx.fragment.app.n_2? {
        for (state in (secondary as HashMap<*, androidx.fragment.app.y_2?>).values) {
            if (state != null) {
                throw NullPointerException()
            }
        }
        return null
    }

    /**
     * Returns a shared empty list when the source is empty; otherwise it copies the list while
     * holding the list's own monitor.
     */
    fun snapshot(): List<Any?> {
        val source = primary as ArrayList<Any?>
        return if (source.isEmpty()) Collections.emptyList()
        else synchronized(primary as ArrayList<Any?>) {
            ArrayList(primary as ArrayList<Any?>)
        }
    }

    /**
     * Offers the event to the channel in tertiary; a td.h_2 result rethrows its stored cause or a
     * closed-channel error, and a td.i_2 result throws IllegalStateException.
     */
    fun drainChannel(event: p3.p_2) {
        val result = (tertiary as td.g_2).o(event)
        if (result is td.h_2) {
            throw result.a ?: o7.b_2("Channel was closed normally")
        }
        if (result is td.i_2) {
            throw IllegalStateException("Check failed.")
        }
        // The first queued event starts the consumer.
        if ((extra as AtomicInteger).getAndIncrement() == 0) {
            xb.b_2.q0(primary as rd.w_2, null, 0, p3.m_2(this, null), 3)
        }
    }

    fun cancelAll() {
        synchronized(primary!!) {
            a1.q_2.C(tertiary)
        }
    }

    /**
     * Under the tertiary lock, attaches the continuation to the current task with d, then chains a
     * second step and stores that step as secondary so the next call queues after it; it returns
     * the first task, not the stored one.
     */
    fun continueWith(continuation: Callable<*>): o7.r_2 {
        synchronized(tertiary!!) {
            val task = (secondary as o7.i_2).d(primary as Executor, i5.c_2(this, continuation, 0))
            val result2 = task.d(primary as Executor, b9.d_2(this, 1))
            secondary = result2
            return task
        }
    }

    /**
     * Same as continueWith, except the continuation is attached with e instead of d.
     */
    fun continueWithTask(continuation: Callable<*>): o7.r_2 {
        synchronized(tertiary!!) {
            val task = (secondary as o7.i_2).e(primary as Executor, i5.c_2(this, continuation, 0))
            val result2 = task.d(primary as Executor, b9.d_2(this, 1))
            secondary = result2
            return task
        }
    }

    /**
     * Runs the statements in order and returns the last result, or n_2.f when there are none;
     * results of type q_2 or o are passed to the event store's m with the given scope.
     */
    fun evaluate(
        scope: i5.i_2,
        vararg statements: com.google.android.gms.internal.measurement.e4_2
    ): com.google.android.gms.internal.measurement.n_2 {
        var result = com.google.android.gms.internal.measurement.n_2.f
        for (statement in statements) {
            result = cc.c_2.p1(statement)
            cc.c_2.y1(tertiary as i5.i_2)
            if (result is com.google.android.gms.internal.measurement.q_2 ||
                result is com.google.android.gms.internal.measurement.o
            ) {
                result = (primary as i5.e_2).m(scope, result)
            }
        }
        return result
    }

    /**
     * The callback gets an error message when no ads service is available or when the binder call
     * throws RemoteException.
     */
    fun generateQueryInfo(callback: QueryInfoGenerationCallback) {
        val ctx = primary as Context
        val service = getAdsService(ctx)
        if (service == null) {
            callback.onFailure("Internal Error, query info generator is null.")
            return
        }
        val rq = tertiary as zzdx?
        val wrapped = f7.b_2(ctx)
        // With no stored request, it uses the default zzl from zzm().zza().
        val adInfo: zzl = if (rq == null) zzm().zza() else zzp.zza.zza(ctx, rq)
        val adUnitId = extra as String?
        val fmt = secondary as AdFormat
        val af = QueryInfoRequest(adUnitId, fmt.name, null, adInfo)
        try {
            val cb = QueryCallbackStub(callback)
            val binder = service as AdsServiceBinder
            val parcel = binder.obtainParcel()
            // The parcel holds the wrapped context, the request and the callback stub in that
            // order, and is sent with code 1.
            ParcelWriter.writeBinder(parcel, wrapped)
            ParcelWriter.writeParcelable(parcel, af)
            ParcelWriter.writeBinder(parcel, cb)
            binder.transact(parcel, 1)
        } catch (e: RemoteException) {
            callback.onFailure("Internal Error.")
        }
    }

    companion object {
        @JvmField
        var instance: AdsService? = null

        @JvmField
        var shared: QueryInfoGenerator? = null

        /**
         * Creates the service lazily under the class lock; a null result is not cached, so the
         * next call tries again.
         */
        @JvmStatic
        fun getAdsService(ctx: Context): AdsService? {
            synchronized(QueryInfoGenerator::class.java) {
                if (instance == null) {
                    instance = zzay.zza().zzr(ctx, ServiceCallbacks())
                }
                return instance
            }
        }
    }
}
