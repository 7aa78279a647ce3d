/*
 * Mirrors one SIP account of the core into LiveData and hands out one SpinnerViewModel listener
 * per editable row. The constructor reads each value from the account's params, its identity
 * address, its NAT policy and the credentials stored for it, then adds a core listener that
 * refreshes the registration display and the default flag. Each listener writes the user's change
 * back to the params object, the identity address, the NAT policy or the credentials; text and
 * number listeners also update the shown value, while switch listeners leave theirs as the
 * constructor read it. The listeners are built as field initializers but read core and params only
 * when a row fires, after the constructor has set them.
 */
package com.solderel.calleyvoip.activities.main.settings.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;

import org.linphone.core.AVPFMode;
import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Address;
import org.linphone.core.AuthInfo;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.NatPolicy;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

import java.util.ArrayList;

/**
 * One SIP account of the core: its settings page (each row read from the account and written
 * back to it by the row's listener) and its row in the side menu (name, identity, registration
 * state).
 */
public class AccountViewModel {

    private final Core core;
    private final Account account;
    /**
     * Taken once from the account in the constructor; the constructor reads from this object and
     * every listener writes to it.
     */
    private final AccountParams params;
    private final SpinnerViewModel settingsOption;

    private final MutableLiveData<String> userName = new MutableLiveData<>();
    private final MutableLiveData<String> userIdValue = new MutableLiveData<>();
    /** The password is never shown: this stays empty, and an edit goes to the credentials. */
    private final MutableLiveData<String> passwordText = new MutableLiveData<>();
    private final MutableLiveData<String> domain = new MutableLiveData<>();
    /** Empty when the identity has none: the side-menu row shows it before the identity. */
    private final MutableLiveData<String> displayName = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> disableEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> defaultEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pushNotificationEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pushNotificationVisible = new MutableLiveData<>();
    private final MutableLiveData<Integer> transportType = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<String>> transportOptions = new MutableLiveData<>();
    private final MutableLiveData<String> proxyAddress = new MutableLiveData<>();
    private final MutableLiveData<Boolean> outboundProxyEnabled = new MutableLiveData<>();
    private final MutableLiveData<String> stunServer = new MutableLiveData<>();
    private final MutableLiveData<Boolean> iceEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> avpfEnabled = new MutableLiveData<>();
    private final MutableLiveData<Integer> avpfRrInterval = new MutableLiveData<>();
    private final MutableLiveData<Integer> expires = new MutableLiveData<>();
    private final MutableLiveData<String> prefix = new MutableLiveData<>();
    private final MutableLiveData<Boolean> addressPrefixEnabledForOutboundCalls = new MutableLiveData<>();
    private final MutableLiveData<Boolean> escapePlusEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Starts false; linkPhoneNumberListener sets it to true, and nothing here sets it back.
     */
    private final MutableLiveData<Boolean> linkPhoneNumberEvent = new MutableLiveData<>(false);
    /**
     * The identity as a URI; stays null when the account has no identity.
     */
    private final MutableLiveData<String> subtitle = new MutableLiveData<>();
    /**
     * Holds the message of the last registration event; null at construction because the
     * constructor passes no message.
     */
    private final MutableLiveData<String> secondaryText = new MutableLiveData<>();
    private final MutableLiveData<Integer> iconRes = new MutableLiveData<>();
    private final MutableLiveData<Integer> tintRes = new MutableLiveData<>();

