package com.solderel.calleyvoip.activities.main.viewmodels;

import androidx.lifecycle.MutableLiveData;

/**
 * State that a screen's header shares with its parent: whether the back button is shown. The
 * parent screen sets it; the bindings only read it.
 */
public class ContactsListViewModel {

    private final MutableLiveData<Boolean> backButtonVisible = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> isBackButtonVisible() {
        return backButtonVisible;
    }
}
