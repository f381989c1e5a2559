/*
 * Sends a View and a Map across a binder, reading both from the IBinder arguments through f7.b_2
 * at construction and writing them back wrapped under field ids 1 and 2.
 */
package ads.options

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import kotlin.jvm.internal.o

class ViewMapData(viewBinder: IBinder?, dataBinder: IBinder?) : b7.a_2() {

    /**
     * Either value is null when the read returns null, and a value of the wrong type throws
     * ClassCastException.
     */
    @JvmField val view: View? = f7.b_2.S(f7.b_2.R(viewBinder)) as View?
    @JvmField val map: Map<*, *>? = f7.b_2.S(f7.b_2.R(dataBinder)) as Map<*, *>?

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = o.e0(dest, 20293)
        o.X(dest, 1, f7.b_2(view))
        o.X(dest, 2, f7.b_2(map))
        o.j0(dest, start)
    }

    companion object {
        @JvmField
        val `CREATOR`: Parcelable.Creator<ViewMapData> = ParcelCreator(4)
    }
}
