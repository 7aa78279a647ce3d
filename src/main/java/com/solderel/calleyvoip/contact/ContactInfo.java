package com.solderel.calleyvoip.contact;

import android.content.Context;

import com.solderel.calleyvoip.calley.CallDialerDatabase;
import com.solderel.calleyvoip.calley.model.ContactDetail;

import org.linphone.core.Address;

import java.sql.SQLException;

/**
 * A contact of the calling lists (CallDialertable) as the SIP screens show it: name, number, a
 * line of details and its call status.
 */
public class ContactInfo {

    private final String name;
    private final String number;
    private final String details;
    private final String status;

    public ContactInfo(String name, String number, String details, String status) {
        this.name = name;
        this.number = number;
        this.details = details;
        this.status = status;
    }

    /** The contact stored for a number (CallDialerDatabase.getCallRecordByNumber), or null. */
    public static ContactInfo from(ContactDetail detail) {
        if (detail == null) {
            return null;
        }
        return new ContactInfo(detail.getName(), detail.getNumber(), detail.getCompany(), detail.getStatus());
    }

    /** The contact stored for the address's user name (its number), or null. */
    public static ContactInfo of(Context context, Address address) {
        try {
            return from(new CallDialerDatabase(context).getCallRecordByNumber(address.getUsername()));
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The address's display name, else its user name. */
    public static String displayName(Address address) {
        return address.getDisplayName() != null ? address.getDisplayName() : address.getUsername();
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getDetails() {
        return details;
    }

    /** True once the contact has been called (status "1", as CallDialerDatabase counts history calls). */
    public boolean hasStatus() {
        return "1".equals(status);
    }
}
