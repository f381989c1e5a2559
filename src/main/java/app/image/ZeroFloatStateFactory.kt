package app.image

import functions.NoArgFunction

import kotlin.jvm.internal.Lambda

import runtime.FloatStateHolder

/**
 * One shared instance, but each call returns a new holder starting at 0f.
 */
class ZeroFloatStateFactory : Lambda<Any?>(0), NoArgFunction {
    companion object {
        @JvmField
        val INSTANCE = ZeroFloatStateFactory()
    }

    override fun invoke(): Any? {
        return FloatStateHolder(0f)
    }
}
