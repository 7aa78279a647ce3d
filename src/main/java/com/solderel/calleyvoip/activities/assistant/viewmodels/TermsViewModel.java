package com.solderel.calleyvoip.activities.assistant.viewmodels;

import androidx.lifecycle.MutableLiveData;

/**
 * The welcome step: which of its four actions the screen offers, and whether the user has
 * accepted the terms of use and the privacy policy (not yet, at first).
 */
public class TermsViewModel {

    private final boolean termsVisible;
    private final boolean privacyVisible;
    private final boolean cancelVisible;
    private final boolean dismissVisible;
    private final MutableLiveData<Boolean> accepted = new MutableLiveData<>(false);

    public TermsViewModel(boolean termsVisible, boolean privacyVisible, boolean cancelVisible, boolean dismissVisible) {
        this.termsVisible = termsVisible;
        this.privacyVisible = privacyVisible;
        this.cancelVisible = cancelVisible;
        this.dismissVisible = dismissVisible;
    }

    public boolean isTermsVisible() {
        return termsVisible;
    }

    public boolean isPrivacyVisible() {
        return privacyVisible;
    }

    public boolean isCancelVisible() {
        return cancelVisible;
    }

    public boolean isDismissVisible() {
        return dismissVisible;
    }

    public MutableLiveData<Boolean> getAccepted() {
        return accepted;
    }
}
