/*
 * Forwards a fixed set of screen arguments to o4_2.j whenever it is invoked with a composer, and
 * ignores the second argument.
 */
package app.result

import com.google.android.gms.internal.measurement.o4_2

import app.state.AppSettingsState
import app.state.SearchSettingsState

import jp.beltelor.android.img.feature.result.ResultViewModel

import kotlin.jvm.internal.n_2

class ResultScreenWrapper(
    val columns: Int,
    val title: String,
    val items: List<*>,
    val isLoading: Boolean,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val enabled: Boolean,
    val resultState: AppSettingsState,
    val searchSettings: SearchSettingsState,
    val onRetry: Function0<*>,
    val onDismiss: Function0<*>,
    val onSelect: Function1<*, *>,
    val onClose: Function0<*>,
    val onItemClick: Function2<*, *, *>,
    val onAction: Function2<*, *, *>,
    val onPageChange: Function2<*, *, *>,
    val onError: Function1<*, *>,
    val onLoad: Function1<*, *>,
    val onStateChange: Function1<*, *>,
    val viewModel: ResultViewModel,
    val modifierFlags: Int,
    val changedFlags: Int,
    val defaultFlags: Int
) : n_2<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as k0.i_2
        // modifierFlags is ORed with 1 before e7.a_2.b0, so 0 becomes 1 and 6 becomes 7.
        // changedFlags passes through b0 unchanged and defaultFlags is passed as is.
        o4_2.j(
            columns, title, items, isLoading, showHeader, showFooter, enabled, resultState, searchSettings, onRetry,
            onDismiss, onSelect, onClose, onItemClick, onAction, onPageChange, onError, onLoad, onStateChange, viewModel,
            composer, e7.a_2.b0(modifierFlags or 1), e7.a_2.b0(changedFlags), defaultFlags
        )
        return Unit
    }
}
