/*
 * Sends an SDK version as a parcelable, writing the version string, major, minor, release flag and
 * debug flag under field ids 2 to 6.
 */
package ads.options

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.internal.o

class SdkVersion(
    @JvmField val major: Int,
    @JvmField val minor: Int,
    @JvmField val versionString: String?,
    @JvmField val isRelease: Boolean,
    @JvmField val isDebug: Boolean
) : b7.a_2() {

    /**
     * For example, major 21 and minor 0 give "afma-sdk-a-v21.0.0", with isRelease true and isDebug
     * false.
     */
    constructor(major: Int, minor: Int) :
        this(major, minor, "afma-sdk-a-v" + major + "." + minor + ".0", true, false)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = o.e0(dest, 20293)
        o.b0(dest, 2, versionString)
        o.Y(dest, 3, major)
        o.Y(dest, 4, minor)
        o.V(dest, 5, isRelease)
        o.V(dest, 6, isDebug)
        o.j0(dest, start)
    }

    companion object {
        @JvmField
        val `CREATOR`: Parcelable.Creator<SdkVersion> = ParcelCreator(8)
    }
}
