/*
 * Holds native-ad request settings as flat fields that can be written to a Parcel and turned into
 * an SDK NativeAdOptions. toNativeAdOptions uses formatVersion to choose which fields to apply, so
 * each later version adds settings on top of the earlier ones. writeToParcel writes all ten fields
 * with fixed ids whatever the version. Fields are read-only after construction.
 */
package ads.options

import android.os.Parcel
import android.os.Parcelable
import parcelable.ParcelableBase
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.internal.client.zzfl
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Wrapper class for a Google Mobile Ads SDK [NativeAdOptions].
 */
class ParcelableNativeAdOptions(
            @JvmField val formatVersion : Int,
            @JvmField val returnUrlsForImageAssets : Boolean,
            @JvmField val extraFlags : Int,
            @JvmField val requestMultipleImages : Boolean,
            @JvmField val adChoicesPlacement : Int,
            @JvmField val videoOptions : zzfl?,  // Internal Google Mobile Ads class
            @JvmField val requestCustomMuteThisAd : Boolean,
            @JvmField val mediaAspectRatio : Int,
            @JvmField val customClickGestureDirection : Int,
            @JvmField val customClickGestureEnabled : Boolean
    ) : ParcelableBase() {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableNativeAdOptions> =
                androidx.activity.result.a_2(29) as Parcelable.Creator<ParcelableNativeAdOptions>

        /**
         * Convert an instance of this class, [ParcelableNativeAdOptions], into its
         * [NativeAdOptions] equivalent.
         */
        @JvmStatic
        fun toNativeAdOptions(nativeAdOptions : ParcelableNativeAdOptions?): NativeAdOptions {
            val builder = NativeAdOptions.Builder()
            // A null argument still yields a usable NativeAdOptions built only from the builder's
            // defaults.
            if (nativeAdOptions == null) {
                // Not enough information provided; return defaults
                return builder.build()
            }
            // Only versions 2 through 4 reach the version-gated setters. Any other value, such as
            // 1 or 5, skips them and keeps the builder defaults for AdChoices placement, video,
            // mute, aspect ratio and gesture settings.
            when (nativeAdOptions.formatVersion) {
                in 2..4 -> {
                    // The checks are nested by version, so version 4 gets every setting. For
                    // example, version 3 gets video options and AdChoices placement but keeps the
                    // default mute, aspect ratio and gesture settings.
                    if (nativeAdOptions.formatVersion == 4) {
                        // Parameters only set for format version 4
                        builder.setRequestCustomMuteThisAd(nativeAdOptions.requestCustomMuteThisAd)
                        builder.setMediaAspectRatio(nativeAdOptions.mediaAspectRatio)
                        builder.enableCustomClickGestureDirection(nativeAdOptions.customClickGestureDirection,
                                nativeAdOptions.customClickGestureEnabled)
                    }
                    if (nativeAdOptions.formatVersion >= 3) {
                        // Video options are set for format versions 3 and 4
                        val videoOptions = nativeAdOptions.videoOptions
                        // A null videoOptions leaves the builder's video setting at its default
                        // instead of wrapping null.
                        if (videoOptions != null) {
                            builder.setVideoOptions(VideoOptions(videoOptions))
                        }
                    }
                    builder.setAdChoicesPlacement(nativeAdOptions.adChoicesPlacement)
                }
            }
            // These two settings apply to every non-null input, whatever its formatVersion.
            builder.setReturnUrlsForImageAssets(nativeAdOptions.returnUrlsForImageAssets)
            builder.setRequestMultipleImages(nativeAdOptions.requestMultipleImages)
            return builder.build()
    }
}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value returned here is kept and passed to the final call after every field is
        // written, so the two calls must stay paired around the field writes.
        val headerStart = kotlin.jvm.internal.o.e0(parcel, 20293)
        // Each field is written with its own id, 1 to 10 in constructor order. Ids must stay
        // unique and stable so written data stays matched to its field.
        kotlin.jvm.internal.o.Y(parcel, 1, formatVersion)
        kotlin.jvm.internal.o.V(parcel, 2, returnUrlsForImageAssets)
        kotlin.jvm.internal.o.Y(parcel, 3, extraFlags)
        kotlin.jvm.internal.o.V(parcel, 4, requestMultipleImages)
        kotlin.jvm.internal.o.Y(parcel, 5, adChoicesPlacement)
        kotlin.jvm.internal.o.a0(parcel, 6, videoOptions, flags)
        kotlin.jvm.internal.o.V(parcel, 7, requestCustomMuteThisAd)
        kotlin.jvm.internal.o.Y(parcel, 8, mediaAspectRatio)
        kotlin.jvm.internal.o.Y(parcel, 9, customClickGestureDirection)
        kotlin.jvm.internal.o.V(parcel, 10, customClickGestureEnabled)
        kotlin.jvm.internal.o.j0(parcel, headerStart)
    }
}
