/*
 * Handles a two-stage press: each stage runs a gate-wrapped block via xb.b_2.E and is rejected if
 * its b value advanced by more than scope.f().c(). A second press is awaited for scope.f().a();
 * onResult fires only if both stages pass, and onDone ends every path.
 */
package app.refresh

import app.sync.n0_2
import kotlin.jvm.internal.Ref
import s.z2_2

class RefreshCoroutine(
    private val onBegin: () -> Unit,
    private val onEmpty: () -> Unit,
    private val onResult: (z0.c_2) -> Unit,
    private val onDone: () -> Unit,
    private val policy: hd.g_2,
    private val force: Boolean
) {

    suspend fun run(scope: n0_2) {
        val initial: j1.v_2 = z2_2.c(scope)

        onBegin()

        val prevRef = Ref.ObjectRef<j1.v_2>().apply { element = initial }
        val completedRef = Ref.BooleanRef().apply { element = true }

        // completedRef and prevRef are shared with the block and start as success and initial.
        val block = q.a_2(DispatchGate(scope.f().d()), policy, completedRef, prevRef)

        xb.b_2.E(scope, block)

        // A press that lasted longer than the timeout does not count
        if (prevRef.element.b - initial.b > scope.f().c()) {
            completedRef.element = false
        }

        if (!completedRef.element) {
            onDone()
            return
        }

        val last = prevRef.element

        // Wait for a second press; null when none arrives in time
        val next: j1.v_2? = scope.i(scope.f().a(), Pending(last, null))

        if (next == null) {
            onEmpty()
            onDone()
            return
        }

        val doneRef = Ref.BooleanRef().apply { element = true }
        val curRef = Ref.ObjectRef<j1.v_2>().apply { element = next }

        val updateBlock = e0.u_2(DispatchGate(scope.f().d()), force, policy, doneRef, curRef, 3)

        xb.b_2.E(scope, updateBlock)

        // For example, with next.b at 100, a final b of 700 and c() of 500, the difference is 600,
        // which exceeds 500, so onResult is skipped.
        if (curRef.element.b - next.b > scope.f().c()) {
            doneRef.element = false
        }

        if (doneRef.element) {
            onResult(z0.c_2(curRef.element.c))
        }

        onDone()
    }
}
