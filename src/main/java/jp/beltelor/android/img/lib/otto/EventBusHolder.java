/*
 * Creates a single AndroidBus when the class loads and returns that same instance from every get()
 * call.
 */
package jp.beltelor.android.img.lib.otto;

/**
 * アプリ全体で共有するEventBus
 */
public class EventBusHolder {
	private static AndroidBus sBus = new AndroidBus();

	private EventBusHolder() {
		// prevent instantiation
	}

	public static AndroidBus get() {
		return sBus;
	}
}