    /**
     * Username, domain and display name edits change the identity address returned by the params;
     * the row's shown value follows the edit.
     */
    private final SpinnerViewModel userNameListener = onText(value -> identity().setUsername(value), userName);
    private final SpinnerViewModel userIdListener = onText(value -> authInfo().setUserid(value), userIdValue);
    /**
     * No shown value is passed, so passwordText stays empty while the password goes to the
     * credentials, which authInfo creates if missing.
     */
    private final SpinnerViewModel passwordListener = onText(value -> authInfo().setPassword(value), null);
    private final SpinnerViewModel domainListener = onText(value -> identity().setDomain(value), domain);
    private final SpinnerViewModel displayNameListener = onText(value -> identity().setDisplayName(value), displayName);
    /**
     * The row reads as "disabled", so its value is inverted: checked gives
     * setRegisterEnabled(false), unchecked gives true.
     */
    private final SpinnerViewModel disableListener = onChecked(disabled -> params().setRegisterEnabled(!disabled));
    /**
     * Only checking acts; unchecking the default account's row changes nothing, since some other
     * account has to be made default instead.
     */
    private final SpinnerViewModel defaultListener = onChecked(isDefault -> {
        if (isDefault) {
            makeDefault();
        }
    });
    private final SpinnerViewModel linkPhoneNumberListener = new SpinnerViewModel() {
        @Override
        public void onClicked(String value) {
            // The screen observes this to open the linking step.
            linkPhoneNumberEvent.setValue(true);
        }
    };
    private final SpinnerViewModel deleteListener = new SpinnerViewModel() {
        @Override
        public void onClicked(String value) {
            // Removes the account from the core; this object and the core listener it added
            // remain.
            core.removeAccount(account);
        }
    };
    private final SpinnerViewModel pushNotificationListener = onChecked(allowed -> params().setPushNotificationAllowed(allowed));
    private final SpinnerViewModel transportListener = new SpinnerViewModel() {
        @Override
        public void onListValueChanged(int position) {
            // position indexes TransportType.values(); transportOptions lists the same values in
            // the same order, so the row's position 1 picks the second value, and a position
            // outside that range throws.
            params.setTransport(TransportType.values()[position]);
            transportType.setValue(position);
        }
    };
    private final SpinnerViewModel proxyListener = new SpinnerViewModel() {
        @Override
        public void onTextValueChanged(String value) {
            // Text the core cannot interpret gives null and leaves both the server address and the
            // shown value unchanged.
            Address server = core.interpretUrl(value);
            if (server != null) {
                params.setServerAddress(server);
                // Shows the address as the core parsed it, which can differ from what was typed.
                proxyAddress.setValue(server.asStringUriOnly());
            }
        }
    };
    private final SpinnerViewModel outboundProxyListener = onChecked(enabled -> params().setOutboundProxyEnabled(enabled));
    /**
     * STUN and ICE edits go through natPolicy, which first gives the params a policy if they have
     * none.
     */
    private final SpinnerViewModel stunServerListener = onText(value -> natPolicy().setStunServer(value), stunServer);
    private final SpinnerViewModel iceListener = onChecked(enabled -> natPolicy().setIceEnabled(enabled));
    /**
     * On maps to AVPFMode.Enabled and off to Disabled; the constructor shows any mode other than
     * Enabled as off.
     */
    private final SpinnerViewModel avpfListener = onChecked(enabled -> params().setAvpfMode(enabled ? AVPFMode.Enabled : AVPFMode.Disabled));
    /**
     * Both rows take whole seconds as text, for example "3600"; text that is not a number is
     * dropped by onNumber.
     */
    private final SpinnerViewModel avpfRrIntervalListener = onNumber(seconds -> params().setAvpfRrInterval(seconds), avpfRrInterval);
    private final SpinnerViewModel expiresListener = onNumber(seconds -> params().setExpires(seconds), expires);
    private final SpinnerViewModel prefixListener = onText(value -> params().setInternationalPrefix(value), prefix);
    private final SpinnerViewModel addressPrefixListener = onChecked(use -> params().setUseInternationalPrefixForCallsAndChats(use));
    private final SpinnerViewModel escapePlusListener = onChecked(enabled -> params().setDialEscapePlusEnabled(enabled));

    /**
     * settingsOption is told the account's identity when its side-menu row is tapped.
     */
    public AccountViewModel(Core core, Account account, SpinnerViewModel settingsOption) {
        this.core = core;
        this.account = account;
        this.params = account.getParams();
        this.settingsOption = settingsOption;
        // With no identity, userName, domain, subtitle and userIdValue stay null and displayName
        // stays empty.
        Address identity = params.getIdentityAddress();
        if (identity != null) {
            userName.setValue(identity.getUsername());
            domain.setValue(identity.getDomain());
            if (identity.getDisplayName() != null) {
                displayName.setValue(identity.getDisplayName());
            }
            subtitle.setValue(identity.asStringUriOnly());
            // Looks up credentials by username and domain with no realm, the same lookup authInfo
            // uses; userIdValue is null when none are stored.
            AuthInfo info = core.findAuthInfo(null, identity.getUsername(), identity.getDomain());
            userIdValue.setValue(info != null ? info.getUserid() : null);
        }
        disableEnabled.setValue(!params.isRegisterEnabled());
        // Compared by reference to the core's default account; the core listener recomputes it.
        defaultEnabled.setValue(core.getDefaultAccount() == account);
        pushNotificationEnabled.setValue(params.getPushNotificationAllowed());
        pushNotificationVisible.setValue(core.isPushNotificationAvailable());
        ArrayList<String> transports = new ArrayList<>();
        for (TransportType type : TransportType.values()) {
            // Upper-cased names in declaration order, so a list index equals the value's ordinal.
            transports.add(type.name().toUpperCase());
        }
        transportOptions.setValue(transports);
        // The ordinal selects the matching entry of transportOptions.
        transportType.setValue(params.getTransport().ordinal());
        Address server = params.getServerAddress();
        proxyAddress.setValue(server != null ? server.asStringUriOnly() : null);
        outboundProxyEnabled.setValue(params.isOutboundProxyEnabled());
        NatPolicy natPolicy = params.getNatPolicy();
        stunServer.setValue(natPolicy != null ? natPolicy.getStunServer() : null);
        // With no NAT policy yet, the STUN server shows null and ICE shows off.
        iceEnabled.setValue(natPolicy != null && natPolicy.isIceEnabled());
        avpfEnabled.setValue(params.getAvpfMode() == AVPFMode.Enabled);
        avpfRrInterval.setValue(params.getAvpfRrInterval());
        expires.setValue(params.getExpires());
        prefix.setValue(params.getInternationalPrefix());
        addressPrefixEnabledForOutboundCalls.setValue(params.getUseInternationalPrefixForCallsAndChats());
        escapePlusEnabled.setValue(params.isDialEscapePlusEnabled());
        // Shows the state already reached before the listener is added; the message stays null
        // until the first event.
        showState(account.getState(), null);
        core.addListener(new CoreListenerStub() {
            @Override
            public void onAccountRegistrationStateChanged(Core core, Account changed, RegistrationState state, String message) {
                // Only this account's events change its icon, tint, loading flag and message.
                if (changed == account) {
                    showState(state, message);
                }
                // Recomputed on every account's event, so this flag also updates when another
                // account's event arrives.
                defaultEnabled.setValue(core.getDefaultAccount() == account);
            }
        });
    }

