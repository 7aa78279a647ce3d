package com.solderel.calleyvoip.calley.model;

/**
 * A three-text item used for feedback, SMS and mail templates, profiles, schedule options and
 * lists. Callers put an id in name, a label in phone and a description in avatarUrl.
 */
public class CallerInfo {

    private String name;
    private String phone;
    private String avatarUrl;

    public CallerInfo(String name, String phone, String avatarUrl) {

        this.name = name;
        this.phone = phone;
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
