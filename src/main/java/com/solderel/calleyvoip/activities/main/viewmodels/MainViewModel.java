package com.solderel.calleyvoip.activities.main.viewmodels;

import androidx.lifecycle.MutableLiveData;

/**
 * The main screen's state: whether its side menu drawer is open.
 */
public class MainViewModel {

    private final MutableLiveData<Boolean> drawerOpen = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getDrawerOpen() {
        return drawerOpen;
    }
}
