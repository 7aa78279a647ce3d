/*
 * A plain holder of one call's data: the constructor takes all 27 values as strings in a fixed
 * order and each getter returns its field unchanged. Nothing is parsed or checked, so nulls and
 * empty strings are kept as given. Only rescheduleInfo has a setter, so it is the single field
 * that can change after construction.
 */
package com.solderel.calleyvoip.calley;

import java.io.Serializable;

/**
 * One call row: a contact from the calling list with the outcome recorded for it. Serializable so
 * a list of them can travel in an Intent extra.
 */
public class CallRecord implements Serializable {

    /**
     * With no explicit serialVersionUID, Java derives one from the class's members, so adding,
     * removing or renaming a field changes it and objects serialized with the old field set can no
     * longer be read.
     */
    private String numberId;
    private String phoneNumber;
    private String contactName;
    private String status;
    private String feedbackId;
    private String feedbackName;
    private String feedbackDescription;
    private String notes;
    private String inputNotes;
    private String rescheduleInfo;
    /**
     * Start, end and duration are kept as text with no parsing, so comparing or summing them needs
     * conversion by the caller.
     */
    private String startTime;
    private String endTime;
    private String duration;
    private String description;
    private String rescheduleTime;
    /**
     * The two flags are strings, not booleans, so callers compare their text.
     */
    private String isRescheduled;
    private String isDnd;
    private String email;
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
     * Every parameter is a String, so a swapped pair still compiles; callers must keep this exact
     * order.
     */
    public CallRecord(String numberId, String phoneNumber, String contactName, String status,
                      String feedbackId, String feedbackName, String feedbackDescription, String notes,
                      String inputNotes, String rescheduleInfo, String startTime, String endTime,
                      String duration, String description, String rescheduleTime, String isRescheduled,
                      String isDnd, String email, String academyProductPitched, String campaignName,
                      String college, String educationBackground, String interestedJobIn,
                      String linkedInProfileLink, String memberName, String organisationName,
                      String timestamp) {

        this.numberId = numberId;
        this.phoneNumber = phoneNumber;
        this.contactName = contactName;
        this.status = status;
        this.feedbackId = feedbackId;
        this.feedbackName = feedbackName;
        this.feedbackDescription = feedbackDescription;
        this.notes = notes;
        this.inputNotes = inputNotes;
        this.rescheduleInfo = rescheduleInfo;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.description = description;
        this.rescheduleTime = rescheduleTime;
        this.isRescheduled = isRescheduled;
        this.isDnd = isDnd;
        this.email = email;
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

    public String getNumberId() {
        return numberId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public String getStatus() {
        return status;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getFeedbackName() {
        return feedbackName;
    }

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getNotes() {
        return notes;
    }

    public String getInputNotes() {
        return inputNotes;
    }

    public String getRescheduleInfo() {
        return rescheduleInfo;
    }

    /**
     * The only setter, letting a reschedule update this record in place.
     */
    public void setRescheduleInfo(String rescheduleInfo) {
        this.rescheduleInfo = rescheduleInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getDescription() {
        return description;
    }

    public String getRescheduleTime() {
        return rescheduleTime;
    }

    public String getIsRescheduled() {
        return isRescheduled;
    }

    public String getIsDnd() {
        return isDnd;
    }

    public String getEmail() {
        return email;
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

    public String getTimestamp() {
        return timestamp;
    }
}
