// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// NatPolicy, how an account gets through NAT: a STUN server and whether ICE is used.
package org.linphone.core;

public class NatPolicy {
    private String stunServer;
    private boolean iceEnabled;

    NatPolicy() {
    }

    public String getStunServer() {
        return stunServer;
    }

    public void setStunServer(String stunServer) {
        this.stunServer = stunServer;
    }

    public boolean isIceEnabled() {
        return iceEnabled;
    }

    public void setIceEnabled(boolean iceEnabled) {
        this.iceEnabled = iceEnabled;
    }
}
