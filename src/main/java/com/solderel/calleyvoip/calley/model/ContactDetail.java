/*
 * Holds one calling-list contact as plain text fields, set once through the constructor and read
 * back through getters, with no setters. ContactInfo.from reads the name, number, company and
 * status, and the incoming-call service's callerName reads the name. Values such as age, status
 * and isScheduled stay strings; nothing here parses or checks them.
 */
package com.solderel.calleyvoip.calley.model;

import java.util.ArrayList;

/**
 * One contact of a calling list as the server sends it, before it is stored in CallDialertable.
 */
public class ContactDetail {

    /**
     * Any field may be null: the constructor stores whatever it is given without checks, and the
     * getters return it unchanged.
     */
    private String address;
    private String age;
    private String company;
    private String email;
    private String feedbackId;
    private String feedbackDesc;
    private String feedbackHeading;
    private String phoneId;
    private String inputNotes;
    private String isScheduled;
    private String marital;
    private String name;
    private String notes;
    private String number;
    private String reason;
    private String status;
    private String title;
    private String zip;
    /**
     * The contact's extra numbers; CallDialerDatabase stores them separately (insertExtraNumbers).
     */
    private ArrayList<ContactEntry> entries;
    /**
     * More text fields, which come after the entries list in the constructor's parameter order.
     */
    private String academyProductPitched;
    private String campaignName;
    private String college;
    private String educationBackground;
    private String interestedJobIn;
    private String linkedInProfileLink;
    private String memberName;
    private String organisationName;
    private String timestamp;

    /**
     * Almost every parameter is a String taken by position, so swapping two arguments still
     * compiles and puts a value in the wrong field. Keep each argument in the order shown, which
     * matches the field order.
     */
    public ContactDetail(String address, String age, String company, String email, String feedbackId,
                         String feedbackDesc, String feedbackHeading, String phoneId, String inputNotes,
                         String isScheduled, String marital, String name, String notes, String number,
                         String reason, String status, String title, String zip,
                         ArrayList<ContactEntry> entries, String academyProductPitched,
                         String campaignName, String college, String educationBackground,
                         String interestedJobIn, String linkedInProfileLink, String memberName,
                         String organisationName, String timestamp) {

        this.address = address;
        this.age = age;
        this.company = company;
        this.email = email;
        this.feedbackId = feedbackId;
        this.feedbackDesc = feedbackDesc;
        this.feedbackHeading = feedbackHeading;
        this.phoneId = phoneId;
        this.inputNotes = inputNotes;
        this.isScheduled = isScheduled;
        this.marital = marital;
        this.name = name;
        this.notes = notes;
        this.number = number;
        this.reason = reason;
        this.status = status;
        this.title = title;
        this.zip = zip;
        // The list is kept as the same reference that was passed in, so later changes the caller
        // makes to that list show up here too.
        this.entries = entries;
        this.academyProductPitched = academyProductPitched;
        this.campaignName = campaignName;
        this.college = college;
        this.educationBackground = educationBackground;
        this.interestedJobIn = interestedJobIn;
        this.linkedInProfileLink = linkedInProfileLink;
        this.memberName = memberName;
        this.organisationName = organisationName;
        this.timestamp = timestamp;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    public String getFeedbackHeading() {
        return feedbackHeading;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getInputNotes() {
        return inputNotes;
    }

    public String getIsScheduled() {
        return isScheduled;
    }

    public String getMarital() {
        return marital;
    }

    /**
     * The incoming-call service names a caller from this. A null name is returned as is, because
     * "Unknown" replaces only a missing contact.
     */
    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getNumber() {
        return number;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Compared as text: ContactInfo.hasStatus counts only the exact string "1" as called, so "01"
     * or " 1" count as not called.
     */
    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getZip() {
        return zip;
    }

    public String getAcademyProductPitched() {
        return academyProductPitched;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCollege() {
        return college;
    }

    public String getEducationBackground() {
        return educationBackground;
    }

    public String getInterestedJobIn() {
        return interestedJobIn;
    }

    public String getLinkedInProfileLink() {
        return linkedInProfileLink;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    /**
     * Kept as the raw text received; nothing here parses or orders it.
     */
    public String getTimestamp() {
        return timestamp;
    }
}
