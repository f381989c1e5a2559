/*
 * Wraps a callback: kinds 0 through 12 run it and return Unit, while other kinds return its result
 * as a nullable list, or an empty list on SSLPeerUnverifiedException.
 */
package app.navigation3

import javax.net.ssl.SSLPeerUnverifiedException

class DelegatingAction(
    private val kind: Int,
    private val action: () -> Any?
) {
    operator fun invoke(): Any? {
        if (kind in 0..12) {
            action()
            return Unit
        }
        // 証明書の検証に失敗した場合は空のリストを返す
        return try {
            action() as List<*>?
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any>()
        }
    }

    fun run() {
        action()
    }

}
