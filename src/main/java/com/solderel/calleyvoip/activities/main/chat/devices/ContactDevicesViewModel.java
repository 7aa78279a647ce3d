package com.solderel.calleyvoip.activities.main.chat.devices;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.contact.ContactDataInterface;
import com.solderel.calleyvoip.contact.ContactInfo;

import org.linphone.core.Address;
import org.linphone.core.ChatRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of a chat room's peer (with the contact the calling lists store for them), as one
 * group that expands to list them. A device is opened
 * by calling it on the SIP core. The stand-in's rooms are not encrypted: the group has no security
 * icon.
 */
public class ContactDevicesViewModel implements ContactDataInterface {

    private final ChatRoom chatRoom;
    private final MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);
    private final MutableLiveData<ArrayList<ContactDevice>> devices = new MutableLiveData<>();
    private final MutableLiveData<ContactInfo> contact = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();

    public ContactDevicesViewModel(Context context, ChatRoom chatRoom, List<Address> deviceAddresses) {
        this.chatRoom = chatRoom;
        Address peer = chatRoom.getPeerAddress();
        displayName.setValue(ContactInfo.displayName(peer));
        contact.setValue(ContactInfo.of(context, peer));
        ArrayList<ContactDevice> list = new ArrayList<>();
        for (Address address : deviceAddresses) {
            list.add(new ContactDevice(address));
        }
        devices.setValue(list);
    }

    public MutableLiveData<Boolean> isExpanded() {
        return expanded;
    }

    public MutableLiveData<ArrayList<ContactDevice>> getDevices() {
        return devices;
    }

    @Override
    public MutableLiveData<ContactInfo> getContact() {
        return contact;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public int getIconTint() {
        return 0;
    }

    public int getIconResource() {
        return 0;
    }

    /** The peer's SIP address. */
    public String getStatusText() {
        return chatRoom.getPeerAddress().asStringUriOnly();
    }

    /** Calls the one device. */
    public void openSingleDevice() {
        chatRoom.getCore().inviteAddress(devices.getValue().get(0).getAddress());
    }

    public void toggleExpanded() {
        expanded.setValue(!Boolean.TRUE.equals(expanded.getValue()));
    }
}
