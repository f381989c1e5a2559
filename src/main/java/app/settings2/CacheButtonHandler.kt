/*
 * Dispatches a click to one of two cache jobs launched on the view model's scope; the variant
 * fixed at construction picks them, 0 clearing the cache and any other value reporting its size.
 */
package app.settings2

import android.content.Context
import androidx.lifecycle.viewModelScope
import jp.beltelor.android.img.feature.settings.SettingsPageViewModel
import kotlinx.coroutines.launch
import rd.f0_2

class CacheButtonHandler(
    private val model: SettingsPageViewModel,
    private val variant: Int
) : (Context) -> Unit {
    /**
     * Lets an instance stand in wherever a (Context) -> Unit callback is expected.
     */
    override fun invoke(context: Context) = handleClick(context)

    fun handleClick(context: Context) {
        when (variant) {
            0 -> model.viewModelScope.launch(f0_2.b) {
                ClearCacheCoroutine(model, context).invokeSuspend()
            }

            else -> model.viewModelScope.launch(f0_2.b) {
                CacheSizeCoroutine(model, context).invokeSuspend()
            }
        }
    }
}
