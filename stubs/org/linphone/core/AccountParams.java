// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// AccountParams, the settings of an Account. Turning registration off or on for an account
// that a started core holds unregisters or registers it.
package org.linphone.core;

public class AccountParams {

    private Address identityAddress;
    private Address serverAddress;
    boolean registerEnabled;
    Account account;
    private boolean outboundProxyEnabled;
    private boolean pushNotificationAllowed;
    private TransportType transport = TransportType.Udp;
    private NatPolicy natPolicy;
    private AVPFMode avpfMode = AVPFMode.Default;
    private int avpfRrInterval = 5;
    private int expires = 3600;
    private String internationalPrefix;
    private boolean useInternationalPrefixForCallsAndChats;
    private boolean dialEscapePlusEnabled;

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

    /**
     * Here a change to the params an account holds takes effect at once: a flipped flag makes a
     * started core register or unregister the account. In liblinphone, by contrast, edited params
     * reach an account only when a clone is passed to Account.setParams.
     */
    public void setRegisterEnabled(boolean registerEnabled) {
        boolean changed = this.registerEnabled != registerEnabled;
        this.registerEnabled = registerEnabled;
        if (changed && account != null) {
            account.core.updateRegistration(account);
        }
    }

    public Address getServerAddress() {
        return serverAddress;
    }

    public boolean isRegisterEnabled() {
        return registerEnabled;
    }

    public boolean isOutboundProxyEnabled() {
        return outboundProxyEnabled;
    }

    public void setOutboundProxyEnabled(boolean outboundProxyEnabled) {
        this.outboundProxyEnabled = outboundProxyEnabled;
    }

    public boolean getPushNotificationAllowed() {
        return pushNotificationAllowed;
    }

    public void setPushNotificationAllowed(boolean pushNotificationAllowed) {
        this.pushNotificationAllowed = pushNotificationAllowed;
    }

    public TransportType getTransport() {
        return transport;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport;
    }

    /** Null until one is set. */
    public NatPolicy getNatPolicy() {
        return natPolicy;
    }

    public void setNatPolicy(NatPolicy natPolicy) {
        this.natPolicy = natPolicy;
    }

    public AVPFMode getAvpfMode() {
        return avpfMode;
    }

    public void setAvpfMode(AVPFMode avpfMode) {
        this.avpfMode = avpfMode;
    }

    /** Seconds between RTCP feedback reports. */
    public int getAvpfRrInterval() {
        return avpfRrInterval;
    }

    public void setAvpfRrInterval(int avpfRrInterval) {
        this.avpfRrInterval = avpfRrInterval;
    }

    /** Seconds a registration lasts. */
    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public String getInternationalPrefix() {
        return internationalPrefix;
    }

    public void setInternationalPrefix(String internationalPrefix) {
        this.internationalPrefix = internationalPrefix;
    }

    public boolean getUseInternationalPrefixForCallsAndChats() {
        return useInternationalPrefixForCallsAndChats;
    }

    public void setUseInternationalPrefixForCallsAndChats(boolean use) {
        this.useInternationalPrefixForCallsAndChats = use;
    }

    public boolean isDialEscapePlusEnabled() {
        return dialEscapePlusEnabled;
    }

    public void setDialEscapePlusEnabled(boolean dialEscapePlusEnabled) {
        this.dialEscapePlusEnabled = dialEscapePlusEnabled;
    }
}
