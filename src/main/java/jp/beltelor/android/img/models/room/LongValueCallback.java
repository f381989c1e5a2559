/*
 * Delivers one long result, such as a new task id.
 */
package jp.beltelor.android.img.models.room;

public interface LongValueCallback {
    public void onResult(long value);
}
