/*
 * Holds a hint list whose equality, hash and text all delegate to that list, so two states with
 * equal lists in the same order compare equal.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchHintState {
    public final List hints;

    public SearchHintState(final List list) {
        // A null list is rejected here, so hashCode and toString never see null.
        Intrinsics.checkNotNullParameter(list, "hints");
        this.hints = list;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;

        if (!(o instanceof SearchHintState)) return false;

        final SearchHintState that = (SearchHintState) o;

        if (!Intrinsics.areEqual(this.hints, that.hints)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.hints.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchHintState(hints=" + this.hints + ")";
    }
}
