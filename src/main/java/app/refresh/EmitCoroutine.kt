/*
 * Each invocation wraps the stored Long in z0.c_2 and hands it to emitter.
 */
package app.refresh

import rd.w_2

class EmitCoroutine(
    private val value: Long,
    private val emitter: suspend (z0.c_2) -> Unit
) {

    suspend operator fun invoke(scope: w_2) {
        emitter(z0.c_2(value))
    }
}
