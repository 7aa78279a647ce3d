package com.solderel.calleyvoip.activities.call.viewmodels;

import android.media.AudioManager;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.activities.main.dialer.CallInfo;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;

/**
 * The call screen's status area: whether it is expanded, which of its buttons show, whether the
 * SIP core's current call can be put on hold, and the numpad whose keys go to that call as DTMF
 * tones.
 */
public class CallStatusViewModel {

    private final Core core;
    private final MutableLiveData<Boolean> speakerButtonVisible = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> holdEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> iconVisible = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> muteVisible = new MutableLiveData<>();
    private final CallInfo numpadViewModel;

    public CallStatusViewModel(Core core) {
        this.core = core;
        numpadViewModel = new CallInfo(core, new MutableLiveData<>(""));
        core.addListener(new CoreListenerStub() {
            @Override
            public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
                update();
            }
        });
        update();
    }

    public MutableLiveData<Boolean> getSpeakerButtonVisible() {
        return speakerButtonVisible;
    }

    public void setSpeakerButtonVisible(boolean visible) {
        speakerButtonVisible.setValue(visible);
    }

    /** The speaker button routes the call's sound to the loudspeaker, or back to the earpiece. */
    public void toggleSpeaker(AudioManager audioManager) {
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    public MutableLiveData<Boolean> getExpanded() {
        return expanded;
    }

    /** A call can be put on hold while it is running. */
    public MutableLiveData<Boolean> getHoldEnabled() {
        return holdEnabled;
    }

    public MutableLiveData<Boolean> getIconVisible() {
        return iconVisible;
    }

    /** The microphone matters while there is a call. */
    public MutableLiveData<Boolean> getMuteVisible() {
        return muteVisible;
    }

    public CallInfo getNumpadViewModel() {
        return numpadViewModel;
    }

    /** The icon folds the status area in, or out again. */
    public void onIconClicked() {
        expanded.setValue(!Boolean.TRUE.equals(expanded.getValue()));
    }

    private void update() {
        Call call = core.getCurrentCall();
        holdEnabled.setValue(call != null && call.getState() == Call.State.StreamsRunning);
        muteVisible.setValue(call != null);
    }
}
