// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// Address, a SIP URI (sip:username@domain).
package org.linphone.core;

public class Address {

    private final String username;
    private final String domain;
    private final String displayName;

    Address(String username, String domain, String displayName) {
        this.username = username;
        this.domain = domain;
        this.displayName = displayName;
    }

    public String asStringUriOnly() {
        return "sip:" + (username == null ? "" : username + "@") + domain;
    }

    public String getUsername() {
        return username;
    }

    public String getDomain() {
        return domain;
    }

    public String getDisplayName() {
        return displayName;
    }
}
