/*
 * Implements a one-argument callback whose body is chosen by kind, with owner and payload holding
 * the values each case captured. invoke casts its argument to suit the kind and either acts
 * directly or hands off to startEffect (kinds 3 and 4) or onCompletion (kinds 0, 10 and 11). The
 * cases complete a future from a deferred result, register a result launcher or lifecycle observer
 * together with its disposal, fill a lazy grid, forward state or list picks to a callback, update
 * save-location settings, launch a coroutine for a pointer position, and notify while holding a
 * store lock. Kinds 1 and 2, and any other unmatched value, run the store-notification branch.
 */
package app.config

import activity.LauncherDisposal
import activity.ResultLauncher

import android.content.Context
import android.net.Uri

import androidx.navigation.compose.p_2

import builders.Builders

import completion.CompletionHandler

import composition.ComposableLambdas

import coroutines.DeferredValue
import coroutines.ResultCoroutineScope

import dispatchers.HandlerDispatcher

import effects.ObserverDisposal

import functions.Function1
import functions.Function2

import futures.Completer

import geometry.PackedPosition

import grid.LazyGridScope
import grid.LazyGridScopeImpl

import java.util.concurrent.CancellationException

import jp.beltelor.android.img.model.AppSettingsViewModel

import kotlin.jvm.internal.Lambda

import lambdas.ListLambda

import pickers.LauncherHolder

import pointer.PositionLambda

import runtime.DisposableEffectResult
import runtime.DisposableEffectScope
import runtime.MutableState
import runtime.Notifier

import state.GridState

import storage.Store

import units.UnitValue

/**
 * Several one-argument lambdas merged into one class; [kind] selects which body runs.
 */
class DispatchLambda(
    val owner: Any?,
    val kind: Int,
    val payload: Any?,
) : Lambda<Any?>(1), Function1 {
    /**
     * Every kind returns UnitValue.INSTANCE except 3 and 4, which return the effect result, and 7,
     * which returns whatever the owner callback returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            onCompletion(p1 as Throwable?)
            UnitValue.INSTANCE
        }

        // Kinds 3 and 4 share startEffect, which branches on kind again: 3 stores the launcher and
        // any other kind registers an observer.
        3 -> startEffect(p1 as DisposableEffectScope)

        4 -> startEffect(p1 as DisposableEffectScope)

        5 -> {
            val scope = p1 as LazyGridScope
            val state = owner as GridState
            val items = state.items
            val onItem = payload as Function2
            val size = items.size
            // The content-type lambda and the content lambda both capture the same items list, so
            // the count passed to the grid must stay equal to that list's size.
            val contentType = ListLambda(12, items)
            val content = ComposableLambdas.lambdaInstance(p_2(items, onItem, state, 2), true, 1229287273)
            (scope as LazyGridScopeImpl).items(size, null, null, contentType, content)
            UnitValue.INSTANCE
        }

        6 -> {
            (owner as Function1).invoke((payload as MutableState).value as String)
            UnitValue.INSTANCE
        }

        7 -> {
            // p1 is used as an index into the payload list, so p1 = 2 passes the third element,
            // and any index outside 0 until size throws.
            val intValue = (p1 as Number).toInt()
            (owner as Function1).invoke((payload as List<*>)[intValue])
        }

        8 -> {
            val intValue = (p1 as Number).toInt()
            // Only 1 and 2 are stored directly as the save location type, with the URI cleared.
            // Any other value, such as 0 or 3, starts the launcher and leaves the settings
            // untouched here.
            if (intValue != 1 && intValue != 2) {
                (payload as ResultLauncher).launch(Uri.EMPTY)
            } else {
                val model = owner as AppSettingsViewModel
                model.setSaveLocationType(intValue)
                model.setSaveLocationUri("")
            }
            UnitValue.INSTANCE
        }

        9 -> {
            val uri = p1 as Uri?
            if (uri != null) {
                val model = owner as AppSettingsViewModel
                model.setSaveLocationType(3)
                val uriString = uri.toString()
                model.setSaveLocationUri(uriString)
                // 3 = read and write access
                (payload as Context).contentResolver.takePersistableUriPermission(uri, 3)
            }
            UnitValue.INSTANCE
        }

        10 -> {
            onCompletion(p1 as Throwable?)
            UnitValue.INSTANCE
        }

        11 -> {
            onCompletion(p1 as Throwable?)
            UnitValue.INSTANCE
        }

        12 -> {
            // The packed value is unwrapped before launch so that the coroutine lambda captures
            // the primitive. The launch is not awaited, so this returns while that work may still
            // be running.
            val position = (p1 as PackedPosition).packedValue
            Builders.launch(owner as ResultCoroutineScope, null, 0, PositionLambda(position, null, payload as Function2), 3)
            UnitValue.INSTANCE
        }

        else -> {
            val store = owner as Store
            val notifier = payload as Notifier
            // The notification runs while this thread holds the store's monitor, so it cannot
            // interleave with other code that synchronizes on the same store.
            synchronized(store) {
                notifier.notifyChanged()
            }
            UnitValue.INSTANCE
        }
    }

    /**
     * Each branch pairs its setup step with a disposal object built from the same references, so
     * the caller gets back exactly what was registered.
     */
    fun startEffect(scope: DisposableEffectScope): DisposableEffectResult = when (kind) {
        3 -> {
            val holder = owner as LauncherHolder
            holder.launcher = payload as ResultLauncher
            LauncherDisposal(holder, 12)
        }

        else -> {
            // Calls a on the lifecycle with the observer before wrapping both objects in the
            // returned ObserverDisposal.
            val lifecycle = owner as androidx.lifecycle.q_2
            val observer = payload as androidx.lifecycle.u_2
            lifecycle.a(observer)
            ObserverDisposal(lifecycle, 10, observer)
        }
    }

    /**
     * For kind 0, a CancellationException cancels the Completer's future, any other error fails
     * it, and a null error sets it to the deferred's completed value. Kind 10 removes the payload
     * runnable from the handler, and every other kind passes payload to the owner's completion
     * handler.
     */
    fun onCompletion(e: Throwable?) {
        when (kind) {
            0 -> {
                if (e != null) {
                    if (e is CancellationException) {
                        val completer = owner as Completer
                        // attemptedSetting becomes true before the future is touched, even when
                        // the future is already null or the delegate refuses the outcome.
                        completer.attemptedSetting = true
                        val future = completer.future
                        // tag, future and cancellationFuture are cleared only when the delegate
                        // accepts the outcome. If it returns false because it already finished,
                        // the references stay.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = owner as Completer
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(e)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = owner as Completer
                    // getCompleted is read only on the null-error path, where the deferred has
                    // finished without an exception.
                    val value = (payload as DeferredValue).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }

            10 -> (owner as HandlerDispatcher).handler.removeCallbacks(payload as Runnable)

            else -> (owner as CompletionHandler).onComplete(payload)
        }
    }
}
