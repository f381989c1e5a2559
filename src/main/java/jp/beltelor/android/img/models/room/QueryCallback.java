/*
 * Delivers the rows of a background query as a list.
 */
package jp.beltelor.android.img.models.room;

import java.util.List;

public interface QueryCallback<T> {
    public void onResult(List<T> result);
}
