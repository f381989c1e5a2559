/*
 * A parcelable holding the server-side verification user id and custom data, written under field
 * ids 1 and 2; either value may be null.
 */
package ads.options

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions

import kotlin.jvm.internal.o

class ServerVerificationOptions(
    @JvmField val userId: String?,
    @JvmField val customData: String?
) : b7.a_2() {

    /**
     * Copies both values from the public options object.
     */
    constructor(options: ServerSideVerificationOptions) : this(options.userId, options.customData)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = o.e0(dest, 20293)
        o.b0(dest, 1, userId)
        o.b0(dest, 2, customData)
        o.j0(dest, start)
    }

    companion object {
        @JvmField
        val `CREATOR`: Parcelable.Creator<ServerVerificationOptions> = ParcelCreator(6)
    }
}
