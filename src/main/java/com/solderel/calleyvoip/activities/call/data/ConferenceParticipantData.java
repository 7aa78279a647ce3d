package com.solderel.calleyvoip.activities.call.data;

import com.solderel.calleyvoip.contact.ContactInfo;

import org.linphone.core.Address;

/**
 * One participant of a conference call, known by its SIP address.
 */
public class ConferenceParticipantData {

    private final Address address;

    public ConferenceParticipantData(Address address) {
        this.address = address;
    }

    /** The address's display name, else its user name. */
    public String getDisplayName() {
        return ContactInfo.displayName(address);
    }
}
