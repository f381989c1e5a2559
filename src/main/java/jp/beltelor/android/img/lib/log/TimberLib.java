/*
 * Exposes a static plant entry point taking a log tag.
 */
package jp.beltelor.android.img.lib.log;

public class TimberLib {
	public static void plant(String tag) {
	}
}
