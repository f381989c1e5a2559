/*
 * Combines a local and a remote session settings source into one sampling rate. The remote source
 * gets its own config fetcher, the settings coroutine context and a preferences DataStore bound to
 * the context. refresh updates the local source first and then the remote one, awaiting each in
 * turn.
 */
package app.session

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.remoteconfig.RemoteConfigSource
import app.telemetry.Telemetry
import kotlin.coroutines.CoroutineContext

class SessionConfig(
    context: Context,
    fetcherContext: CoroutineContext,
    settingsContext: CoroutineContext,
    remoteConfigSource: RemoteConfigSource,
    telemetry: Telemetry,
) {

    private val localSource = LocalSessionSource(context)
    private val remoteSource = RemoteSessionSource(
        coroutineContext = settingsContext,
        remoteConfigSource = remoteConfigSource,
        telemetry = telemetry,
        remoteConfigFetcher = RemoteConfigFetcher(telemetry, fetcherContext),
        settingsStore = context.sessionSettingsStore,
    )

    // The local value wins over the remote one; a value outside 0..1 is ignored.
    val samplingRate: Double
        get() = localSource.samplingRate
            ?.takeIf { it in 0.0..1.0 }
            ?: remoteSource.samplingRate?.takeIf { it in 0.0..1.0 }
            ?: 1.0

    suspend fun refresh() {
        localSource.updateSettings()
        remoteSource.updateSettings()
    }

    companion object {
        /**
         * Declared once in the companion so that every SessionConfig instance reads and writes the
         * same DataStore file.
         */
        private val Context.sessionSettingsStore by preferencesDataStore(name = "firebase_session_settings")
    }
}
