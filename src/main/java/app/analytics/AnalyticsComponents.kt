/*
 * Gathers shared values and helpers in the companion of a class that also gives fixed answers for
 * four interfaces. The companion holds seven prebuilt instances, two index markers and bias
 * constants that the settings layouts use as alignments, plus factories for insets objects.
 * currentHolder runs inside its own composer group: it reads the current View, takes that view's
 * InsetsHolder from the shared InsetsHolder.viewHolders map or makes a new one, and passes it to
 * o.a with a HolderEffect before the group closes.
 */
package app.analytics

import android.view.View
import androidx.compose.ui.platform.n0_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.InstanceFactory
import container.DependencyContainer
import effects.HolderEffect
import flags.AvailabilityCheck
import kotlin.jvm.internal.o
import layout.AndroidInsets
import layout.InsetsHolder
import layout.InsetsValues
import layout.ValueInsets
import lifecycle.Shutdownable
import lists.KeyIndexMap
import markers.IndexMarker
import runtime.ComposerApi
import runtime.SlotComposer
import ui.BiasAlignment2D
import ui.HorizontalBias
import ui.VerticalBias

/**
 * Every interface method returns a fixed answer: no key for any index, -1 for any key, always
 * available, and shutdown does nothing. Only create does real work, by delegating.
 */
class AnalyticsComponents : InstanceFactory, AvailabilityCheck, Shutdownable, KeyIndexMap {

    companion object {
        @JvmField
        val PRIMARY = AnalyticsComponents()

        @JvmField
        val SECONDARY = AnalyticsComponents()

        @JvmField
        val MARKER_ZERO = IndexMarker(0)

        @JvmField
        val MARKER_ONE = IndexMarker(1)

        /**
         * Biases run from -1 to 1, with 0 in the middle. The first value follows the
         * START/CENTER/END part of each name and the second follows the TOP/CENTER/BOTTOM part, so
         * CENTER_END is (1, 0).
         */
        @JvmField
        val TOP_START = BiasAlignment2D(-1.0f, -1.0f)

        @JvmField
        val TOP_CENTER = BiasAlignment2D(0.0f, -1.0f)

        @JvmField
        val CENTER_START = BiasAlignment2D(-1.0f, 0.0f)

        @JvmField
        val CENTER = BiasAlignment2D(0.0f, 0.0f)

        @JvmField
        val CENTER_END = BiasAlignment2D(1.0f, 0.0f)

        @JvmField
        val BOTTOM_START = BiasAlignment2D(-1.0f, 1.0f)

        @JvmField
        val BOTTOM_CENTER = BiasAlignment2D(0.0f, 1.0f)

        @JvmField
        val BOTTOM_END = BiasAlignment2D(1.0f, 1.0f)

        @JvmField
        val TOP = VerticalBias(-1.0f)

        @JvmField
        val CENTER_VERTICALLY = VerticalBias(0.0f)

        @JvmField
        val START = HorizontalBias(-1.0f)

        @JvmField
        val CENTER_HORIZONTALLY = HorizontalBias(0.0f)

        @JvmField
        val END = HorizontalBias(1.0f)

        @JvmField
        val TERTIARY = AnalyticsComponents()

        @JvmField
        val QUATERNARY = AnalyticsComponents()

        @JvmField
        val QUINARY = AnalyticsComponents()

        @JvmField
        val SENARY = AnalyticsComponents()

        @JvmField
        val SEPTENARY = AnalyticsComponents()

        /**
         * The AndroidInsets constructor takes name first and type second, the reverse of this
         * method's parameters.
         */
        @JvmStatic
        fun systemInsets(type: Int, name: String): AndroidInsets {
            // Touches the holder class so that it is initialised
            InsetsHolder.viewHolders
            return AndroidInsets(name, type)
        }

        /**
         * type is ignored here. Each call returns a new ValueInsets that starts at zero on every
         * side and carries only name.
         */
        @JvmStatic
        fun valueInsets(type: Int, name: String): ValueInsets {
            // Touches the holder class so that it is initialised
            InsetsHolder.viewHolders
            return ValueInsets(InsetsValues(0, 0, 0, 0), name)
        }

        @JvmStatic
        fun currentHolder(composerApi: ComposerApi): InsetsHolder {
            val composer = composerApi as SlotComposer
            composer.startGroup(-1366542614)
            val view = composer.consume(n0_2.f) as View
            val holders = InsetsHolder.viewHolders
            // One holder per view, shared between callers
            val holder = synchronized(holders) {
                var existing = holders.get(view)
                if (existing == null) {
                    existing = InsetsHolder(view)
                    holders.put(view, existing)
                }
                existing as InsetsHolder
            }
            o.a(holder, HolderEffect(holder, 6, view), composer)
            // This closes the group opened at the start of the method. The two calls must stay
            // paired or the composer's groups become unbalanced.
            composer.endGroup(false)
            return holder
        }
    }

    override fun getKey(index: Int): Any? = null

    override fun getIndex(key: Any): Int = -1

    override fun isAvailable(): Boolean = true

    override fun create(container: DependencyContainer): Any? =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    override fun shutdown() = Unit
}
