/*
 * Supplies a new Compose state holding an empty string on each call.
 */
package app.search3

internal object EmptyStringFactory : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return androidx.compose.runtime.mutableStateOf("")
    }
}
