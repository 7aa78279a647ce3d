package com.solderel.calleyvoip.activities.main.viewmodels;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * The selection of a list in editing mode: the screen turns editing on, and each row's checkbox
 * toggles its position in the selected ids.
 */
public class ChatViewModel {

    private final MutableLiveData<ArrayList<Integer>> selectedIds = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> editing = new MutableLiveData<>(false);

    public MutableLiveData<ArrayList<Integer>> getSelectedIds() {
        return selectedIds;
    }

    public MutableLiveData<Boolean> getEditing() {
        return editing;
    }

    /** Selects the row at position, or unselects it if it was selected. */
    public void toggleSelection(Integer position) {
        ArrayList<Integer> ids = new ArrayList<>(selectedIds.getValue());
        if (!ids.remove(position)) {
            ids.add(position);
        }
        selectedIds.setValue(ids);
    }
}
