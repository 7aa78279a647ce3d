package com.solderel.calleyvoip.activities.call.viewmodels;

import androidx.lifecycle.MutableLiveData;

/**
 * The call screen's controls: whether they are hidden (not at first).
 */
public class CallControlsViewModel {

    private final MutableLiveData<Boolean> controlsHidden = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getControlsHidden() {
        return controlsHidden;
    }
}
