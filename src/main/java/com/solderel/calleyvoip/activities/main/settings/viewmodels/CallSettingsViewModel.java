/*
 * Backs the call settings screen with one live value and one listener per option, all tied to the
 * SIP core's Config. The constructor seeds each live value from the config, with a default per
 * key, and builds the matching listener, so the screen shows stored values as soon as it binds.
 * On/off options go through SpinnerViewModel.bool and the two second counts go through number. The
 * encryption choice, the voice mail text and the notification row have their listeners written
 * inline here.
 */
package com.solderel.calleyvoip.activities.main.settings.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;

import org.linphone.core.Config;
import org.linphone.core.Core;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The call settings page: each row read from the SIP core's settings and written back there by
 * its listener.
 */
public class CallSettingsViewModel {

    /**
     * Used only by the notification settings row, to name this app's package and to start the
     * system screen.
     */
    private final Context context;
    /**
     * Taken from the core once. It is passed to every bool listener and read by number, and the
     * inline listeners write to it directly.
     */
    private final Config config;

    private final MutableLiveData<Boolean> ringtoneChecked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> vibrateChecked = new MutableLiveData<>();
    /**
     * The order of these four names fixes the mapping between spinner positions and the strings
     * stored under sip/media_encryption. Position 1 writes SRTP, and a stored ZRTP shows as
     * position 2. Reordering or renaming entries changes what already stored values map to.
     */
    private final MutableLiveData<ArrayList<String>> items = new MutableLiveData<>(
            new ArrayList<>(Arrays.asList("None", "SRTP", "ZRTP", "DTLS")));
    /**
     * Holds the spinner index of the stored encryption name, or -1 when the stored text matches
     * none of the items.
     */
    private final MutableLiveData<Integer> encryptionMode = new MutableLiveData<>();
    private final MutableLiveData<Boolean> encryptionMandatoryChecked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> fullScreenChecked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> overlayChecked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> systemOverlayChecked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sipInfoDtmfChecked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rfc2833DtmfChecked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> autoStartChecked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> autoAnswerChecked = new MutableLiveData<>();
    private final MutableLiveData<Integer> autoAnswerDelay = new MutableLiveData<>();
    private final MutableLiveData<Integer> incomingTimeout = new MutableLiveData<>();
    private final MutableLiveData<String> voiceMailUriText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> redirectChecked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> acceptEarlyMediaChecked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> ringEarlyMediaChecked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pauseAudioFocusChecked = new MutableLiveData<>();

