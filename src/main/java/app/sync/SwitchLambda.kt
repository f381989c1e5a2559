/*
 * Each case casts captured and the argument to the types it expects, so pairing an index with the
 * wrong objects fails with ClassCastException. Cases that return Unit act only through side
 * effects; the others return a Boolean filter result, a navigation controller, a string or a
 * resolved font value. The helpers differsFromCurrent, onError and onFailure switch on caseIndex a
 * second time, so the case numbers used in invoke must match the numbers in those helpers.
 */
package app.sync

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.platform.f2_2
import androidx.compose.ui.platform.j1_2
import callbacks.DisposeAction
import collect.Collector
import entities.SafeFilterLevel
import errors.Failures
import fonts.FontRequest
import fonts.FontResolver
import fonts.ResolvedFont
import httpcache.HttpDiskCache
import imagecache.ImageDiskCache
import java.io.IOException
import java.util.concurrent.CancellationException
import jp.beltelor.android.img.feature.result.related.RelatedSearchExViewModel
import jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel
import jp.beltelor.android.img.feature.result.simple.SimpleSearchExViewModel
import layout.LineCollector
import layout.LineOwner
import nav.Destination
import nav.EntryState
import nav.Param
import search.SearchCondition
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import semantics.SemanticsValue
import signals.Signal
import store.Failure
import store.FileStore
import streams.StreamTask
import toggles.ToggleState
import units.Scale
import work.JobFuture

