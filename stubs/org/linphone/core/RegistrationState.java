// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// RegistrationState, an account's registration state.
package org.linphone.core;

public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed
}