    private final SpinnerViewModel ringtoneListener;
    private final SpinnerViewModel vibrateListener;
    private final SpinnerViewModel encryptionListener;
    private final SpinnerViewModel encryptionMandatoryListener;
    private final SpinnerViewModel fullScreenListener;
    private final SpinnerViewModel overlayListener;
    private final SpinnerViewModel systemOverlayListener;
    private final SpinnerViewModel sipInfoDtmfListener;
    private final SpinnerViewModel rfc2833DtmfListener;
    private final SpinnerViewModel autoStartListener;
    private final SpinnerViewModel autoAnswerListener;
    private final SpinnerViewModel autoAnswerDelayListener;
    private final SpinnerViewModel incomingTimeoutListener;
    private final SpinnerViewModel voiceMailUriListener;
    private final SpinnerViewModel redirectListener;
    private final SpinnerViewModel acceptEarlyMediaListener;
    private final SpinnerViewModel ringEarlyMediaListener;
    private final SpinnerViewModel pauseAudioFocusListener;
    /**
     * Built in a field initializer, which runs before the constructor sets context. This works
     * because context is read only when a click arrives, and by then the constructor has set it.
     */
    private final SpinnerViewModel notificationSettingsListener = new SpinnerViewModel() {
        @Override
        public void onClicked(String value) {
            // Opens the system notification settings for this app's package.
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
            // starting an activity from a non-Activity context without that flag throws.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    };

    public CallSettingsViewModel(Context context, Core core) {
        this.context = context;
        // config must be assigned before the lines below, since they pass it to bool and number
        // reads it.
        this.config = core.getConfig();
        ringtoneListener = SpinnerViewModel.bool(config, "app", "device_ringtone", true, ringtoneChecked);
        vibrateListener = SpinnerViewModel.bool(config, "sound", "vibrate_on_incoming_call", true, vibrateChecked);
        // indexOf matches the stored name exactly. A stored SRTP gives 1, and a missing key falls
        // back to None and gives 0. Any other text, including a different letter case, gives -1.
        encryptionMode.setValue(items.getValue().indexOf(config.getString("sip", "media_encryption", "None")));
        encryptionListener = new SpinnerViewModel() {
            @Override
            public void onListValueChanged(int position) {
                // Turns the chosen position back into its name and stores it. A position outside 0
                // to 3 would make get throw before anything is written.
                config.setString("sip", "media_encryption", items.getValue().get(position));
                // Updated after the config, so the shown position never runs ahead of the stored
                // value.
                encryptionMode.setValue(position);
            }
        };
        encryptionMandatoryListener = SpinnerViewModel.bool(config, "sip", "media_encryption_mandatory", false, encryptionMandatoryChecked);
        fullScreenListener = SpinnerViewModel.bool(config, "app", "full_screen_call", true, fullScreenChecked);
        overlayListener = SpinnerViewModel.bool(config, "app", "call_overlay", true, overlayChecked);
        systemOverlayListener = SpinnerViewModel.bool(config, "app", "system_wide_call_overlay", false, systemOverlayChecked);
        sipInfoDtmfListener = SpinnerViewModel.bool(config, "sip", "use_info", false, sipInfoDtmfChecked);
        rfc2833DtmfListener = SpinnerViewModel.bool(config, "sip", "use_rfc2833", true, rfc2833DtmfChecked);
        autoStartListener = SpinnerViewModel.bool(config, "app", "call_right_away", false, autoStartChecked);
        autoAnswerListener = SpinnerViewModel.bool(config, "app", "auto_answer", false, autoAnswerChecked);
        // With no auto_answer_delay key the field shows 0 seconds. The incoming timeout below
        // shows 30 when sip/inc_timeout is absent.
        autoAnswerDelayListener = number("app", "auto_answer_delay", 0, autoAnswerDelay);
        incomingTimeoutListener = number("sip", "inc_timeout", 30, incomingTimeout);
        // With no voice_mail key the text starts as null, not as an empty string.
        voiceMailUriText.setValue(config.getString("app", "voice_mail", null));
        voiceMailUriListener = new SpinnerViewModel() {
            @Override
            public void onTextValueChanged(String value) {
                // Every text change is stored exactly as typed, with no trimming or checks, and is
                // then mirrored into the live value.
                config.setString("app", "voice_mail", value);
                voiceMailUriText.setValue(value);
            }
        };
        redirectListener = SpinnerViewModel.bool(config, "app", "redirect_declined_call_to_voice_mail", false, redirectChecked);
        acceptEarlyMediaListener = SpinnerViewModel.bool(config, "app", "accept_early_media", false, acceptEarlyMediaChecked);
        ringEarlyMediaListener = SpinnerViewModel.bool(config, "sound", "incoming_early_media_ring", false, ringEarlyMediaChecked);
        pauseAudioFocusListener = SpinnerViewModel.bool(config, "app", "pause_calls_when_audio_focus_lost", true, pauseAudioFocusChecked);
    }

    /** Shows the number of seconds, and writes each edit that is a number back. */
    private SpinnerViewModel number(String section, String key, int defaultValue, MutableLiveData<Integer> shown) {
        // Seeds the live value before the listener exists, so the field shows the stored number,
        // or defaultValue, from the first bind.
        shown.setValue(config.getInt(section, key, defaultValue));
        // The lambda captures section and key, so each listener built here writes only its own
        // key. What counts as a number is decided by onNumber.
        return AccountViewModel.onNumber(seconds -> config.setInt(section, key, seconds), shown);
    }

    public MutableLiveData<Boolean> getRingtoneChecked() {
        return ringtoneChecked;
    }

    public MutableLiveData<Boolean> getVibrateChecked() {
        return vibrateChecked;
    }

    public MutableLiveData<ArrayList<String>> getItems() {
        return items;
    }

    public MutableLiveData<Integer> getEncryptionMode() {
        return encryptionMode;
    }

    public MutableLiveData<Boolean> getEncryptionMandatoryChecked() {
        return encryptionMandatoryChecked;
    }

    public MutableLiveData<Boolean> getFullScreenChecked() {
        return fullScreenChecked;
    }

    public MutableLiveData<Boolean> getOverlayChecked() {
        return overlayChecked;
    }

    public MutableLiveData<Boolean> getSystemOverlayChecked() {
        return systemOverlayChecked;
    }

    public MutableLiveData<Boolean> getSipInfoDtmfChecked() {
        return sipInfoDtmfChecked;
    }

    public MutableLiveData<Boolean> getRfc2833DtmfChecked() {
        return rfc2833DtmfChecked;
    }

    public MutableLiveData<Boolean> getAutoStartChecked() {
        return autoStartChecked;
    }

    public MutableLiveData<Boolean> getAutoAnswerChecked() {
        return autoAnswerChecked;
    }

    public MutableLiveData<Integer> getAutoAnswerDelay() {
        return autoAnswerDelay;
    }

    public MutableLiveData<Integer> getIncomingTimeout() {
        return incomingTimeout;
    }

    public MutableLiveData<String> getVoiceMailUriText() {
        return voiceMailUriText;
    }

    public MutableLiveData<Boolean> getRedirectChecked() {
        return redirectChecked;
    }

    public MutableLiveData<Boolean> getAcceptEarlyMediaChecked() {
        return acceptEarlyMediaChecked;
    }

    public MutableLiveData<Boolean> getRingEarlyMediaChecked() {
        return ringEarlyMediaChecked;
    }

    public MutableLiveData<Boolean> getPauseAudioFocusChecked() {
        return pauseAudioFocusChecked;
    }

    public SpinnerViewModel getRingtoneListener() {
        return ringtoneListener;
    }

    public SpinnerViewModel getVibrateListener() {
        return vibrateListener;
    }

    public SpinnerViewModel getEncryptionListener() {
        return encryptionListener;
    }

    public SpinnerViewModel getEncryptionMandatoryListener() {
        return encryptionMandatoryListener;
    }

    public SpinnerViewModel getFullScreenListener() {
        return fullScreenListener;
    }

    public SpinnerViewModel getOverlayListener() {
        return overlayListener;
    }

    public SpinnerViewModel getSystemOverlayListener() {
        return systemOverlayListener;
    }

    public SpinnerViewModel getSipInfoDtmfListener() {
        return sipInfoDtmfListener;
    }

    public SpinnerViewModel getRfc2833DtmfListener() {
        return rfc2833DtmfListener;
    }

    public SpinnerViewModel getAutoStartListener() {
        return autoStartListener;
    }

    public SpinnerViewModel getAutoAnswerListener() {
        return autoAnswerListener;
    }

    public SpinnerViewModel getAutoAnswerDelayListener() {
        return autoAnswerDelayListener;
    }

    public SpinnerViewModel getIncomingTimeoutListener() {
        return incomingTimeoutListener;
    }

    public SpinnerViewModel getVoiceMailUriListener() {
        return voiceMailUriListener;
    }

    public SpinnerViewModel getRedirectListener() {
        return redirectListener;
    }

    public SpinnerViewModel getAcceptEarlyMediaListener() {
        return acceptEarlyMediaListener;
    }

    public SpinnerViewModel getRingEarlyMediaListener() {
        return ringEarlyMediaListener;
    }

    public SpinnerViewModel getPauseAudioFocusListener() {
        return pauseAudioFocusListener;
    }

    /**
     * This listener stores nothing. Its only effect is the click that opens the system
     * notification screen.
     */
    public SpinnerViewModel getNotificationSettingsListener() {
        return notificationSettingsListener;
    }
}
