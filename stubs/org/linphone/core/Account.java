// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// Account, a SIP identity the core registers.
package org.linphone.core;

public class Account {

    final Core core;
    private final AccountParams params;
    private RegistrationState state = RegistrationState.None;

    Account(Core core, AccountParams params) {
        this.core = core;
        this.params = params;
    }

    public RegistrationState getState() {
        return state;
    }

    public AccountParams getParams() {
        return params;
    }

    void setState(RegistrationState state) {
        this.state = state;
    }
}
