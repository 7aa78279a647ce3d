// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// CoreListener: what a Core tells its listeners, on the thread that made the change.
package org.linphone.core;

public interface CoreListener {

    void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message);

    void onCallStateChanged(Core core, Call call, Call.State state, String message);

    void onNotifyReceived(Core core, Event linphoneEvent, String notifiedEvent, Content body);
}
