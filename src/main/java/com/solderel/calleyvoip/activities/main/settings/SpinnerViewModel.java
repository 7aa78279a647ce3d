package com.solderel.calleyvoip.activities.main.settings;

import androidx.lifecycle.MutableLiveData;

import org.linphone.core.Config;

/**
 * The listener of a settings row (switch, text, list or basic row) and of an account row: each
 * row tells it what the user did there. Doing nothing by default, a view model overrides what its
 * rows need.
 */
public class SpinnerViewModel {

    /** A switch row was turned on or off. */
    public void onCheckedChanged(boolean checked) {
    }

    /** A basic or account row was tapped; value is what the row stands for (may be null). */
    public void onClicked(String value) {
    }

    /** A text row's text was edited. */
    public void onTextValueChanged(String value) {
    }

    /** A list row's item at position was chosen. */
    public void onListValueChanged(int position) {
    }

    /** A switch row's listener: shows the setting, and writes each flip back to the core's settings. */
    public static SpinnerViewModel bool(Config config, String section, String key, boolean defaultValue, MutableLiveData<Boolean> shown) {
        shown.setValue(config.getBool(section, key, defaultValue));
        return new SpinnerViewModel() {
            @Override
            public void onCheckedChanged(boolean checked) {
                config.setBool(section, key, checked);
            }
        };
    }
}
