package com.solderel.calleyvoip.activities.main.dialer;

import androidx.lifecycle.MutableLiveData;

import org.linphone.core.Call;
import org.linphone.core.Core;

/**
 * What the numpad's keys do: each key is added to the number being typed and, while the SIP
 * core has a call, sent to that call as a DTMF tone.
 */
public class CallInfo {

    private final Core core;
    private final MutableLiveData<String> number;

    public CallInfo(Core core, MutableLiveData<String> number) {
        this.core = core;
        this.number = number;
    }

    public void pressKey(char key) {
        append(key);
        Call call = core.getCurrentCall();
        if (call != null) {
            call.sendDtmf(key);
        }
    }

    /** A long press enters the sign it stands for ('+' on the 0 key) with no tone. */
    public boolean longPressKey(char key) {
        append(key);
        return true;
    }

    private void append(char key) {
        String typed = number.getValue();
        number.setValue((typed == null ? "" : typed) + key);
    }
}
