package app.image

import async.StateSupport

import functions.NoArgFunction

import kotlin.jvm.internal.Lambda

/**
 * One shared instance, but each call returns a new state starting at true.
 */
class TrueBooleanStateFactory : Lambda<Any?>(0), NoArgFunction {
    companion object {
        @JvmField
        val INSTANCE = TrueBooleanStateFactory()
    }

    override fun invoke(): Any? {
        return StateSupport.stateOf(true)
    }
}
