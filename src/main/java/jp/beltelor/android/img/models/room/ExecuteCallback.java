/*
 * Signals that a background database operation has finished.
 */
package jp.beltelor.android.img.models.room;

public interface ExecuteCallback {
    public void onComplete();
}
