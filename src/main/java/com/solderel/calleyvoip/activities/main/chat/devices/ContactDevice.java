package com.solderel.calleyvoip.activities.main.chat.devices;

import org.linphone.core.Address;

/**
 * One device of a chat room's peer: the SIP address it is reached at.
 */
public class ContactDevice {

    private final Address address;

    public ContactDevice(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
