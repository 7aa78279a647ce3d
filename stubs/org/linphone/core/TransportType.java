// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// TransportType, the SIP transport an account uses.
package org.linphone.core;

public enum TransportType {
    Udp, Tcp, Tls
}
