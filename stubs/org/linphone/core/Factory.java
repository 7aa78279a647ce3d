// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// Factory, which makes Cores.
package org.linphone.core;

import android.content.Context;

public class Factory {

    private static Factory instance;

    private Factory() {
    }

    public static synchronized Factory instance() {
        if (instance == null) {
            instance = new Factory();
        }
        return instance;
    }

    /** A new core, not started. The config paths and context are not read. */
    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core();
    }

    /** An empty content, to be given a file. */
    public Content createContent() {
        return new Content(null, null, null);
    }

    /** Credentials for username at domain; ha1 and realm are not used. */
    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain) {
        return new AuthInfo(username, userid, passwd, domain);
    }
}
