/*
 * Wraps a y0.k_2 session and, when run, calls its a function once.
 */
package app.feedback

internal class CloseSessionJob(private val session: y0.k_2) {
    suspend fun run() {
        session.a()
    }
}