    /** Loading while registering; the side-menu icon and tint follow the state, a failure shows its reason. */
    private void showState(RegistrationState state, String message) {
        // Loading is true only in Progress; the message is replaced on every call, so a success
        // clears a failure's reason.
        loading.setValue(state == RegistrationState.Progress);
        secondaryText.setValue(message);
        switch (state) {
            case Ok:
                iconRes.setValue(android.R.drawable.presence_online);
                tintRes.setValue(android.R.color.holo_green_dark);
                break;
            case Progress:
                iconRes.setValue(android.R.drawable.presence_away);
                tintRes.setValue(android.R.color.holo_orange_dark);
                break;
            case Failed:
                iconRes.setValue(android.R.drawable.presence_busy);
                tintRes.setValue(android.R.color.holo_red_dark);
                break;
            // Any state other than Ok, Progress and Failed shows the offline icon in grey.
            default:
                iconRes.setValue(android.R.drawable.presence_offline);
                tintRes.setValue(android.R.color.darker_gray);
        }
    }

    private AccountParams params() {
        // Lambdas in the field initializers reach params through this method, which they call only
        // when a row fires.
        return params;
    }

    private void makeDefault() {
        core.setDefaultAccount(account);
    }

    private Address identity() {
        return params.getIdentityAddress();
    }

    private NatPolicy natPolicy() {
        // The first STUN or ICE edit creates a policy from the core and attaches it; later calls
        // return that same policy.
        if (params.getNatPolicy() == null) {
            params.setNatPolicy(core.createNatPolicy());
        }
        return params.getNatPolicy();
    }

    /** The credentials of the account's identity, added to the core on first use. */
    private AuthInfo authInfo() {
        Address identity = identity();
        // Needs an identity address to read the username and domain from.
        AuthInfo info = core.findAuthInfo(null, identity.getUsername(), identity.getDomain());
        if (info == null) {
            // New credentials carry only username and domain; the caller fills in the rest, such
            // as the password or user id.
            info = Factory.instance().createAuthInfo(identity.getUsername(), null, null, null, null, identity.getDomain());
            core.addAuthInfo(info);
        }
        return info;
    }

    /**
     * The single setter that the listener factories below call with the row's value.
     */
    interface Setting<T> {
        void set(T value);
    }

