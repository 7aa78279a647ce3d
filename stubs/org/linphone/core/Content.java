// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// Content, the body of a message such as a NOTIFY, or a file a chat message carries.
package org.linphone.core;

public class Content {

    private final String type;
    private final String subtype;
    private final String utf8Text;
    private String filePath;

    Content(String type, String subtype, String utf8Text) {
        this.type = type;
        this.subtype = subtype;
        this.utf8Text = utf8Text;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getUtf8Text() {
        return utf8Text;
    }

    /** The file it carries, or null for a text content. */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
