package com.solderel.calleyvoip.activities.call.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.contact.ContactDataInterface;
import com.solderel.calleyvoip.contact.ContactInfo;

import org.linphone.core.Address;
import org.linphone.core.Call;

/**
 * One call of the SIP core, with the contact that the calling lists store for its number and
 * the name its remote address gives. Its row can be expanded, and the call put on hold.
 */
public class CallViewModel implements ContactDataInterface {

    private final Call call;
    private final MutableLiveData<ContactInfo> contact = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    private final MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);

    public CallViewModel(Context context, Call call) {
        this.call = call;
        Address address = call.getRemoteAddress();
        displayName.setValue(ContactInfo.displayName(address));
        contact.setValue(ContactInfo.of(context, address));
    }

    public Call getCurrentCall() {
        return call;
    }

    @Override
    public MutableLiveData<ContactInfo> getContact() {
        return contact;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<Boolean> isExpanded() {
        return expanded;
    }

    public void toggleExpanded() {
        expanded.setValue(!Boolean.TRUE.equals(expanded.getValue()));
    }

    /** Puts the call on hold. */
    public void pause() {
        call.pause();
    }
}
