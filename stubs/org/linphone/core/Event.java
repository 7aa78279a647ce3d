// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// Event, the subscription a NOTIFY belongs to.
package org.linphone.core;

public class Event {

    Event() {
    }
}
