/*
 * Holds one AndroidBus, created when the class loads and returned by get to all callers.
 */
package jp.beltelor.android.img.common.otto;

public class EventBusHolder {

    private static AndroidBus sBus;

    static {
        sBus = new AndroidBus();
    }

    private EventBusHolder() {
        // do nothing.
    }

    public static AndroidBus get() {
        return sBus;
    }
}
