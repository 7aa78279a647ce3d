// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// Address, a SIP URI (sip:username@domain).
package org.linphone.core;

/**
 * Holds three fields; asStringUriOnly gives "sip:", "username@" unless username is null, then the
 * domain.
 */
public class Address {

    private String username;
    private String domain;
    private String displayName;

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

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