    private static SpinnerViewModel onChecked(Setting<Boolean> setting) {
        return new SpinnerViewModel() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Only the setting is written; unlike onText, no LiveData is updated here.
                setting.set(checked);
            }
        };
    }

    /** An edit is written to the account, then shown (unless shown is null). */
    private static SpinnerViewModel onText(Setting<String> setting, MutableLiveData<String> shown) {
        return new SpinnerViewModel() {
            @Override
            public void onTextValueChanged(String value) {
                // The account is written first, then the row shows the same text; typing "alice"
                // in the username row sets the identity's username and userName to "alice".
                setting.set(value);
                if (shown != null) {
                    shown.setValue(value);
                }
            }
        };
    }

    /** Like onText for a number of seconds; what is not a number is left out. */
    static SpinnerViewModel onNumber(Setting<Integer> setting, MutableLiveData<Integer> shown) {
        return new SpinnerViewModel() {
            @Override
            public void onTextValueChanged(String value) {
                try {
                    // "60" gives 60; "", " 60", "1.5", null and values beyond the int range throw
                    // NumberFormatException, so nothing is written and the shown number stays as
                    // it was.
                    int number = Integer.parseInt(value);
                    setting.set(number);
                    shown.setValue(number);
                } catch (NumberFormatException notANumber) {
                    // keeps the last number
                }
            }
        };
    }

    public MutableLiveData<String> getUserName() {
        return userName;
    }

    public MutableLiveData<String> getUserIdValue() {
        return userIdValue;
    }

    public MutableLiveData<String> getPasswordText() {
        return passwordText;
    }

    public MutableLiveData<String> getDomain() {
        return domain;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<Boolean> getDisableEnabled() {
        return disableEnabled;
    }

    public MutableLiveData<Boolean> getDefaultEnabled() {
        return defaultEnabled;
    }

    public MutableLiveData<Boolean> getPushNotificationEnabled() {
        return pushNotificationEnabled;
    }

    public MutableLiveData<Boolean> getPushNotificationVisible() {
        return pushNotificationVisible;
    }

    public MutableLiveData<Integer> getTransportType() {
        return transportType;
    }

    public MutableLiveData<ArrayList<String>> getTransportOptions() {
        return transportOptions;
    }

    public MutableLiveData<String> getProxyAddress() {
        return proxyAddress;
    }

    public MutableLiveData<Boolean> getOutboundProxyEnabled() {
        return outboundProxyEnabled;
    }

    public MutableLiveData<String> getStunServer() {
        return stunServer;
    }

    public MutableLiveData<Boolean> getIceEnabled() {
        return iceEnabled;
    }

    public MutableLiveData<Boolean> getAvpfEnabled() {
        return avpfEnabled;
    }

    public MutableLiveData<Integer> getAvpfRrInterval() {
        return avpfRrInterval;
    }

    public MutableLiveData<Integer> getExpires() {
        return expires;
    }

    public MutableLiveData<String> getPrefix() {
        return prefix;
    }

    public MutableLiveData<Boolean> getAddressPrefixEnabledForOutboundCalls() {
        return addressPrefixEnabledForOutboundCalls;
    }

    public MutableLiveData<Boolean> getEscapePlusEnabled() {
        return escapePlusEnabled;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /** Set to true when "link phone number" is tapped, for the screen to open the linking step. */
    public MutableLiveData<Boolean> getLinkPhoneNumberEvent() {
        return linkPhoneNumberEvent;
    }

    public MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public MutableLiveData<String> getSecondaryText() {
        return secondaryText;
    }

    /** The side-menu row shows the failure's reason instead of the identity. */
    public boolean useSecondaryText() {
        // Reads the account's current state rather than the LiveData, so it follows the core even
        // before an event arrives.
        return account.getState() == RegistrationState.Failed;
    }

    public MutableLiveData<Integer> getIconRes() {
        return iconRes;
    }

    public MutableLiveData<Integer> getTintRes() {
        return tintRes;
    }

    public SpinnerViewModel getSettingsOption() {
        // Passed in by the creator, not built here; it is told the identity when the side-menu row
        // is tapped.
        return settingsOption;
    }

    public SpinnerViewModel getUserNameListener() {
        return userNameListener;
    }

    public SpinnerViewModel getUserIdListener() {
        return userIdListener;
    }

    public SpinnerViewModel getPasswordListener() {
        return passwordListener;
    }

    public SpinnerViewModel getDomainListener() {
        return domainListener;
    }

    public SpinnerViewModel getDisplayNameListener() {
        return displayNameListener;
    }

    public SpinnerViewModel getDisableListener() {
        return disableListener;
    }

    public SpinnerViewModel getDefaultListener() {
        return defaultListener;
    }

    public SpinnerViewModel getLinkPhoneNumberListener() {
        return linkPhoneNumberListener;
    }

    public SpinnerViewModel getDeleteListener() {
        return deleteListener;
    }

    public SpinnerViewModel getPushNotificationListener() {
        return pushNotificationListener;
    }

    public SpinnerViewModel getTransportListener() {
        return transportListener;
    }

    public SpinnerViewModel getProxyListener() {
        return proxyListener;
    }

    public SpinnerViewModel getOutboundProxyListener() {
        return outboundProxyListener;
    }

    public SpinnerViewModel getStunServerListener() {
        return stunServerListener;
    }

    public SpinnerViewModel getIceListener() {
        return iceListener;
    }

    public SpinnerViewModel getAvpfListener() {
        return avpfListener;
    }

    public SpinnerViewModel getAvpfRrIntervalListener() {
        return avpfRrIntervalListener;
    }

    public SpinnerViewModel getExpiresListener() {
        return expiresListener;
    }

    public SpinnerViewModel getPrefixListener() {
        return prefixListener;
    }

    public SpinnerViewModel getAddressPrefixListener() {
        return addressPrefixListener;
    }

    public SpinnerViewModel getEscapePlusListener() {
        return escapePlusListener;
    }
}
