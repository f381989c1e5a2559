/*
 * Reports the current columnState value with a string resource naming the setting: type 0 uses
 * column size, and any other type uses column count. columnState must be an IntStateImpl, or the
 * cast fails.
 */
package app.settings3

import jp.beltelor.android.img.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import state.IntState
import state.IntStateImpl

internal class ColumnValueAction(
    private val onValueSelected: Function2<Int, Int, Unit>,
    private val columnState: IntState,
    private val type: Int,
) : Function0<Unit> {
    override fun invoke() = when (type) {
        0 -> {
            onValueSelected(R.string.app_settings_column_size, (columnState as IntStateImpl).getInt())
        }
        else -> {
            onValueSelected(R.string.app_settings_column_count, (columnState as IntStateImpl).getInt())
        }
    }
}
