package com.solderel.calleyvoip.activities.assistant.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.calley.AppPreferences;

import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Address;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.RegistrationState;

/**
 * The assistant's account step: its title is the signed-in user's email, and its action makes
 * that email the SIP identity of a new default account on the core, loading until the account's
 * registration ends.
 */
public class AssistantViewModel {

    private final Core core;
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> title = new MutableLiveData<>();

    public AssistantViewModel(Core core, AppPreferences prefs) {
        this.core = core;
        title.setValue(prefs.getEmail());
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    /**
     * Adds an account for sip:&lt;email&gt; with registration on, in place of any account of that
     * identity. Nothing is added when the email makes no SIP address.
     */
    public void onActionClicked() {
        Address identity = core.interpretUrl("sip:" + title.getValue());
        if (identity == null) {
            return;
        }
        for (Account old : core.getAccountList()) {
            Address oldIdentity = old.getParams().getIdentityAddress();
            if (oldIdentity != null && oldIdentity.asStringUriOnly().equals(identity.asStringUriOnly())) {
                core.removeAccount(old);
            }
        }
        AccountParams params = core.createAccountParams();
        params.setIdentityAddress(identity);
        params.setRegisterEnabled(true);
        final Account account = core.createAccount(params);
        isLoading.setValue(true);
        core.addListener(new CoreListenerStub() {
            @Override
            public void onAccountRegistrationStateChanged(Core core, Account changed, RegistrationState state, String message) {
                if (changed == account && (state == RegistrationState.Ok || state == RegistrationState.Failed)) {
                    core.removeListener(this);
                    isLoading.setValue(false);
                }
            }
        });
        core.addAccount(account);
        core.setDefaultAccount(account);
    }
}
