// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// Config, a core's settings: values by section and key, kept in memory for the core's life.
package org.linphone.core;

import java.util.HashMap;
import java.util.Map;

public class Config {
    private final Map<String, String> values = new HashMap<>();

    Config() {
    }

    public String getString(String section, String key, String defaultValue) {
        String value = values.get(section + "/" + key);
        return value != null ? value : defaultValue;
    }

    public void setString(String section, String key, String value) {
        values.put(section + "/" + key, value);
    }

    public int getInt(String section, String key, int defaultValue) {
        String value = values.get(section + "/" + key);
        return value != null ? Integer.parseInt(value) : defaultValue;
    }

    public void setInt(String section, String key, int value) {
        values.put(section + "/" + key, String.valueOf(value));
    }

    public boolean getBool(String section, String key, boolean defaultValue) {
        return getInt(section, key, defaultValue ? 1 : 0) != 0;
    }

    public void setBool(String section, String key, boolean value) {
        setInt(section, key, value ? 1 : 0);
    }
}
