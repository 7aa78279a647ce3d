package com.solderel.calleyvoip.activities.call.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;

import java.util.ArrayList;

/**
 * The call screen's header: the SIP core's current call, whether it is on hold, and the calls
 * on hold. A secondary header (one shown over another screen) goes without avatar and controls.
 * Its mute button turns the core's microphone off or back on.
 */
public class CallHeaderViewModel {

    private final Context context;
    private final Core core;
    private final MutableLiveData<CallViewModel> currentCall = new MutableLiveData<>();
    private final MutableLiveData<Boolean> secondary = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pausedVisible = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<CallViewModel>> pausedCalls = new MutableLiveData<>();

    public CallHeaderViewModel(Context context, Core core, boolean secondary) {
        this.context = context;
        this.core = core;
        this.secondary.setValue(secondary);
        core.addListener(new CoreListenerStub() {
            @Override
            public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
                update();
            }
        });
        update();
    }

    public MutableLiveData<CallViewModel> getCurrentCall() {
        return currentCall;
    }

    public MutableLiveData<Boolean> isSecondary() {
        return secondary;
    }

    /** True while the current call is on hold. */
    public MutableLiveData<Boolean> getPausedVisible() {
        return pausedVisible;
    }

    public MutableLiveData<ArrayList<CallViewModel>> getPausedCalls() {
        return pausedCalls;
    }

    public void onMuteClicked() {
        core.setMicEnabled(!core.isMicEnabled());
    }

    private void update() {
        Call call = core.getCurrentCall();
        CallViewModel current = currentCall.getValue();
        if (call == null) {
            current = null;
        } else if (current == null || current.getCurrentCall() != call) {
            current = new CallViewModel(context, call);
        }
        currentCall.setValue(current);
        pausedVisible.setValue(call != null && call.getState() == Call.State.Paused);
        ArrayList<CallViewModel> paused = new ArrayList<>();
        for (Call each : core.getCalls()) {
            if (each.getState() == Call.State.Paused) {
                paused.add(each == call ? current : new CallViewModel(context, each));
            }
        }
        pausedCalls.setValue(paused);
    }
}
