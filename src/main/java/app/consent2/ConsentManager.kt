/*
 * Reads vendor values from a JSON document held by consentInfo, and starts a consent step for an
 * activity. The constructor fetches consentInfo once. Both getters reparse consentInfo.b() on
 * every call. Any failure is reported through z8.c_2 and becomes a default value or sets
 * initFailed.
 */
package app.consent2

import aa.a_2
import aa.c_2
import aa.h_2
import aa.k_2
import android.app.Activity
import androidx.emoji2.text.z_2
import app.callbacks.ActionRunnable
import app.navigation2.NavigationLambdas
import kotlin.jvm.internal.m_2
import org.json.JSONObject
import p8.g_2

class ConsentManager {

    val consentInfo: c_2

    /**
     * Set only when initConsent throws, and never reset to false.
     */
    var initFailed = false

    init {
        val app = g_2.b()
        app.a()
        consentInfo = (app.d.a(k_2::class.java) as k_2).c()
    }

    fun getVendorBoolean(vendorKey: String, name: String): Boolean {
        return try {
            // Example: for {"v":{"on":true}}, with vendorKey v and name on, this returns true. A
            // missing key or bad JSON throws and yields false.
            JSONObject(consentInfo.b()).getJSONObject(vendorKey).getBoolean(name)
        } catch (e: Exception) {
            try { z8.c_2.a().b(e) } catch (ignored: Exception) {}
            false
        }
    }

    fun getVendorString(vendorKey: String, name: String): String {
        return try {
            JSONObject(consentInfo.b()).getJSONObject(vendorKey).getString(name)
        } catch (e: Exception) {
            try { z8.c_2.a().b(e) } catch (ignored: Exception) {}
            ""
        }
    }

    fun initConsent(activity: Activity) {
        try {
            val configSettings = h_2()
            NavigationLambdas.REMOTE_CONFIG_SETTINGS.invoke(configSettings)
            val remoteConfigSettings = z_2(configSettings)
            val applySettings = a_2(consentInfo, 0, remoteConfigSettings)
            m_2.N(consentInfo.b, applySettings)
            consentInfo.a().j(activity, ActionRunnable(this, 1))
        } catch (e: Exception) {
            initFailed = true
            try { z8.c_2.a().b(e) } catch (ignored: Exception) {}
        }
    }

}
