/*
 * Backs the network settings screen with live values over the core's Config. Three switches use
 * SpinnerViewModel.bool. The port row and the random ports switch share setSipPort, so both write
 * sip/sip_port and the shown port together. The stored port is read once in the constructor, and
 * randomPorts is derived from it there.
 */
package com.solderel.calleyvoip.activities.main.settings.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;

import org.linphone.core.Config;
import org.linphone.core.Core;

/**
 * The network settings page: each row read from the SIP core's settings and written back there
 * by its listener. Random ports means no fixed SIP port (-1).
 */
public class NetworkViewModel {

    /**
     * Used as the fallback when sip/sip_port is absent, and as the port restored when random ports
     * is switched off.
     */
    private static final int DEFAULT_SIP_PORT = 5060;

    private final Config config;

    private final MutableLiveData<Boolean> wifiOnly = new MutableLiveData<>();
    private final MutableLiveData<Boolean> allowIpv6 = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pushNotificationsAvailable = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pushNotifications = new MutableLiveData<>();
    private final MutableLiveData<Boolean> randomPorts = new MutableLiveData<>();
    private final MutableLiveData<Integer> sipPort = new MutableLiveData<>();

    private final SpinnerViewModel wifiOnlyListener;
    private final SpinnerViewModel allowIpv6Listener;
    private final SpinnerViewModel pushNotificationsListener;
    private final SpinnerViewModel randomPortsListener = new SpinnerViewModel() {
        @Override
        public void onCheckedChanged(boolean checked) {
            // Checking stores -1 and unchecking stores 5060, so a custom port typed earlier is
            // replaced rather than brought back.
            setSipPort(checked ? -1 : DEFAULT_SIP_PORT);
        }
    };
    private final SpinnerViewModel sipPortListener = new SpinnerViewModel() {
        @Override
        public void onTextValueChanged(String value) {
            try {
                // For example, 5070 stores 5070. Any value parseInt accepts, negative ones
                // included, is written as given.
                setSipPort(Integer.parseInt(value));
            } catch (NumberFormatException notANumber) {
                // keeps the last port
            }
        }
    };

    public NetworkViewModel(Core core) {
        this.config = core.getConfig();
        wifiOnlyListener = SpinnerViewModel.bool(config, "net", "wifi_only", false, wifiOnly);
        allowIpv6Listener = SpinnerViewModel.bool(config, "sip", "use_ipv6", true, allowIpv6);
        // Read from the core once, so later changes in availability do not show here.
        pushNotificationsAvailable.setValue(core.isPushNotificationAvailable());
        pushNotificationsListener = SpinnerViewModel.bool(config, "net", "push_notification", true, pushNotifications);
        // A missing key gives 5060 and randomPorts false, while a stored -1 gives randomPorts
        // true.
        int port = config.getInt("sip", "sip_port", DEFAULT_SIP_PORT);
        sipPort.setValue(port);
        randomPorts.setValue(port == -1);
    }

    /**
     * Writes the config first and then the live value, so observers of sipPort see only a port
     * that is already stored.
     */
    private void setSipPort(int port) {
        config.setInt("sip", "sip_port", port);
        sipPort.setValue(port);
    }

    public MutableLiveData<Boolean> getWifiOnly() {
        return wifiOnly;
    }

    public MutableLiveData<Boolean> getAllowIpv6() {
        return allowIpv6;
    }

    public MutableLiveData<Boolean> getPushNotificationsAvailable() {
        return pushNotificationsAvailable;
    }

    public MutableLiveData<Boolean> getPushNotifications() {
        return pushNotifications;
    }

    public MutableLiveData<Boolean> getRandomPorts() {
        return randomPorts;
    }

    public MutableLiveData<Integer> getSipPort() {
        return sipPort;
    }

    public SpinnerViewModel getWifiOnlyListener() {
        return wifiOnlyListener;
    }

    public SpinnerViewModel getAllowIpv6Listener() {
        return allowIpv6Listener;
    }

    public SpinnerViewModel getPushNotificationsListener() {
        return pushNotificationsListener;
    }

    public SpinnerViewModel getRandomPortsListener() {
        return randomPortsListener;
    }

    public SpinnerViewModel getSipPortListener() {
        return sipPortListener;
    }
}
