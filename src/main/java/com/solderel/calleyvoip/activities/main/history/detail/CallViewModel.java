package com.solderel.calleyvoip.activities.main.history.detail;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.contact.ContactDataInterface;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.utils.DateUtils;

import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.CallLog;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;

import java.util.ArrayList;

/**
 * One call of the SIP core's history, with the contact that the calling lists store for its
 * number. Its action calls the address back; its options delete this call, or every call with
 * the address, from the history.
 */
public class CallViewModel implements ContactDataInterface {

    private final Context context;
    private final Core core;
    private final CallLog callLog;
    private final MutableLiveData<ContactInfo> contact = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    private final MutableLiveData<Boolean> waitingState = new MutableLiveData<>(false);

    public CallViewModel(Context context, Core core, CallLog callLog) {
        this.context = context;
        this.core = core;
        this.callLog = callLog;
        Address address = callLog.getRemoteAddress();
        displayName.setValue(ContactInfo.displayName(address));
        contact.setValue(ContactInfo.of(context, address));
    }

    @Override
    public MutableLiveData<ContactInfo> getContact() {
        return contact;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    /** True while a call back is being set up. */
    public MutableLiveData<Boolean> getWaitingState() {
        return waitingState;
    }

    /** The calls of the history with this address, newest first. */
    public ArrayList<CallViewModel> getHistoryEntries() {
        ArrayList<CallViewModel> entries = new ArrayList<>();
        for (CallLog log : sameAddress()) {
            entries.add(log == callLog ? this : new CallViewModel(context, core, log));
        }
        return entries;
    }

    /** This call can be deleted while it is in the history. */
    public boolean isPrimaryOptionEnabled() {
        return sameAddress().contains(callLog);
    }

    /** The address's whole history can be deleted when it holds other calls too. */
    public boolean isSecondaryOptionEnabled() {
        return sameAddress().size() > 1;
    }

    /** When the call was made. */
    public String getSubtitle() {
        return DateUtils.Companion.formatTimestamp(callLog.getStartDate(), false, true, true, true);
    }

    /** Answered calls and the others differ in colour and icon. */
    public int getColour() {
        return callLog.getStatus() == CallLog.Status.Success ? R.color.done_color : R.color.red_color;
    }

    public int getIcon() {
        return callLog.getStatus() == CallLog.Status.Success ? android.R.drawable.sym_call_outgoing
                : android.R.drawable.sym_call_missed;
    }

    /** Calls the address back, waiting until the call is answered or ends. */
    public void onActionClicked() {
        Call call = core.inviteAddress(callLog.getRemoteAddress());
        if (call == null) {
            return;
        }
        waitingState.setValue(true);
        core.addListener(new CoreListenerStub() {
            @Override
            public void onCallStateChanged(Core core, Call changed, Call.State state, String message) {
                if (changed == call && state != Call.State.OutgoingInit && state != Call.State.OutgoingProgress
                        && state != Call.State.OutgoingRinging) {
                    waitingState.setValue(false);
                    core.removeListener(this);
                }
            }
        });
    }

    /** Deletes this call from the history, or with all, every call with this address. */
    public void onOptionClicked(boolean all) {
        ArrayList<CallLog> deleted = new ArrayList<>();
        deleted.add(callLog);
        for (CallLog log : all ? sameAddress() : deleted) {
            core.removeCallLog(log);
        }
    }

    private ArrayList<CallLog> sameAddress() {
        ArrayList<CallLog> logs = new ArrayList<>();
        String address = callLog.getRemoteAddress().asStringUriOnly();
        for (CallLog log : core.getCallLogs()) {
            if (log.getRemoteAddress().asStringUriOnly().equals(address)) {
                logs.add(log);
            }
        }
        return logs;
    }
}
