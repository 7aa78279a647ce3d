package com.solderel.calleyvoip.activities.main.chat.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.R;

import org.linphone.core.ChatRoom;

import java.util.ArrayList;

/**
 * The ephemeral-message picker of a chat room: the lifetimes offered, the room's own marked as
 * selected. Picking one sets it on the SIP core's room (none turns ephemeral messages off).
 */
public class DialerPresenter {

    private static final int[] TEXT_IDS = {R.string.chat_room_ephemeral_disabled, R.string.chat_room_ephemeral_one_minute,
            R.string.chat_room_ephemeral_one_hour, R.string.chat_room_ephemeral_one_day,
            R.string.chat_room_ephemeral_three_days, R.string.chat_room_ephemeral_one_week};
    /** In seconds, in the order of TEXT_IDS. */
    private static final long[] DURATIONS = {0, 60, 3600, 86400, 259200, 604800};

    private final ChatRoom chatRoom;
    private final MutableLiveData<ArrayList<EphemeralDurationEntry>> durations = new MutableLiveData<>();

    public DialerPresenter(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
        updateDurations();
    }

    public MutableLiveData<ArrayList<EphemeralDurationEntry>> getDurations() {
        return durations;
    }

    void setDuration(long duration) {
        if (duration > 0) {
            chatRoom.setEphemeralLifetime(duration);
        }
        chatRoom.enableEphemeral(duration > 0);
        updateDurations();
    }

    private void updateDurations() {
        long current = chatRoom.ephemeralEnabled() ? chatRoom.getEphemeralLifetime() : 0;
        ArrayList<EphemeralDurationEntry> entries = new ArrayList<>();
        for (int i = 0; i < DURATIONS.length; i++) {
            entries.add(new EphemeralDurationEntry(this, TEXT_IDS[i], DURATIONS[i], DURATIONS[i] == current));
        }
        durations.setValue(entries);
    }
}
