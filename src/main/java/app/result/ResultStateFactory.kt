package app.result

import androidx.compose.runtime.mutableIntStateOf

import kotlin.jvm.internal.Lambda

/**
 * Stateless factory, so a single shared INSTANCE is used.
 */
class ResultStateFactory : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Each call returns a new MutableIntState starting at 0.
        return mutableIntStateOf(0)
    }

    companion object {
        @JvmField
        val INSTANCE = ResultStateFactory()
    }
}
