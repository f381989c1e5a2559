/*
 * Runs as a resumable two-argument block: if check() returns true it first calls cc.c_2.R(g0_2.a,
 * this), then builds a u.o from timeoutMillis, passes it to fetcher.a and stores it in target.b.
 * a() makes a fresh instance bound to a completion, and invoke starts that instance at label 0.
 * label and pending keep progress across each suspension.
 */
package app.flow

class FetchWithDelay(
        val check: hd.a_2<Boolean>,
        val timeoutMillis: Long,
        val fetcher: u.m_2,
        val target: ResultModifiers,
        completion: zc.d_2<Any?>?,
) : bd.h_2(2, completion), hd.e_2<Any?, Any?, Any?> {
    var pending: u.o? = null
    var label: Int = 0

    override fun a(value: Any?, completion: zc.d_2<*>): zc.d_2<*> {
        return FetchWithDelay(check, timeoutMillis, fetcher, target, completion as zc.d_2<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (a(p1, p2 as zc.d_2<*>) as FetchWithDelay).j(vc.l_2.a)
    }

    // Resumable steps: optional delay, then hand a new u.o to the fetcher and store it in target.
    override fun j(result: Any?): Any? {
        val suspended = ad.a_2.COROUTINE_SUSPENDED
        if (label == 0) {
            kotlin.jvm.internal.m_2.R0(result)
            if (check()) {
                label = 1
                if (cc.c_2.R(g0_2.a, this) == suspended) return suspended
            }
        } else if (label == 1) {
            kotlin.jvm.internal.m_2.R0(result)
        } else if (label == 2) {
            // pending carries the object across fetcher's suspension, so the resumed path stores
            // the same instance that was handed to the fetcher.
            val resumed = pending
            kotlin.jvm.internal.m_2.R0(result)
            target.b = resumed
            return vc.l_2.a
        } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        val p = u.o(timeoutMillis)
        pending = p
        label = 2
        if (fetcher.a(p, this) == suspended) return suspended
        target.b = p
        return vc.l_2.a
    }
}
