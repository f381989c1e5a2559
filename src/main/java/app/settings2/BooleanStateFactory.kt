/*
 * Each call creates a new Compose state holding false, typed only as Any.
 */
package app.settings2

import androidx.compose.runtime.mutableStateOf

object BooleanStateFactory: ()-> Any {

    override fun invoke(): Any  = mutableStateOf(false)
}
