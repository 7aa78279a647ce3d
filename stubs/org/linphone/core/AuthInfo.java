// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// AuthInfo, the credentials a core keeps for a SIP user at a domain.
package org.linphone.core;

public class AuthInfo {
    private final String username;
    private final String domain;
    private String userid;
    private String password;

    AuthInfo(String username, String userid, String password, String domain) {
        this.username = username;
        this.userid = userid;
        this.password = password;
        this.domain = domain;
    }

    public String getUsername() {
        return username;
    }

    public String getDomain() {
        return domain;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
