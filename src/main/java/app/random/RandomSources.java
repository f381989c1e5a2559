/*
 * Provides two shared random sources: a serialized instance built once, and INSTANCE, chosen once
 * when the class initialises from the platform API level.
 */
package app.random;

import platform.AndroidVersion;
import randomimpl.ModernRandomSource;

public abstract class RandomSources {
    public static final SerializedRandomSource SERIALIZED = new SerializedRandomSource(0);
    public static final RandomSource INSTANCE;

    static {
        Integer apiLevel = AndroidVersion.apiLevel;
        // an unknown level or 34 and above uses ModernRandomSource
        INSTANCE = (apiLevel == null || apiLevel.intValue() >= 34) ? new ModernRandomSource() : new StoredRandomSource();
    }
}
