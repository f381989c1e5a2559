/*
 * Declares a serializable RandomSources subclass whose constructor ignores its int argument.
 */
package app.random;

import java.io.Serializable;

public final class SerializedRandomSource extends RandomSources implements Serializable {
    public SerializedRandomSource(int i) {
    }
}
