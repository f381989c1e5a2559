/*
 * Draws one filter row: a small light-gray label about a fifth of the width wide, and a shrunken
 * switch. Flipping the switch calls the caller's onChange synchronously first, then launches a
 * FilterModeUpdate in a scope tied to this composable.
 */
package app.searchsettings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rating.SearchSettingsRepository
import app.state.SearchSettingsState
import jp.beltelor.android.img.model.SearchSettingsViewModel
import kotlinx.coroutines.launch

// 詳細設定パネルの各フィルタ UI を描画する。
@Composable
internal fun FilterPanelContent(
    enabled: Boolean,
    checked: Boolean,
    filterIndex: Int,
    settings: SearchSettingsState,
    onChange: () -> Unit,
    viewModel: SearchSettingsViewModel,
    repository: SearchSettingsRepository
) {
    // The scope survives recomposition and is cancelled when this composable leaves the
    // composition, which also cancels a pending mode update.
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("フレーム指定",
            modifier = Modifier.padding(2.dp).fillMaxWidth(0.2f),
            textAlign = TextAlign.Center,
            fontSize = 9.sp, lineHeight = 10.sp,
            color = Color.LightGray)
        // The new checked value passed to onCheckedChange is ignored, so the switch shows only the
        // caller's checked; onChange must lead to a new checked value for it to move.
        Switch(
            checked = checked,
            enabled = enabled,
            onCheckedChange = {
                onChange()
                // セーフサーチの厳格モードを切り替える。
                scope.launch {
                    // A new FilterModeUpdate is built on each toggle from the settings of the
                    // latest composition, and runs on the scope's own dispatcher, not on IO.
                    FilterModeUpdate(filterIndex, viewModel, settings, repository)()
                }
            },
            modifier = Modifier.padding(2.dp)
                .scale(0.8f).height(10.dp)
        )
    }
}
