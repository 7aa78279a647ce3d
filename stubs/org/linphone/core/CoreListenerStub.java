// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// CoreListenerStub, a CoreListener that does nothing, to override in part.
package org.linphone.core;

public class CoreListenerStub implements CoreListener {

    @Override
    public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {
    }

    @Override
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    @Override
    public void onNotifyReceived(Core core, Event linphoneEvent, String notifiedEvent, Content body) {
    }
}
