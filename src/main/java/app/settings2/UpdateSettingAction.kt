/*
 * Turns a variant number, fixed at construction, into an (Int) -> Unit callback. On each call it
 * launches one of nine setting writers on the view model's scope and hands it the integer
 * received. Each call builds a new block, so rapid calls can leave several writers running at once
 * in launch order.
 */
package app.settings2

import androidx.lifecycle.viewModelScope
import app.state.SetSettingInt
import app.state.SetSettingIntB
import app.state.SetSettingIntC
import app.state.SetSettingIntD
import app.state.SetSettingIntE
import app.state.SetSettingIntF
import app.state.SetSettingIntG
import app.state.SetSettingIntH
import app.state.SetSettingIntI
import jp.beltelor.android.img.model.AppSettingsViewModel
import kotlinx.coroutines.launch

class UpdateSettingAction(
    private val model: AppSettingsViewModel,
    private val variant: Int
) : (Int) -> Unit {
    /**
     * alpha goes unchanged to whichever block is launched; no range check happens here.
     */
    override fun invoke(alpha: Int) = applySetting(alpha)

    fun applySetting(alpha: Int) {
        // The mapping is not alphabetical: variant 0 is SetSettingIntE, 5 is SetSettingInt, and
        // anything above 7 or below 0 falls to SetSettingIntI.
        when (variant) {
            0 -> model.viewModelScope.launch(
                block = SetSettingIntE(model, alpha)
            )

            1 -> model.viewModelScope.launch(
                block = SetSettingIntD(model, alpha)
            )

            2 -> model.viewModelScope.launch(
                block = SetSettingIntF(model, alpha)
            )

            3 -> model.viewModelScope.launch(
                block = SetSettingIntG(model, alpha)
            )

            4 -> model.viewModelScope.launch(
                block = SetSettingIntH(model, alpha)
            )

            5 -> model.viewModelScope.launch(
                block = SetSettingInt(model, alpha)
            )

            6 -> model.viewModelScope.launch(
                block = SetSettingIntB(model, alpha)
            )

            7 -> model.viewModelScope.launch(
                block = SetSettingIntC(model, alpha)
            )

            else -> model.viewModelScope.launch(
                block = SetSettingIntI(model, alpha)
            )
        }
    }
}
