// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// Core: accounts, their registration, and calls. Listeners are told synchronously, on the
// thread that made the change.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class Core {

    private final List<CoreListener> listeners = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private final Config config = new Config();
    private final List<CallLog> callLogs = new ArrayList<>();
    private final List<ChatRoom> chatRooms = new ArrayList<>();
    private Account defaultAccount;
    private boolean started;
    private boolean micEnabled = true;
    private boolean videoCaptureEnabled;
    private boolean videoPreviewEnabled;

    Core() {
    }

    /** Registers every account whose params have registration on. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        for (Account account : new ArrayList<>(accounts)) {
            updateRegistration(account);
        }
    }

    /** Ends the calls and unregisters the accounts. */
    public void stop() {
        if (!started) {
            return;
        }
        terminateAllCalls();
        started = false;
        for (Account account : new ArrayList<>(accounts)) {
            updateRegistration(account);
        }
    }

    public void addListener(CoreListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CoreListener listener) {
        listeners.remove(listener);
    }

    public Account getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(Account account) {
        this.defaultAccount = account;
    }

    public Account[] getAccountList() {
        return accounts.toArray(new Account[0]);
    }

    /** The core's settings. */
    public Config getConfig() {
        return config;
    }

    /** No push notification service runs in process. */
    public boolean isPushNotificationAvailable() {
        return false;
    }

    public NatPolicy createNatPolicy() {
        return new NatPolicy();
    }

    public void addAuthInfo(AuthInfo info) {
        authInfos.add(info);
    }

    /** The credentials kept for username at domain (the realm is not told apart); null if none. */
    public AuthInfo findAuthInfo(String realm, String username, String domain) {
        for (AuthInfo info : authInfos) {
            if (String.valueOf(info.getUsername()).equals(username) && String.valueOf(info.getDomain()).equals(domain)) {
                return info;
            }
        }
        return null;
    }

    public AccountParams createAccountParams() {
        return new AccountParams();
    }

    public Account createAccount(AccountParams params) {
        Account account = new Account(this, params);
        params.account = account;
        return account;
    }

    /** The first account added becomes the default one if none is set. */
    public void addAccount(Account account) {
        if (accounts.contains(account)) {
            return;
        }
        accounts.add(account);
        if (defaultAccount == null) {
            defaultAccount = account;
        }
        updateRegistration(account);
    }

    public void removeAccount(Account account) {
        if (!accounts.remove(account)) {
            return;
        }
        if (defaultAccount == account) {
            defaultAccount = accounts.isEmpty() ? null : accounts.get(0);
        }
        updateRegistration(account);
    }

    /**
     * "sip:user@domain" (or "sip:domain"), or a phone number (separators dropped) at the default
     * account's domain. Null when the text is neither or there is no domain to use.
     */
    public Address interpretUrl(String url) {
        if (url == null) {
            return null;
        }
        String text = url.trim();
        if (text.startsWith("sip:")) {
            String rest = text.substring(4);
            int end = rest.indexOf(';');
            if (end >= 0) {
                rest = rest.substring(0, end);
            }
            int at = rest.indexOf('@');
            String username = at >= 0 ? rest.substring(0, at) : null;
            String domain = rest.substring(at + 1).replaceFirst(":[0-9]+$", "");
            if (domain.isEmpty() || (username != null && username.isEmpty())) {
                return null;
            }
            return new Address(username, domain, null);
        }
        String number = text.replaceAll("[\\s().-]", "");
        if (!number.matches("\\+?[0-9*#]+") || defaultAccount == null
                || defaultAccount.getParams().getIdentityAddress() == null) {
            return null;
        }
        return new Address(number, defaultAccount.getParams().getIdentityAddress().getDomain(), null);
    }

    /** A new call that rings at once (OutgoingInit, OutgoingProgress, OutgoingRinging); null if the core is not started. */
    public Call inviteAddress(Address address) {
        if (!started || address == null) {
            return null;
        }
        Call call = new Call(this, address);
        calls.add(call);
        call.setState(Call.State.OutgoingInit, "Starting outgoing call");
        call.setState(Call.State.OutgoingProgress, "Outgoing call in progress");
        call.setState(Call.State.OutgoingRinging, "Remote ringing");
        return call;
    }

    /** The newest call that has not ended. */
    public Call getCurrentCall() {
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    public Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    public int getCallsNb() {
        return calls.size();
    }

    /** The microphone: off mutes every call. */
    public boolean isMicEnabled() {
        return micEnabled;
    }

    public void setMicEnabled(boolean enabled) {
        this.micEnabled = enabled;
    }

    /** Whether calls send the camera's video. */
    public boolean isVideoCaptureEnabled() {
        return videoCaptureEnabled;
    }

    public void setVideoCaptureEnabled(boolean enabled) {
        this.videoCaptureEnabled = enabled;
    }

    /** Whether the camera's own picture is shown outside calls. */
    public boolean isVideoPreviewEnabled() {
        return videoPreviewEnabled;
    }

    public void setVideoPreviewEnabled(boolean enabled) {
        this.videoPreviewEnabled = enabled;
    }

    /**
     * The one-to-one chat room between the default account's identity and peerAddress, made on
     * first use; null without a peer.
     */
    public ChatRoom getChatRoom(Address peerAddress) {
        if (peerAddress == null) {
            return null;
        }
        for (ChatRoom room : chatRooms) {
            if (room.getPeerAddress().asStringUriOnly().equals(peerAddress.asStringUriOnly())) {
                return room;
            }
        }
        Address local = defaultAccount == null ? null : defaultAccount.getParams().getIdentityAddress();
        ChatRoom room = new ChatRoom(this, local, peerAddress);
        chatRooms.add(room);
        return room;
    }

    public void terminateAllCalls() {
        for (Call call : new ArrayList<>(calls)) {
            call.terminate();
        }
    }

    void removeCall(Call call) {
        calls.remove(call);
    }

    /** The history of ended calls, newest first. */
    public CallLog[] getCallLogs() {
        return callLogs.toArray(new CallLog[0]);
    }

    public void removeCallLog(CallLog callLog) {
        callLogs.remove(callLog);
    }

    void addCallLog(CallLog callLog) {
        callLogs.add(0, callLog);
    }

    void notifyCallState(Call call, Call.State state, String message) {
        for (CoreListener listener : new ArrayList<>(listeners)) {
            listener.onCallStateChanged(this, call, state, message);
        }
    }

    /**
     * An account is registered while it is in a started core with registration on, and it has an
     * identity (Progress, then Ok, or Failed without an identity); otherwise a registered one is
     * Cleared.
     */
    void updateRegistration(Account account) {
        boolean wanted = started && accounts.contains(account) && account.getParams().registerEnabled;
        RegistrationState state = account.getState();
        if (wanted && state != RegistrationState.Ok && state != RegistrationState.Progress) {
            setRegistrationState(account, RegistrationState.Progress, "Registration in progress");
            if (account.getParams().getIdentityAddress() == null) {
                setRegistrationState(account, RegistrationState.Failed, "No identity address");
            } else {
                setRegistrationState(account, RegistrationState.Ok, "Registration successful");
            }
        } else if (!wanted && (state == RegistrationState.Ok || state == RegistrationState.Progress)) {
            setRegistrationState(account, RegistrationState.Cleared, "Unregistration done");
        }
    }

    private void setRegistrationState(Account account, RegistrationState state, String message) {
        account.setState(state);
        for (CoreListener listener : new ArrayList<>(listeners)) {
            listener.onAccountRegistrationStateChanged(this, account, state, message);
        }
    }
}
