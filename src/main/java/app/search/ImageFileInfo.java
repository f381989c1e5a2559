/*
 * Value object describing an image file by name, type and dimensions; type and dimensions can be
 * reassigned, and equality and hashing use all three fields.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class ImageFileInfo {
    public final String fileName;
    public String type;

    public String dimensions;

    public ImageFileInfo(final String fileName) {
        this.fileName = fileName;
        this.type = "";
        this.dimensions = "";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageFileInfo)) return false;
        final ImageFileInfo other = ((ImageFileInfo) o);
        if (!Intrinsics.areEqual(this.fileName, other.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dimensions, other.dimensions)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with the multiplier 31 (also written 0x1F): for fileName "a"
        // (97), type "b" (98) and dimensions "c" (99), (97*31+98)*31+99 = 96354. Reassigning type
        // or dimensions changes this value.
        return this.dimensions.hashCode() + (this.fileName.hashCode() * 0x1F + this.type.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ImageFileInfo(fileName=").append(this.fileName).append(", type=").append(this.type)
                .append(", dimensions=").append(this.dimensions).append(")").toString();
    }
}
