package com.solderel.calleyvoip.calley.model;

/**
 * One extra number of a contact (a row of the extranumber table). phoneId links it to its contact.
 */
public class ContactEntry {

    private String phoneId;
    private String extraValue;
    private String extraStatus;
    private String extraComment;

    public ContactEntry(String phoneId, String extraValue, String extraStatus, String extraComment) {

        this.phoneId = phoneId;
        this.extraValue = extraValue;
        this.extraStatus = extraStatus;
        this.extraComment = extraComment;
    }

    public String getPhoneId() {
        return phoneId;
    }

    /**
     * The extra phone number itself.
     */
    public String getExtraValue() {
        return extraValue;
    }
}
