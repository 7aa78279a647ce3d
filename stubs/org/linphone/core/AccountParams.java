// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// AccountParams, the settings of an Account. Turning registration off or on for an account
// that a started core holds unregisters or registers it.
package org.linphone.core;

public class AccountParams {

    private Address identityAddress;
    private Address serverAddress;
    boolean registerEnabled;
    Account account;

    AccountParams() {
    }

    public void setIdentityAddress(Address identityAddress) {
        this.identityAddress = identityAddress;
    }

    public Address getIdentityAddress() {
        return identityAddress;
    }

    public void setServerAddress(Address serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setRegisterEnabled(boolean registerEnabled) {
        boolean changed = this.registerEnabled != registerEnabled;
        this.registerEnabled = registerEnabled;
        if (changed && account != null) {
            account.core.updateRegistration(account);
        }
    }
}
