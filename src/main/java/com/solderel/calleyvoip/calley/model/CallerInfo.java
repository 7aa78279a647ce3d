package com.solderel.calleyvoip.calley.model;

/**
 * A three-text item used for feedback, SMS and mail templates, profiles, schedule options and
 * lists: an id, a title shown as the label and a description (a template's text).
 */
public class CallerInfo {

    private String id;
    private String title;
    private String description;

    public CallerInfo(String id, String title, String description) {

        this.id = id;
        this.title = title;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
