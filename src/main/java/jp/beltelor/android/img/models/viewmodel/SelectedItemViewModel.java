package jp.beltelor.android.img.models.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Shared by the list and the detail screen through the activity: the position of the result the
 * detail pager shows, which the list scrolls back to when the detail view closes.
 */
public class SelectedItemViewModel extends ViewModel {
    /**
     * -1 until an item has been selected.
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
