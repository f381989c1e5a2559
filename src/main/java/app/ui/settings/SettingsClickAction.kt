/*
 * Runs the given callback first and then navigates. kind 0 goes to "settings" with
 * RouteDefaults.SETTINGS_OPTIONS, and any other kind goes to "others" with
 * NavDefaults.OTHERS_OPTIONS.
 */
package app.ui.settings

import base.UnitValue
import functions.Callback0
import kotlin.jvm.internal.n_2
import navigation.HostNavigator
import navigation.NavDefaults
import navigation.Navigator
import routes.RouteDefaults

class SettingsClickAction(
    val callback: Callback0,
    val builder: HostNavigator,
    val kind: Int
) : n_2(0), Callback0 {

    /**
     * Both branches do the same thing, because applyAction makes the choice by kind again. The
     * result is always UnitValue.INSTANCE.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                applyAction()
                UnitValue.INSTANCE
            }
            else -> {
                applyAction()
                UnitValue.INSTANCE
            }
        }
    }

    fun applyAction() {
        val navigator: Navigator = builder
        val action = callback
        when (kind) {
            0 -> {
                action.invoke()
                navigator.navigate("settings", RouteDefaults.SETTINGS_OPTIONS)
            }
            else -> {
                action.invoke()
                navigator.navigate("others", NavDefaults.OTHERS_OPTIONS)
            }
        }
    }

}
