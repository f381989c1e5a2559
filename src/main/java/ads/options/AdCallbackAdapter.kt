/*
 * Lets one object stand in for several Google Mobile Ads callback and value interfaces, with its
 * behavior chosen by the stored target and, for loadFlags, by kind. Each callback casts target to
 * a binder wrapper, fills a parcel, sends it with a fixed transaction code, and logs a
 * RemoteException instead of throwing it. The reward getters forward to a proxy and return 0 or
 * null when that call fails. loadFlags with kind 1 returns the stored flag JSON; any other kind
 * sets up the shared flag store once under its lock, and that setup creates a kind-1 adapter to
 * read the preferences.
 */
package ads.options

import android.content.Context
import android.content.pm.PackageManager
import android.os.IInterface
import android.os.RemoteException
import android.webkit.WebView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.h5.OnH5AdsEventListener
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.rewarded.RewardItem

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.o

import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance can serve only the methods whose cast matches its target; calling any other method
 * throws ClassCastException.
 */
class AdCallbackAdapter : SignalCallbacks, ClientCallback, OnH5AdsEventListener,
    InitializationStatus, InitializationCompleteCallback, RewardItem {

    /**
     * Chooses the loadFlags branch: 1 reads the stored flags and any other value runs the one-time
     * store setup; the no-argument constructor uses 5.
     */
    @JvmField
    val kind: Int

    /**
     * What the callbacks forward to; the type it must have depends on which interface method is
     * called.
     */
    @JvmField
    val target: Any?

    constructor() {
        kind = 5
        target = AtomicBoolean(false)
    }

    constructor(binder: IInterface?, kind: Int) {
        this.kind = kind
        target = binder
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Unchecked cast: target must already be the status map, and that same map object is returned.
     */
    override fun getAdapterStatusMap(): MutableMap<String, AdapterStatus> =
        target as MutableMap<String, AdapterStatus>

    /**
     * Returns 0 for a null target, and also returns 0 after logging a RemoteException from the
     * proxy.
     */
    override fun getAmount(): Int =
        (target as RewardItemProxy?)?.let {
            try {
                it.amount
            } catch (e: RemoteException) {
                Logger.error("Could not forward getAmount to RewardItem", e)
                0
            }
        } ?: 0

    /**
     * Unlike getAmount, this returns null both for a null target and after a remote failure.
     */
    override fun getType(): String? =
        (target as RewardItemProxy?)?.let {
            try {
                it.type
            } catch (e: RemoteException) {
                Logger.error("Could not forward getType to RewardItem", e)
                null
            }
        }

    /**
     * Writes the value returned by error.zza() as a parcelable and sends it with code 3; the
     * string failure uses code 2 and onSuccess uses code 1.
     */
    override fun onFailure(error: AdError) {
        try {
            val cb = target as CallbackBinder
            val pkg = error.zza()
            val p = cb.obtainParcel()
            ParcelWriter.writeParcelable(p, pkg)
            cb.transact(p, 3)
        } catch (e: RemoteException) {
            Logger.warn("", e)
        }
    }

    override fun onFailure(error: String) {
        try {
            val cb = target as CallbackBinder
            val p = cb.obtainParcel()
            p.writeString(error)
            cb.transact(p, 2)
        } catch (e: RemoteException) {
            Logger.warn("", e)
        }
    }

    /**
     * Runs the event string as JavaScript in the target WebView and passes no result callback.
     */
    override fun onH5AdsEvent(event: String) {
        val level = H5AdsSettings.level
        (target as WebView).evaluateJavascript(event, null)
    }

    /**
     * The description may be null; onInitializationSucceeded sends an empty parcel with code 2
     * instead of 3.
     */
    override fun onInitializationFailed(description: String?) {
        try {
            val cb = target as InitBinder
            val p = cb.obtainParcel()
            p.writeString(description)
            cb.transact(p, 3)
        } catch (e: RemoteException) {
            Logger.warn("", e)
        }
    }

    override fun onInitializationSucceeded() {
        try {
            val cb = target as InitBinder
            val p = cb.obtainParcel()
            cb.transact(p, 2)
        } catch (e: RemoteException) {
            Logger.warn("", e)
        }
    }

    override fun onSuccess(response: String) {
        try {
            val cb = target as CallbackBinder
            val p = cb.obtainParcel()
            p.writeString(response)
            cb.transact(p, 1)
        } catch (e: RemoteException) {
            Logger.warn("", e)
        }
    }

    /**
     * Kind 1 returns the stored flag string, or "{}" when no value is saved; every other kind
     * returns null after making sure the store has been set up.
     */
    override fun loadFlags(): Any? =
        when (kind) {
            1 -> (target as FlagStore).preferences.getString("flag_configuration", "{}")
            else -> {
                val flag = AdsFlags.first
                val flagStore = zzba.zzc()
                val ctx = target as Context
                // Double-checked: the read outside the lock skips locking once setup is done, and
                // the read inside the lock keeps a racing thread from running setup a second time.
                if (!flagStore.initialized) {
                    synchronized(flagStore.lock) {
                        if (!flagStore.initialized) {
                            if (!flagStore.initializing) {
                                flagStore.initializing = true
                            }
                            // Uses the given context only when it has no application context.
                            flagStore.appContext = if (ctx.applicationContext == null) ctx else ctx.applicationContext
                            // If the metadata lookup fails with a missing package or a null, the
                            // failure is swallowed and metadata keeps its previous value.
                            try {
                                val pm = e7.c_2.a(flagStore.appContext)
                                val appInfo = pm.b(flagStore.appContext.packageName, 128)
                                flagStore.metadata = appInfo.metaData
                            } catch (_: PackageManager.NameNotFoundException) {
                            } catch (_: NullPointerException) {
                            }
                            try {
                                val servicesFlag = y6.f_2.a
                                // Reads preferences from the Play services package context when
                                // that context can be created; otherwise it uses the application
                                // context, and then ctx itself.
                                val fvContext: Context? = try {
                                    ctx.createPackageContext("com.google.android.gms", 3)
                                } catch (_: PackageManager.NameNotFoundException) {
                                    null
                                }
                                val effective = fvContext ?: ctx.applicationContext
                                val prefContext = effective ?: ctx
                                zzba.zzb()
                                // The store keeps these preferences and is also registered on them
                                // as a change listener, so later edits reach it.
                                prefContext.getSharedPreferences("google_ads_flags", 0)
                                    .also { flagStore.preferences = it }
                                    ?.registerOnSharedPreferenceChangeListener(flagStore)
                                FlagListenerRegistry.listener.set(FlagStoreListener(flagStore))
                                if (flagStore.preferences != null) {
                                    try {
                                        // Reads the saved string through a kind-1 adapter passed
                                        // to o.g0; malformed JSON is ignored and flagsJson keeps
                                        // its old value.
                                        val stored = o.g0(AdCallbackAdapter(flagStore, 1)) as String?
                                        flagStore.flagsJson = JSONObject(stored)
                                    } catch (_: JSONException) {
                                    }
                                }
                                // initialized is set only when the block finishes without
                                // throwing, but the finally block always clears initializing and
                                // opens ready.
                                flagStore.initialized = true
                            } finally {
                                flagStore.initializing = false
                                flagStore.ready.open()
                            }
                        }
                    }
                }
                null
            }
        }

    companion object {
        @JvmField
        var instance: AdCallbackAdapter? = null
    }
}