// One class for several small lambdas; caseIndex selects the body.
class SwitchLambda(val captured: Any?, val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                onFailure(p as Throwable?); return Unit
            }

            1 -> {
                val b = p as LineOwner
                // Only placed owners contribute. When the lines are dirty, the children are laid
                // out first. The lines are then read again, so the values added come after any
                // layout that just ran.
                if (b.isPlaced()) {
                    val nodes = b.lines()
                    if (nodes.dirty) {
                        b.layoutChildren()
                    }
                    val map = b.lines().values
                    val collector = this.captured as LineCollector
                    for (entry in map.entries) {
                        LineCollector.add(collector, entry.key, entry.value.toInt(), b.coordinator())
                    }
                    // Walks up the parent chain until it reaches the collector owner's
                    // coordinator, which is itself skipped. Each ancestor's lines are added at
                    // their position for that ancestor. The walk needs the owner to be an
                    // ancestor, because a null parent throws at !!.
                    var coordinator = b.coordinator().parent!!
                    while (coordinator != collector.owner.coordinator()) {
                        val current = coordinator
                        val map2 = collector.linesOf(coordinator)
                        for (condition in map2.keys) {
                            LineCollector.add(collector, condition, collector.positionOf(current, condition), current)
                        }
                        coordinator = coordinator.parent!!
                    }
                }
                return Unit
            }

            2 -> {
                val k = p as v0.k_2
                (this.captured as Collector).add(k)
                // Always true after adding.
                return true
            }

            3 -> {
                val scope = p as f2_2
                val delegate = captured as androidx.compose.ui.platform.i0_2
                if (scope.w()) {
                    val snapshotObserver = delegate.d.snapshotObserver
                    val action = androidx.compose.ui.platform.t_2(scope, 1, delegate)
                    snapshotObserver.observeReads(scope, delegate.J, action)
                }
                return Unit
            }

            // The argument is ignored and each call returns a new DisposeAction.
            4 -> {
                return DisposeAction(captured as j1_2, 9)
            }

            // The argument is ignored; every call offers one Unit to the signal.
            5 -> {
                (this.captured as Signal).offer(Unit)
                return Unit
            }

            6 -> {
                SemanticsSetters.set(p as SemanticsReceiver, (captured as SemanticsValue).value)
                return Unit
            }

            // Rebuilds the request with null as its first field and copies weight, style,
            // synthesis and extra, so that field has no effect on resolution. A result that is not
            // a ResolvedFont throws ClassCastException.
            7 -> {
                val request = p as FontRequest
                val resolver = captured as FontResolver
                val style = request.style
                val synthesis = request.synthesis
                val extra = request.extra
                val weight = request.weight
                return (resolver.resolve(FontRequest(null, weight, style, synthesis, extra)) as ResolvedFont).value
            }

            9 -> {
                (captured as androidx.compose.ui.node.a_2).Y(p as Scale)
                return Unit
            }

            10 -> {
                onFailure(p as Throwable?)
                return Unit
            }

            // True only when the name is absent from the required names, every param's names and
            // the destination's names. Example: names ["id"], one param with names ["q"], required
            // ["x"]: "q" gives false and "z" gives true.
            11 -> {
                val errors = p as String
                val destination = this.captured as Destination
                val list = destination.names
                val values = destination.params.value as Map<String, Param>
                val errorTypes = ArrayList<String>()
                for (matcher in values.values) {
                    errorTypes.addAll(matcher.names)
                }
                val errorsToAdd = errorTypes + list
                val currentErrors = (destination.requiredNames.value as List<String>) + errorsToAdd
                return !currentErrors.contains(errors)
            }

            // A null bundle returns the controller as built, with nothing restored.
            12 -> {
                val bundle = p as Bundle?
                val navVC = kotlin.jvm.internal.d0_2.k(this.captured as Context)
                if (bundle != null) {
                    // The class loader is set before any parcelable is read, so saved entries can
                    // be unmarshalled with the context's classes.
                    bundle.classLoader = navVC.context.classLoader
                    navVC.navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
                    navVC.backStack = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navVC.backStackStates
                    // Cleared before refilling, so states from before the restore do not survive
                    // next to the saved ones.
                    backStackStates.clear()
                    val intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val idList = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    var index = 0
                    // Destination ids and back-stack ids are paired by position and restored only
                    // when both arrays exist. An id list shorter than the int array throws
                    // IndexOutOfBoundsException.
                    if (intArray != null && idList != null) {
                        for (value in intArray) {
                            navVC.backStackIds.put(value, idList[index++])
                        }
                    }
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            // Each state's entries are stored under a key formed from its id. Ids
                            // with no saved array are skipped, and the deque keeps the saved
                            // order.
                            val parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (parcelableArray != null) {
                                val deque = ArrayDeque<EntryState>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    deque.addLast(parcelable as EntryState)
                                }
                                backStackStates.put(id, deque)
                            }
                        }
                    }
                    navVC.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return navVC
            }

            13 -> {
                onFailure(p as Throwable?)
                return Unit
            }

            14 -> {
                onError(p as IOException)
                return Unit
            }

            15 -> {
                val bool = p as Boolean
                val state = this.captured as ToggleState
                // ready becomes true only after update returns; if update throws, ready is left as
                // it was.
                state.update(bool)
                state.ready.value = java.lang.Boolean.TRUE
                return Unit
            }

            16 -> {
                // Cases 16 to 18 all go to differsFromCurrent, which picks the view model type by
                // index.
                return differsFromCurrent(p as SearchCondition)
            }

            17 -> {
                return differsFromCurrent(p as SearchCondition)
            }

            18 -> {
                return differsFromCurrent(p as SearchCondition)
            }

            19 -> {
                val index = (p as Number).toInt()
                val array = this.captured as Array<*>
                // only the index is checked; nothing is returned
                array[index]
                return null
            }

            20 -> {
                // The identity check prints the placeholder when the collection contains itself,
                // instead of calling its toString again. A null element prints "null".
                return if (p === this.captured) "(this Collection)" else p.toString()
            }

            21 -> {
                val entry = p as Map.Entry<*, *>
                val map = this.captured as AbstractMap<*, *>
                val key = entry.key
                // Same guard for map entries: a map holding itself as a key with value 1 gives
                // "(this Map)=1".
                val keyStr = if (key === map) "(this Map)" else key.toString()
                val value = entry.value
                val valStr = if (value === map) "(this Map)" else value.toString()
                return keyStr + "=" + valStr
            }

            22 -> {
                val groupValues = p as IntRange
                // IntRange bounds are inclusive: "hello" with 1..3 gives "ell".
                return (captured as CharSequence).substring(groupValues)
            }

            23 -> {
                onFailure(p as Throwable?)
                return Unit
            }

            else -> {
                onError(p as IOException)
                return Unit
            }
        }
    }

    /**
     * True when the condition is not equal to the view model's current value. Any index other than
     * 16 and 17 treats captured as SimpleSearchExViewModel.
     */
    fun differsFromCurrent(condition: SearchCondition): Boolean {
        when (this.caseIndex) {
            16 -> {
                val viewModel = this.captured as RelatedSearchExViewModel
                return condition != viewModel.condition.value
            }

            17 -> {
                val viewModel = this.captured as SimilarSearchViewModel
                // MODERATE always counts as unchanged for the similar-search model, whatever its
                // current condition.
                return if (condition.safeFilter == SafeFilterLevel.MODERATE) {
                    false
                } else {
                    condition != viewModel.condition.value
                }
            }

            else -> {
                val viewModel = this.captured as SimpleSearchExViewModel
                return condition != viewModel.condition.value
            }
        }
    }

    /**
     * Only a flag is set; the exception itself is not kept.
     */
    fun onError(error: IOException) {
        when (this.caseIndex) {
            14 -> {
                val cache = this.captured as ImageDiskCache
                cache.hasErrors = true
            }
            else -> {
                val cache = this.captured as HttpDiskCache
                cache.hasErrors = true
            }
        }
    }

    fun onFailure(error: Throwable?) {
        when (this.caseIndex) {
            0 -> {
                val scope = this.captured as SyncScope
                // Cancels any pending work with the error. The field is cleared even when nothing
                // was pending, so a later failure finds nothing to cancel.
                val deferred = scope.pending
                if (deferred != null) {
                    deferred.cancel(error)
                }
                scope.pending = null
            }
            10 -> {
                // A Failure is offered only for a non-null error. The file's path is removed from
                // the active set under the shared lock in both outcomes.
                if (error != null) {
                    (captured as FileStore).updates.offer(Failure(error))
                }
                val cache = FileStore.lock
                val store = captured as FileStore
                synchronized(cache) {
                    FileStore.activeFiles.remove(store.file().absolutePath)
                }
            }
            13 -> {
                val result = captured as JobFuture
                if (error == null) {
                    // A null error means normal completion, and the future must already be done,
                    // or require throws IllegalArgumentException.
                    require(result.future.isDone)
                } else if (error is CancellationException) {
                    result.future.cancel(true)
                } else {
                    // Unwraps one level of cause: an error whose cause is an IOException sets that
                    // IOException, and an error with no cause is set as it is.
                    result.future.setException(error.cause ?: error)
                }
            }
            23 -> {
                val observableSource = captured as StreamTask
                observableSource.cancel()
            }
            else -> {
                Failures.raise(captured)
                throw NullPointerException()
            }
        }
    }
}
