package app.image

import async.StateSupport

import functions.NoArgFunction

import kotlin.jvm.internal.Lambda

/**
 * One shared instance, but each call returns a new state holding "".
 */
class EmptyStringStateFactory : Lambda<Any?>(0), NoArgFunction {
    companion object {
        @JvmField
        val INSTANCE = EmptyStringStateFactory()
    }

    override fun invoke(): Any? {
        return StateSupport.stateOf("")
    }
}
