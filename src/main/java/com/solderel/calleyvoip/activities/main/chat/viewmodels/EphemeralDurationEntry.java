package com.solderel.calleyvoip.activities.main.chat.viewmodels;

/**
 * One choice of the ephemeral-message picker: a lifetime, its label and whether the chat room
 * has it now.
 */
public class EphemeralDurationEntry {

    private final DialerPresenter presenter;
    private final int textId;
    private final long duration;
    private final boolean selected;

    EphemeralDurationEntry(DialerPresenter presenter, int textId, long duration, boolean selected) {
        this.presenter = presenter;
        this.textId = textId;
        this.duration = duration;
        this.selected = selected;
    }

    public int getTextId() {
        return textId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void onClicked() {
        presenter.setDuration(duration);
    }
}
