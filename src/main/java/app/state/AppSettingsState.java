/*
 * Holds the app's display, layout, download, cleanup and privacy preferences as one immutable
 * value of 25 public final fields. An instance is built either from a fixed set of defaults or
 * from every value given explicitly. Equality, hashing and the text form all cover every field in
 * the constructor's order, so two instances built from the same arguments compare equal, hash
 * alike and print alike.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are declared in a different order from the constructor parameters; equals, hashCode
 * and toString all follow the constructor order, not this one.
 */
public final class AppSettingsState {
    public final boolean analyticsEnabled;
    public final boolean autoFullscreen;
    public final int columnCount;
    public final int columnCountWide;
    public final int columnSize;
    public final boolean createSubDirectory;
    public final boolean dataSaver;
    public final int displayMode;
    public final boolean dynamicColor;
    public final boolean enableHideToolbar;
    public final boolean floatingButton;
    public final int floatingButtonDirection;
    public final boolean hideToolbar;
    public final boolean imageCapacity;
    public final boolean imageSize;
    public final boolean preventToast;
    public final int scrollDirection;
    public final int slideAnimation;
    public final int slideshowDuration;
    public final boolean showDownloadedMark;
    public final boolean clearCacheOnExit;
    public final boolean clearHistoryOnExit;
    public final int downloadDirectoryType;
    public final String downloadDirectoryUri;
    public final int theme;

    /**
     * Builds the default settings by passing a literal for every parameter of the full
     * constructor, in its parameter order.
     */
    public AppSettingsState() {
        // Read positionally, the values are theme 1, displayMode 0, dynamicColor, floatingButton
        // on, floatingButtonDirection 0, showDownloadedMark, enableHideToolbar, hideToolbar on,
        // autoFullscreen off, scrollDirection 0, slideAnimation 1, columnSize 120, columnCount 3,
        // columnCountWide 5, imageSize on, imageCapacity off, downloadDirectoryType 1, then the
        // URI, createSubDirectory and clearCacheOnExit on, clearHistoryOnExit off,
        // slideshowDuration 5, preventToast and dataSaver off, analyticsEnabled on. So the first 5
        // is columnCountWide and the second is slideshowDuration.
        this(1, 0, true, true, 0, true, true, true, false, 0, 1, 120, 3, 5, true, false, 1, "", true, true, false, 5, false, false, true);
    }

    /**
     * Every argument is positional and many neighbours share a type, such as the run of booleans
     * from showDownloadedMark to autoFullscreen, so two swapped values still compile; keep the
     * default constructor's literals aligned with this order when adding or moving a parameter.
     */
    public AppSettingsState(
            int theme,
            int displayMode,
            boolean dynamicColor,
            boolean floatingButton,
            int floatingButtonDirection,
            boolean showDownloadedMark,
            boolean enableHideToolbar,
            boolean hideToolbar,
            boolean autoFullscreen,
            int scrollDirection,
            int slideAnimation,
            int columnSize,
            int columnCount,
            int columnCountWide,
            boolean imageSize,
            boolean imageCapacity,
            int downloadDirectoryType,
            String downloadDirectoryUri,
            boolean createSubDirectory,
            boolean clearCacheOnExit,
            boolean clearHistoryOnExit,
            int slideshowDuration,
            boolean preventToast,
            boolean dataSaver,
            boolean analyticsEnabled
    ) {
        // The URI is the only reference-typed setting, so it is the only one checked; a null
        // throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(downloadDirectoryUri, "downloadDirectoryUri");
        this.theme = theme;
        this.displayMode = displayMode;
        this.dynamicColor = dynamicColor;
        this.floatingButton = floatingButton;
        this.floatingButtonDirection = floatingButtonDirection;
        this.showDownloadedMark = showDownloadedMark;
        this.enableHideToolbar = enableHideToolbar;
        this.hideToolbar = hideToolbar;
        this.autoFullscreen = autoFullscreen;
        this.scrollDirection = scrollDirection;
        this.slideAnimation = slideAnimation;
        this.columnSize = columnSize;
        this.columnCount = columnCount;
        this.columnCountWide = columnCountWide;
        this.imageSize = imageSize;
        this.imageCapacity = imageCapacity;
        this.downloadDirectoryType = downloadDirectoryType;
        this.downloadDirectoryUri = downloadDirectoryUri;
        this.createSubDirectory = createSubDirectory;
        this.clearCacheOnExit = clearCacheOnExit;
        this.clearHistoryOnExit = clearHistoryOnExit;
        this.slideshowDuration = slideshowDuration;
        this.preventToast = preventToast;
        this.dataSaver = dataSaver;
        this.analyticsEnabled = analyticsEnabled;
    }

