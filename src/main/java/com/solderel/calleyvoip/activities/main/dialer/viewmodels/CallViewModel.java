package com.solderel.calleyvoip.activities.main.dialer.viewmodels;

import android.media.AudioManager;
import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.activities.main.dialer.CallInfo;

import org.linphone.core.Account;
import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.RegistrationState;

/**
 * The dialer: the number being typed (a phone number or a SIP address), what its buttons do with
 * it on the SIP core (call it, hang up, turn the camera preview on or off) and the state they
 * show: whether the default account is registered, whether there is a call and whether it is
 * incoming, whether calls send video, and whether the speaker is on.
 */
public class CallViewModel {

    private final Core core;
    private final AudioManager audioManager;
    private final MutableLiveData<String> number = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> deleteVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> callEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> callStateAvailable = new MutableLiveData<>();
    private final MutableLiveData<Boolean> incomingCall = new MutableLiveData<>();
    private final MutableLiveData<Boolean> videoEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> speakerOn = new MutableLiveData<>();
    private final CallInfo callInfo;
    private String lastNumber;
    private int cursor;

    public CallViewModel(Core core, AudioManager audioManager) {
        this.core = core;
        this.audioManager = audioManager;
        callInfo = new CallInfo(core, number);
        core.addListener(new CoreListenerStub() {
            @Override
            public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {
                update();
            }

            @Override
            public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
                update();
            }
        });
        update();
    }

    public MutableLiveData<String> getNumber() {
        return number;
    }

    /** True while something is typed. */
    public MutableLiveData<Boolean> isDeleteVisible() {
        return deleteVisible;
    }

    /** True while the default account is registered. */
    public MutableLiveData<Boolean> isCallEnabled() {
        return callEnabled;
    }

    /** True while the core has a call. */
    public MutableLiveData<Boolean> getCallStateAvailable() {
        return callStateAvailable;
    }

    public MutableLiveData<Boolean> getIncomingCall() {
        return incomingCall;
    }

    public MutableLiveData<Boolean> getIsVideoEnabled() {
        return videoEnabled;
    }

    public MutableLiveData<Boolean> getSpeakerOn() {
        return speakerOn;
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    /** Calls the number typed; once the call is placed the field is emptied for the next one. */
    public void onCallClick() {
        Address address = core.interpretUrl(number.getValue());
        if (address == null || core.inviteAddress(address) == null) {
            return;
        }
        lastNumber = number.getValue();
        number.setValue("");
    }

    /** Puts the last number called back in the field; false when none was called yet. */
    public boolean onCallLongClick() {
        if (lastNumber == null) {
            return false;
        }
        number.setValue(lastNumber);
        return true;
    }

    public void hangUp() {
        Call call = core.getCurrentCall();
        if (call != null) {
            call.terminate();
        }
    }

    /** Removes the last sign typed. */
    public void onEraseClick() {
        String typed = number.getValue();
        if (typed != null && !typed.isEmpty()) {
            number.setValue(typed.substring(0, typed.length() - 1));
        }
    }

    /** Clears the field. */
    public boolean onEraseLongClick() {
        number.setValue("");
        return true;
    }

    public void onPreviewButtonClicked() {
        core.setVideoPreviewEnabled(!core.isVideoPreviewEnabled());
    }

    /** Notes where the cursor goes once the text changes by after - count signs. */
    public void onBeforeTextChanged(EditText field, int count, int after) {
        cursor = field.getSelectionStart() + after - count;
    }

    /** Keeps the cursor where the user had it when keys or buttons change the text. */
    public void onAfterTextChanged(EditText field, Editable text) {
        deleteVisible.setValue(text.length() > 0);
        field.setSelection(Math.max(0, Math.min(cursor, text.length())));
    }

    private void update() {
        Account account = core.getDefaultAccount();
        callEnabled.setValue(account != null && account.getState() == RegistrationState.Ok);
        Call call = core.getCurrentCall();
        callStateAvailable.setValue(call != null);
        incomingCall.setValue(call != null && call.getState() == Call.State.IncomingReceived);
        videoEnabled.setValue(core.isVideoCaptureEnabled());
        speakerOn.setValue(audioManager.isSpeakerphoneOn());
    }
}
