/*
 * Holds one combination of image search filters as an immutable value: size, color, type, date
 * restriction, aspect ratio, file type, usage rights, region and safe-search level. One
 * constructor takes all nine values; the other takes all but region and substitutes defaults for
 * arguments whose bit is set in a mask. isDefault reports whether the filters, apart from the
 * safe-search level, are all at their unrestricted values. Equality and hashing compare every
 * field, including safeSearch.
 */
package app.state;

import app.search2.AspectRatio;
import app.search2.DateRestrict;
import app.search2.ImageColor;
import app.search2.ImageFileType;
import app.search2.ImageSize;
import app.search2.ImageType;
import app.search2.SafeSearchLevel;
import app.search2.SearchRegion;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings.UsageRights;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is checked for null in the constructor, so equals, hashCode and isDefault never meet
 * a null field.
 */
public final class SearchSettingsState {
    public final UsageRights usageRights;
    public final ImageType type;
    public final ImageSize size;
    public final ImageFileType fileType;
    public final SafeSearchLevel safeSearch;
    public final DateRestrict lastUpdate;
    public final ImageColor color;
    public final AspectRatio aspectRatio;
    public final SearchRegion region;

    /**
     * This constructor is the only one that accepts a region; the mask constructor delegates here
     * and supplies it.
     */
    public SearchSettingsState(
        ImageSize size,
        ImageColor color,
        ImageType type,
        DateRestrict lastUpdate,
        AspectRatio aspectRatio,
        ImageFileType fileType,
        UsageRights usageRights,
        SearchRegion region,
        SafeSearchLevel safeSearch
    ) {
        // Any null argument throws here, before any field is assigned, so a half-built state is
        // never left behind.
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(lastUpdate, "lastUpdate");
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(usageRights, "usageRights");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(safeSearch, "safeSearch");
        this.size = size;
        this.color = color;
        this.type = type;
        this.lastUpdate = lastUpdate;
        this.aspectRatio = aspectRatio;
        this.fileType = fileType;
        this.usageRights = usageRights;
        this.region = region;
        this.safeSearch = safeSearch;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SearchSettingsState(
        ImageSize size,
        ImageColor color,
        ImageType type,
        DateRestrict lastUpdate,
        AspectRatio aspectRatio,
        ImageFileType fileType,
        UsageRights usageRights,
        SafeSearchLevel safeSearch,
        int mask
    ) {
        // Bit 0x1 resets size, 0x2 color, 0x4 type, 0x8 lastUpdate, 0x10 aspectRatio and 0x20
        // fileType to ANY. Bit 0x40 gives UsageRights.NotFiltered and 0x100 SafeSearchLevel.STRICT.
        // No region is passed, so region is always SearchRegion.Any. For example, mask 0x41 resets
        // only size and usageRights.
        this((mask & 1) != 0 ? ImageSize.ANY : size,
                (mask & 2) != 0 ? ImageColor.ANY : color,
                (mask & 4) != 0 ? ImageType.ANY : type,
                (mask & 8) != 0 ? DateRestrict.ANY : lastUpdate,
                (mask & 0x10) != 0 ? AspectRatio.ANY : aspectRatio,
                (mask & 0x20) != 0 ? ImageFileType.ANY : fileType,
                (mask & 0x40) != 0 ? UsageRights.NotFiltered : usageRights,
                SearchRegion.Any,
                (mask & 0x100) != 0 ? SafeSearchLevel.STRICT : safeSearch);
    }

    /**
     * True only when the eight filters other than safeSearch hold their unrestricted values;
     * safeSearch is not tested, so a state that differs only in its safe-search level still
     * reports true.
     */
    public final boolean isDefault() {
        // Each field is compared by reference, and the chain stops at the first field that
        // differs.
        return this.size == ImageSize.ANY
                && this.color == ImageColor.ANY
                && this.type == ImageType.ANY
                && this.lastUpdate == DateRestrict.ANY
                && this.aspectRatio == AspectRatio.ANY
                && this.fileType == ImageFileType.ANY
                && this.usageRights == UsageRights.NotFiltered
                && this.region == SearchRegion.Any;
    }

    /**
     * Compares all nine fields by reference, including safeSearch, so two states can both be
     * default under isDefault yet still be unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchSettingsState)) return false;
        SearchSettingsState that = (SearchSettingsState) o;
        // Reference comparison means equal states must hold the same instances, not merely
        // equivalent ones.
        if (this.size != that.size) return false;
        if (this.color != that.color) return false;
        if (this.type != that.type) return false;
        if (this.lastUpdate != that.lastUpdate) return false;
        if (this.aspectRatio != that.aspectRatio) return false;
        if (this.fileType != that.fileType) return false;
        if (this.usageRights != that.usageRights) return false;
        if (this.region != that.region) return false;
        return this.safeSearch == that.safeSearch;
    }

    @Override
    public final int hashCode() {
        // Folds the nine field hashes in constructor order with multiplier 31, matching the fields
        // equals compares, so equal states always hash alike.
        int result = this.size.hashCode();
        result = result * 31 + this.color.hashCode();
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.lastUpdate.hashCode();
        result = result * 31 + this.aspectRatio.hashCode();
        result = result * 31 + this.fileType.hashCode();
        result = result * 31 + this.usageRights.hashCode();
        result = result * 31 + this.region.hashCode();
        return result * 31 + this.safeSearch.hashCode();
    }

    @Override
    public final String toString() {
        // Prints each filter as name=value in constructor order inside SearchSettingsState(...).
        return "SearchSettingsState(" +
                "size=" + this.size + ", " +
                "color=" + this.color + ", " +
                "type=" + this.type + ", " +
                "lastUpdate=" + this.lastUpdate + ", " +
                "aspectRatio=" + this.aspectRatio + ", " +
                "fileType=" + this.fileType + ", " +
                "usageRights=" + this.usageRights + ", " +
                "region=" + this.region + ", " +
                "safeSearch=" + this.safeSearch +
                ")";
    }
}