    /**
     * Two states are equal only if all 25 fields match; the first differing field ends the
     * comparison with false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppSettingsState)) return false;
        AppSettingsState that = (AppSettingsState) o;
        if (this.theme != that.theme) return false;
        if (this.displayMode != that.displayMode) return false;
        if (this.dynamicColor != that.dynamicColor) return false;
        if (this.floatingButton != that.floatingButton) return false;
        if (this.floatingButtonDirection != that.floatingButtonDirection) return false;
        if (this.showDownloadedMark != that.showDownloadedMark) return false;
        if (this.enableHideToolbar != that.enableHideToolbar) return false;
        if (this.hideToolbar != that.hideToolbar) return false;
        if (this.autoFullscreen != that.autoFullscreen) return false;
        if (this.scrollDirection != that.scrollDirection) return false;
        if (this.slideAnimation != that.slideAnimation) return false;
        if (this.columnSize != that.columnSize) return false;
        if (this.columnCount != that.columnCount) return false;
        if (this.columnCountWide != that.columnCountWide) return false;
        if (this.imageSize != that.imageSize) return false;
        if (this.imageCapacity != that.imageCapacity) return false;
        if (this.downloadDirectoryType != that.downloadDirectoryType) return false;
        // The URI is compared by its equals, not by reference, so two distinct strings with the
        // same text count as equal.
        if (!Intrinsics.areEqual(this.downloadDirectoryUri, that.downloadDirectoryUri)) return false;
        if (this.createSubDirectory != that.createSubDirectory) return false;
        if (this.clearCacheOnExit != that.clearCacheOnExit) return false;
        if (this.clearHistoryOnExit != that.clearHistoryOnExit) return false;
        if (this.slideshowDuration != that.slideshowDuration) return false;
        if (this.preventToast != that.preventToast) return false;
        if (this.dataSaver != that.dataSaver) return false;
        return this.analyticsEnabled == that.analyticsEnabled;
    }

    /**
     * Folds the fields in constructor order with multiplier 31, booleans counting as 1 or 0, and
     * lets int overflow wrap. With the defaults, theme 1 and displayMode 0 give 31, then
     * dynamicColor true gives 31 * 31 + 1 = 962.
     */
    @Override
    public final int hashCode() {
        int result = this.theme;
        result = result * 31 + this.displayMode;
        result = result * 31 + (this.dynamicColor ? 1 : 0);
        result = result * 31 + (this.floatingButton ? 1 : 0);
        result = result * 31 + this.floatingButtonDirection;
        result = result * 31 + (this.showDownloadedMark ? 1 : 0);
        result = result * 31 + (this.enableHideToolbar ? 1 : 0);
        result = result * 31 + (this.hideToolbar ? 1 : 0);
        result = result * 31 + (this.autoFullscreen ? 1 : 0);
        result = result * 31 + this.scrollDirection;
        result = result * 31 + this.slideAnimation;
        result = result * 31 + this.columnSize;
        result = result * 31 + this.columnCount;
        result = result * 31 + this.columnCountWide;
        result = result * 31 + (this.imageSize ? 1 : 0);
        result = result * 31 + (this.imageCapacity ? 1 : 0);
        result = result * 31 + this.downloadDirectoryType;
        // The constructor has already rejected a null URI, so this call needs no null guard.
        result = result * 31 + this.downloadDirectoryUri.hashCode();
        result = result * 31 + (this.createSubDirectory ? 1 : 0);
        result = result * 31 + (this.clearCacheOnExit ? 1 : 0);
        result = result * 31 + (this.clearHistoryOnExit ? 1 : 0);
        result = result * 31 + this.slideshowDuration;
        result = result * 31 + (this.preventToast ? 1 : 0);
        result = result * 31 + (this.dataSaver ? 1 : 0);
        return result * 31 + (this.analyticsEnabled ? 1 : 0);
    }

    /**
     * Prints each field as name=value in constructor order inside AppSettingsState(...).
     */
    @Override
    public final String toString() {
        return "AppSettingsState(" +
                "theme=" + this.theme + ", " +
                "displayMode=" + this.displayMode + ", " +
                "dynamicColor=" + this.dynamicColor + ", " +
                "floatingButton=" + this.floatingButton + ", " +
                "floatingButtonDirection=" + this.floatingButtonDirection + ", " +
                "showDownloadedMark=" + this.showDownloadedMark + ", " +
                "enableHideToolbar=" + this.enableHideToolbar + ", " +
                "hideToolbar=" + this.hideToolbar + ", " +
                "autoFullscreen=" + this.autoFullscreen + ", " +
                "scrollDirection=" + this.scrollDirection + ", " +
                "slideAnimation=" + this.slideAnimation + ", " +
                "columnSize=" + this.columnSize + ", " +
                "columnCount=" + this.columnCount + ", " +
                "columnCountWide=" + this.columnCountWide + ", " +
                "imageSize=" + this.imageSize + ", " +
                "imageCapacity=" + this.imageCapacity + ", " +
                "downloadDirectoryType=" + this.downloadDirectoryType + ", " +
                "downloadDirectoryUri=" + this.downloadDirectoryUri + ", " +
                "createSubDirectory=" + this.createSubDirectory + ", " +
                "clearCacheOnExit=" + this.clearCacheOnExit + ", " +
                "clearHistoryOnExit=" + this.clearHistoryOnExit + ", " +
                "slideshowDuration=" + this.slideshowDuration + ", " +
                "preventToast=" + this.preventToast + ", " +
                "dataSaver=" + this.dataSaver + ", " +
                "analyticsEnabled=" + this.analyticsEnabled +
                ")";
    }
}
