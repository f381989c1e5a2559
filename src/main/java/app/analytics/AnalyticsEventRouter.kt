/*
 * Forwards analytics events to the measurement service after filtering them, and keeps listener
 * adapters for the only two names it accepts, "fiam" and "clx". logEvent runs three EventFilter
 * checks in order and silently drops the event at the first one that fails. registerListener
 * stores at most one adapter per name in the concurrent map and hands back a ConnectorHandle for
 * it.
 */
package app.analytics

import android.os.Bundle
import androidx.emoji2.text.h_2
import com.google.android.gms.internal.measurement.e1_2
import connector.ClxListenerAdapter
import connector.ConnectorHandle
import connector.ConnectorListener
import connector.FiamListenerAdapter
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.m_2
import validation.EventFilter

class AnalyticsEventRouter(measurementService: h_2) : AnalyticsConnector {

    companion object {
        @Volatile
        @JvmField
        var instance: AnalyticsEventRouter? = null
    }

    @JvmField
    val measurementService: h_2 = measurementService

    @JvmField
    val listeners = ConcurrentHashMap<String, Any>()

    init {
        m_2.Y(measurementService)
    }

    override fun logEvent(name: String, params: Bundle, origin: String) {
        if (EventFilter.excluded.contains(name)) {
            return
        }
        if (!EventFilter.checkParams(origin, params)) {
            return
        }
        if (!EventFilter.checkEvent(name, params, origin)) {
            return
        }
        // The "_r" entry is written into the caller's own Bundle, so the caller still sees it
        // after logEvent returns.
        if ("clx" == name && "_ae" == origin) {
            params.putLong("_r", 1L)
        }
        val service = measurementService.E
        (service as e1_2).h(name, origin, params, true)
    }

    override fun registerListener(name: String, eventListener: ConnectorListener): ConnectorHandle? {
        if (EventFilter.excluded.contains(name)) return null
        // A listener that is already registered for this name is not replaced
        if (!(name.isEmpty() || !listeners.containsKey(name) || listeners[name] == null)) return null

        // Any name other than "fiam" or "clx", the empty name included, gets no adapter. In that
        // case the method returns null and leaves the map untouched.
        val listener: Any? = when {
            "fiam" == name -> FiamListenerAdapter(measurementService, eventListener)
            "clx" == name -> ClxListenerAdapter(measurementService, eventListener)
            else -> null
        }
        return if (listener != null) {
            listeners[name] = listener
            ConnectorHandle(this, name, 13)
        } else {
            null
        }
    }
}
