/*
 * Supplies a Random by reading it from a q0_2 holder built with argument 2 and casting the stored
 * object.
 */
package app.random;

import androidx.compose.ui.platform.q0_2;
import checks.ResultRenderers;

import java.util.Random;

public final class StoredRandomSource extends RandomSource {
    public final q0_2 randomHolder = new q0_2(2);

    @Override
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        // The stored value goes through the null check before the cast.
        ResultRenderers.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
