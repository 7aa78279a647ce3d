package com.solderel.calleyvoip.activities.main.messaging.data;

/**
 * A file picked to go with the next message.
 */
public class AttachmentData {

    private final String path;

    public AttachmentData(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
