// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// AVPFMode, whether an account's calls use RTP/AVPF feedback.
package org.linphone.core;

public enum AVPFMode {
    Default, Disabled, Enabled
}
