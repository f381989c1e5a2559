/*
 * Immutable snapshot of screen UI state: five boolean flags, a bottom bar height and a shared file
 * URI string. It is compared, hashed and printed by value over all seven fields.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {
    public final boolean actionMode;
    public final boolean appBarVisible;
    public final int bottomBarHeight;
    public final boolean consentFormAvailable;
    public final boolean detailMenuVisible;
    public final boolean navigationGestureEnabled;
    public final String sharedFileUri;

    public UiState(boolean detailMenuVisible, boolean navigationGestureEnabled, boolean appBarVisible, int bottomBarHeight, boolean actionMode, boolean consentFormAvailable, String sharedFileUri) {
        // The URI must be non-null, because hashCode calls sharedFileUri.hashCode() without a
        // guard.
        Intrinsics.checkNotNullParameter(sharedFileUri, "sharedFileUri");
        this.detailMenuVisible = detailMenuVisible;
        this.navigationGestureEnabled = navigationGestureEnabled;
        this.appBarVisible = appBarVisible;
        this.bottomBarHeight = bottomBarHeight;
        this.actionMode = actionMode;
        this.consentFormAvailable = consentFormAvailable;
        this.sharedFileUri = sharedFileUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        if (this.detailMenuVisible != uiState.detailMenuVisible) {
            return false;
        }
        if (this.navigationGestureEnabled != uiState.navigationGestureEnabled) {
            return false;
        }
        if (this.appBarVisible != uiState.appBarVisible) {
            return false;
        }
        if (this.bottomBarHeight != uiState.bottomBarHeight) {
            return false;
        }
        if (this.actionMode != uiState.actionMode) {
            return false;
        }
        if (this.consentFormAvailable != uiState.consentFormAvailable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sharedFileUri, uiState.sharedFileUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // booleans hash as 1 or 0
        int result = (this.detailMenuVisible ? 1 : 0) * 31;
        // Each step adds the next field and multiplies by 31, so field order changes the hash.
        result = (result + (this.navigationGestureEnabled ? 1 : 0)) * 31;
        // The int bottomBarHeight is added as is, between the appBarVisible and actionMode steps.
        result = (((result + (this.appBarVisible ? 1 : 0)) * 31) + this.bottomBarHeight) * 31;
        result = (result + (this.actionMode ? 1 : 0)) * 31;
        result = (result + (this.consentFormAvailable ? 1 : 0)) * 31;
        // The URI's hash is added last with no final multiply. For example, with all flags true, a
        // height of 10 and URI "a", the steps give 31, 992, 954583, 29592104, 917355255, and then
        // 917355255 + 97 = 917355352.
        return this.sharedFileUri.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(detailMenuVisible=");
        sb.append(this.detailMenuVisible);
        sb.append(", navigationGestureEnabled=");
        sb.append(this.navigationGestureEnabled);
        sb.append(", appBarVisible=");
        sb.append(this.appBarVisible);
        sb.append(", bottomBarHeight=");
        sb.append(this.bottomBarHeight);
        sb.append(", actionMode=");
        sb.append(this.actionMode);
        sb.append(", consentFormAvailable=");
        sb.append(this.consentFormAvailable);
        sb.append(", sharedFileUri=");
        return sb.append(this.sharedFileUri).append(")").toString();
    }
}
