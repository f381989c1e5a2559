package app.rating

import kotlin.jvm.internal.d0_2

// Preference keys for the image search filters.
object SearchKeys {
    /**
     * Changing one of these strings makes later writes land under a different key.
     */
    val sizeKey = d0_2.H("size")
    val colorKey = d0_2.H("color")
    val typeKey = d0_2.H("type")
    val periodKey = d0_2.H("period")
    val aspectRatioKey = d0_2.H("aspect_ratio")
    val fileTypeKey = d0_2.H("file_type")
    val usageRightsKey = d0_2.H("usage_rights")
    val regionKey = d0_2.H("region")
    val safeSearchKey = d0_2.H("safe_search")
}
