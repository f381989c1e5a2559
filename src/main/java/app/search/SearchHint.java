/*
 * Immutable hint text paired with a long id; two hints are equal only when both id and text match.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHint {
    public final long id;
    public final String hint;

    public SearchHint(final String hint, final long id) {
        this.id = id;
        this.hint = hint;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchHint)) return false;
        final SearchHint that = (SearchHint) o;

        if (this.id != that.id) {
            return false;
        }

        if (!Intrinsics.areEqual(this.hint, that.hint)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The id is folded like Long.hashCode, XORing its high and low halves; id 0x100000001
        // folds to 0, so with hint "a" the result is 0*31+97 = 97.
        return this.hint.hashCode() + (((int) (this.id ^ (this.id >>> 0x20))) * 31);
    }

    @Override
    public final String toString() {
        return "SearchHint(id=" + this.id + ", hint=" + this.hint + ")";
    }
}
