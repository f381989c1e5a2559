/*
 * A three-part version that can be parcelled, compares by value and prints as dotted text, so 1, 2
 * and 3 become "1.2.3".
 */
package ads.options

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.ads.VersionInfo

import java.util.Arrays

import kotlin.jvm.internal.o

class VersionNumber(
    @JvmField val major: Int,
    @JvmField val minor: Int,
    @JvmField val micro: Int
) : b7.a_2() {

    /**
     * Equal only when major, minor and micro all match, which fits hashCode being built from the
     * same three values.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other is VersionNumber &&
            other.micro == micro &&
            other.minor == minor &&
            other.major == major

    override fun hashCode(): Int =
        Arrays.hashCode(intArrayOf(major, minor, micro))

    override fun toString(): String = "$major.$minor.$micro"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = o.e0(dest, 20293)
        o.Y(dest, 1, major)
        o.Y(dest, 2, minor)
        o.Y(dest, 3, micro)
        o.j0(dest, start)
    }

    companion object {
        @JvmField
        val `CREATOR`: Parcelable.Creator<VersionNumber> = ParcelCreator(3)

        /**
         * Copies the major, minor and micro parts from the public VersionInfo.
         */
        @JvmStatic
        fun fromVersionInfo(info: VersionInfo): VersionNumber =
            VersionNumber(info.getMajorVersion(), info.getMinorVersion(), info.getMicroVersion())
    }
}
