/*
 * Keeps a call settings screen in step with a CallSettingsViewModel, its LiveData fields, a
 * ContactsListViewModel and a click listener, using one long of dirty bits as the shared state.
 * Setters and LiveData observers set bits and ask for a rebind. executeBindings takes and clears
 * the bits, re-reads only the LiveData whose bit, the view model bit or the full-refresh bit is
 * set, and pushes the values into the included widget bindings before flushing each child. Some
 * widgets are gated by others: the auto-answer delay field by auto-answer, redirect by a non-empty
 * voicemail text, ring-during-early-media by accept-early-media, the system-wide overlay by
 * overlay, and encryption-mandatory by a nonzero encryption index. The constructor must end with
 * invalidateAll, so that the first pass sets titles and registers the switch callbacks.
 */
package com.solderel.calleyvoip.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.activities.main.settings.SpinnerViewModel;
import com.solderel.calleyvoip.activities.main.settings.viewmodels.CallSettingsViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;

import java.util.ArrayList;

/**
 * Binds the call settings layout to a CallSettingsViewModel, a ContactsListViewModel and a click listener,
 * and drives nineteen included setting widgets. Switches write back to the view model through the
 * inverse callbacks; everything else flows one way, from the view model into the widgets.
 */
public class CallSettingsBinding extends MenuItemBinding {

    /**
     * Each of these fourteen fields holds the inverse callback last registered on one switch
     * binding. They stay null until the first full-refresh pass in executeBindings assigns them,
     * and from then on they are handed back as the old listener whenever the callback is
     * registered again.
     */
    private InverseBindingListener autoStartListener;

    private InverseBindingListener autoAnswerListener;

    private InverseBindingListener redirectListener;

    private InverseBindingListener acceptEarlyMediaListener;

    private InverseBindingListener ringEarlyMediaListener;

    private InverseBindingListener pauseAudioFocusListener;

    private InverseBindingListener vibrateListener;

    private InverseBindingListener encryptionMandatoryListener;

    private InverseBindingListener fullScreenListener;

    private InverseBindingListener overlayListener;

    private InverseBindingListener systemOverlayListener;

    private InverseBindingListener sipInfoDtmfListener;

    private InverseBindingListener rfc2833DtmfListener;

    /**
     * Paired with ringtoneCallback and deviceRingtoneWidget. Like the other listener fields, it is
     * only written in the last full-refresh block of executeBindings, after the registration call
     * has already read it.
     */
    private InverseBindingListener ringtoneListener;

    /**
     * Copies the device ringtone switch state back into the view model. executeBindings registers
     * this callback on the included switch binding through setBindingInverseListener. The 19
     * passed to the constructor is the property id the callback answers to.
     */
    private ViewDataBinding.PropertyChangedInverseListener ringtoneCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelRingtoneChecked;
            // The checked value comes straight from the child binding as a Boolean, so it may be
            // null, and the null is forwarded unchanged.
            Boolean _callbackArg = deviceRingtoneWidget.getChecked();

            // The field is read once into a local, so the null check and the write below both use
            // the same view model even if setMenuViewModel swaps it meanwhile.
            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            // With no view model bound the toggle is dropped. The switch keeps its own state until
            // a later rebind overwrites it.
            if (menuViewModelNullable0) {

                (menuViewModelRingtoneChecked) = (menuViewModel).getRingtoneChecked();

                // A view model whose getter returns null LiveData is also skipped, so no exception
                // reaches the switch.
                boolean menuViewModelNullable = (menuViewModelRingtoneChecked) != (null);

                // setValue on MutableLiveData has to run on the main thread. It wakes the observer
                // registered under local field id 19, which sets bit 0x80000, and the next pass
                // pushes the value back into the switch through setChecked.
                if (menuViewModelNullable) {
                    (menuViewModelRingtoneChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the auto-start switch into getAutoStartChecked. The resulting LiveData change sets
     * bit 0x8000, which re-applies only the auto-start switch.
     */
    private ViewDataBinding.PropertyChangedInverseListener autoStartCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelAutoStartChecked;
            // Read from autoStartWidget at the moment the switch reports a change. It is null if
            // the switch has no value yet.
            Boolean _callbackArg = autoStartWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelAutoStartChecked) = (menuViewModel).getAutoStartChecked();

                boolean menuViewModelNullable = (menuViewModelAutoStartChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelAutoStartChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the auto-answer switch into getAutoAnswerChecked. The change sets bit 0x10, and the
     * next pass recomputes the delay field: turning the switch on makes autoAnswerDelayWidget
     * VISIBLE and enabled, and turning it off makes it GONE.
     */
    private ViewDataBinding.PropertyChangedInverseListener autoAnswerCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelAutoAnswerChecked;
            Boolean _callbackArg = autoAnswerWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelAutoAnswerChecked) = (menuViewModel).getAutoAnswerChecked();

                boolean menuViewModelNullable = (menuViewModelAutoAnswerChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelAutoAnswerChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the redirect switch into getRedirectChecked, which sets bit 0x2000. The write happens
     * whether or not the switch is currently enabled; being enabled depends only on the voicemail
     * text.
     */
    private ViewDataBinding.PropertyChangedInverseListener redirectCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelRedirectChecked;
            Boolean _callbackArg = redirectDeclinedWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelRedirectChecked) = (menuViewModel).getRedirectChecked();

                boolean menuViewModelNullable = (menuViewModelRedirectChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelRedirectChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the accept-early-media switch into getAcceptEarlyMediaChecked. Bit 0x1000 then both
     * re-checks this switch and feeds the same value to ringEarlyMediaWidget.setEnabled.
     */
    private ViewDataBinding.PropertyChangedInverseListener acceptEarlyMediaCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelAcceptEarlyMediaChecked;
            Boolean _callbackArg = acceptEarlyMediaWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelAcceptEarlyMediaChecked) = (menuViewModel).getAcceptEarlyMediaChecked();

                boolean menuViewModelNullable = (menuViewModelAcceptEarlyMediaChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelAcceptEarlyMediaChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the ring-during-early-media switch into getRingEarlyMediaChecked, which sets bit
     * 0x40000. Whether the switch can be toggled at all depends on the accept-early-media value.
     */
    private ViewDataBinding.PropertyChangedInverseListener ringEarlyMediaCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelRingEarlyMediaChecked;
            Boolean _callbackArg = ringEarlyMediaWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelRingEarlyMediaChecked) = (menuViewModel).getRingEarlyMediaChecked();

                boolean menuViewModelNullable = (menuViewModelRingEarlyMediaChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelRingEarlyMediaChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the pause-on-audio-focus switch into getPauseAudioFocusChecked, which sets bit
     * 0x20000 for the next pass.
     */
    private ViewDataBinding.PropertyChangedInverseListener pauseAudioFocusCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelPauseAudioFocusChecked;
            Boolean _callbackArg = pauseAudioFocusWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelPauseAudioFocusChecked) = (menuViewModel).getPauseAudioFocusChecked();

                boolean menuViewModelNullable = (menuViewModelPauseAudioFocusChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelPauseAudioFocusChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the vibrate switch into getVibrateChecked, which sets bit 0x4000.
     */
    private ViewDataBinding.PropertyChangedInverseListener vibrateCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelVibrateChecked;
            Boolean _callbackArg = vibrateWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelVibrateChecked) = (menuViewModel).getVibrateChecked();

                boolean menuViewModelNullable = (menuViewModelVibrateChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelVibrateChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the encryption-mandatory switch into getEncryptionMandatoryChecked, which sets bit
     * 0x8. The switch is only enabled while the encryption index is nonzero.
     */
    private ViewDataBinding.PropertyChangedInverseListener encryptionMandatoryCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelEncryptionMandatoryChecked;
            Boolean _callbackArg = encryptionMandatoryWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelEncryptionMandatoryChecked) = (menuViewModel).getEncryptionMandatoryChecked();

                boolean menuViewModelNullable = (menuViewModelEncryptionMandatoryChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelEncryptionMandatoryChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the full-screen switch into getFullScreenChecked, which sets bit 0x200.
     */
    private ViewDataBinding.PropertyChangedInverseListener fullScreenCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelFullScreenChecked;
            Boolean _callbackArg = fullScreenWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelFullScreenChecked) = (menuViewModel).getFullScreenChecked();

                boolean menuViewModelNullable = (menuViewModelFullScreenChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelFullScreenChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the overlay switch into getOverlayChecked. Bit 0x80 then re-checks the switch and
     * passes the same value to systemWideOverlayWidget.setEnabled, so turning overlay off disables
     * the system-wide option.
     */
    private ViewDataBinding.PropertyChangedInverseListener overlayCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelOverlayChecked;
            Boolean _callbackArg = overlayWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelOverlayChecked) = (menuViewModel).getOverlayChecked();

                boolean menuViewModelNullable = (menuViewModelOverlayChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelOverlayChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Reads systemWideOverlayWidget but writes into getSystemOverlayChecked, which sets bit 0x40.
     */
    private ViewDataBinding.PropertyChangedInverseListener systemOverlayCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelSystemOverlayChecked;
            Boolean _callbackArg = systemWideOverlayWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelSystemOverlayChecked) = (menuViewModel).getSystemOverlayChecked();

                boolean menuViewModelNullable = (menuViewModelSystemOverlayChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelSystemOverlayChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the SIP INFO DTMF switch into getSipInfoDtmfChecked, which sets bit 0x4.
     */
    private ViewDataBinding.PropertyChangedInverseListener sipInfoDtmfCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelSipInfoDtmfChecked;
            Boolean _callbackArg = sipInfoDtmfWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelSipInfoDtmfChecked) = (menuViewModel).getSipInfoDtmfChecked();

                boolean menuViewModelNullable = (menuViewModelSipInfoDtmfChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelSipInfoDtmfChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * Writes the RFC 2833 DTMF switch into getRfc2833DtmfChecked, which sets bit 0x2.
     */
    private ViewDataBinding.PropertyChangedInverseListener rfc2833DtmfCallback = new ViewDataBinding.PropertyChangedInverseListener(19) {
        @Override
        public void onChange() {
            MutableLiveData<Boolean> menuViewModelRfc2833DtmfChecked;
            Boolean _callbackArg = rfc2833DtmfWidget.getChecked();

            CallSettingsViewModel menuViewModel = mMenuViewModel;
            boolean viewModelNotNull = (menuViewModel) != (null);
            boolean menuViewModelNullable0 = (viewModelNotNull);

            if (menuViewModelNullable0) {

                (menuViewModelRfc2833DtmfChecked) = (menuViewModel).getRfc2833DtmfChecked();

                boolean menuViewModelNullable = (menuViewModelRfc2833DtmfChecked) != (null);

                if (menuViewModelNullable) {
                    (menuViewModelRfc2833DtmfChecked).setValue(_callbackArg);
                }
            }
        }
    };

    /**
     * 24 is the number of view slots that mapBindings fills, indices 0 to 23. The constructor
     * reads every one of them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
        24);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists the layouts included inside slot 3 (containerLayout) as three parallel arrays:
        // name, slot and layout id. The slot order must match the casts in the constructor. For
        // example, slot 6 is the only list layout and is cast to SpinnerTextBinding, slots 15 to
        // 17 are text layouts cast to InputFieldBaseBinding, and slot 22 is the basic layout.
        // Reordering one array without the others breaks those casts.
        sIncludes.setIncludes(
            3,
            new String[] {"settings_widget_switch", "settings_widget_switch", "settings_widget_list", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_text", "settings_widget_text", "settings_widget_text", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_switch", "settings_widget_basic"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22},
            new int[] {com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_list, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_text, com.solderel.calleyvoip.R.layout.settings_widget_text, com.solderel.calleyvoip.R.layout.settings_widget_text, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_switch, com.solderel.calleyvoip.R.layout.settings_widget_basic});
        // Views found by id rather than by binding tag. Only the top bar is listed, and it lands
        // in slot 23.
        sViewsWithIds = new SparseIntArray();
        // Slot 23 is passed to the superclass constructor as its LinearLayout.
        sViewsWithIds.put(com.solderel.calleyvoip.R.id.top_bar, 23);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Slot 2. Its visibility follows the icon: INVISIBLE while the icon is shown, so it keeps its
     * space, and GONE when the icon is hidden.
     */
    @NonNull
    private final View dividerView;
    /**
     * Slot 3, the parent under which all nineteen included layouts are inflated.
     */
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Slot 4, the first included layout. The field order here differs from the slot order used by
     * the constructor.
     */
    @NonNull
    private final SettingsWidgetSwitchBinding deviceRingtoneWidget;
    @NonNull
    private final SettingsWidgetSwitchBinding autoStartWidget;
    @NonNull
    private final SettingsWidgetSwitchBinding autoAnswerWidget;
    /**
     * Text input widget. It is shown and enabled only while auto-answer is checked, and its hint
     * shows the current delay as text.
     */
    @NonNull
    private final InputFieldBaseBinding autoAnswerDelayWidget;
    @NonNull
    private final InputFieldBaseBinding incomingTimeoutWidget;
    @NonNull
    private final InputFieldBaseBinding voiceMailUriWidget;
    /**
     * Enabled only while the voicemail text is non-empty.
     */
    @NonNull
    private final SettingsWidgetSwitchBinding redirectDeclinedWidget;
    @NonNull
    private final SettingsWidgetSwitchBinding acceptEarlyMediaWidget;
    /**
     * Enabled from the accept-early-media value. A null value is passed on as is.
     */
    @NonNull
    private final SettingsWidgetSwitchBinding ringEarlyMediaWidget;
    @NonNull
    private final SettingsWidgetSwitchBinding pauseAudioFocusWidget;
    /**
     * Carries only a subtitle and a presenter. It has no checked state and no inverse callback.
     */
    @NonNull
    private final SettingsWidgetBasicBinding notificationSettingsButton;
    @NonNull
    private final SettingsWidgetSwitchBinding vibrateWidget;
    /**
     * Slot 6, the list layout. It receives items, a selected index and a SpinnerViewModel through
     * setViewModel rather than setPresenter.
     */
    @NonNull
    private final SpinnerTextBinding encryptionWidget;
    /**
     * Enabled only when the encryption index is nonzero.
     */
    @NonNull
    private final SettingsWidgetSwitchBinding encryptionMandatoryWidget;
    @NonNull
    private final SettingsWidgetSwitchBinding fullScreenWidget;
    @NonNull
    private final SettingsWidgetSwitchBinding overlayWidget;
    /**
     * Enabled from the overlay value.
     */
    @NonNull
    private final SettingsWidgetSwitchBinding systemWideOverlayWidget;
    @NonNull
    private final SettingsWidgetSwitchBinding sipInfoDtmfWidget;
    @NonNull
    private final SettingsWidgetSwitchBinding rfc2833DtmfWidget;

    /**
     * mapBindings walks the root's view tree once and fills a 24-slot array, using the include
     * table for slots 4 to 22 and the id table for slot 23. The private constructor then takes its
     * views from that array.
     */
    public CallSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 20 given to the superclass is the count of observable local fields, which matches ids 0
     * to 19 in onFieldChange. Slot 1 is the icon ImageView and slot 23 is the top bar.
     */
    private CallSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (ImageView) bindings[1], (LinearLayout) bindings[23]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so the
        // views carry no stale binding tags.
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.deviceRingtoneWidget = (SettingsWidgetSwitchBinding) bindings[4];
        // Marks the child as contained in this binding, so the child's rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.deviceRingtoneWidget);
        // The slot numbers jump because they follow the include order in the layout. Ringtone is
        // slot 4, vibrate slot 5, encryption slot 6, and auto-start only comes at slot 13.
        this.autoStartWidget = (SettingsWidgetSwitchBinding) bindings[13];
        setContainedBinding(this.autoStartWidget);
        this.autoAnswerWidget = (SettingsWidgetSwitchBinding) bindings[14];
        setContainedBinding(this.autoAnswerWidget);
        this.autoAnswerDelayWidget = (InputFieldBaseBinding) bindings[15];
        setContainedBinding(this.autoAnswerDelayWidget);
        this.incomingTimeoutWidget = (InputFieldBaseBinding) bindings[16];
        setContainedBinding(this.incomingTimeoutWidget);
        this.voiceMailUriWidget = (InputFieldBaseBinding) bindings[17];
        setContainedBinding(this.voiceMailUriWidget);
        this.redirectDeclinedWidget = (SettingsWidgetSwitchBinding) bindings[18];
        setContainedBinding(this.redirectDeclinedWidget);
        this.acceptEarlyMediaWidget = (SettingsWidgetSwitchBinding) bindings[19];
        setContainedBinding(this.acceptEarlyMediaWidget);
        this.ringEarlyMediaWidget = (SettingsWidgetSwitchBinding) bindings[20];
        setContainedBinding(this.ringEarlyMediaWidget);
        this.pauseAudioFocusWidget = (SettingsWidgetSwitchBinding) bindings[21];
        setContainedBinding(this.pauseAudioFocusWidget);
        this.notificationSettingsButton = (SettingsWidgetBasicBinding) bindings[22];
        setContainedBinding(this.notificationSettingsButton);
        // Vibrate is the second included layout even though its field is declared much later.
        this.vibrateWidget = (SettingsWidgetSwitchBinding) bindings[5];
        setContainedBinding(this.vibrateWidget);
        this.encryptionWidget = (SpinnerTextBinding) bindings[6];
        setContainedBinding(this.encryptionWidget);
        this.encryptionMandatoryWidget = (SettingsWidgetSwitchBinding) bindings[7];
        setContainedBinding(this.encryptionMandatoryWidget);
        this.fullScreenWidget = (SettingsWidgetSwitchBinding) bindings[8];
        setContainedBinding(this.fullScreenWidget);
        this.overlayWidget = (SettingsWidgetSwitchBinding) bindings[9];
        setContainedBinding(this.overlayWidget);
        this.systemWideOverlayWidget = (SettingsWidgetSwitchBinding) bindings[10];
        setContainedBinding(this.systemWideOverlayWidget);
        this.sipInfoDtmfWidget = (SettingsWidgetSwitchBinding) bindings[11];
        setContainedBinding(this.sipInfoDtmfWidget);
        this.rfc2833DtmfWidget = (SettingsWidgetSwitchBinding) bindings[12];
        setContainedBinding(this.rfc2833DtmfWidget);
        // Associates this binding with the root view, so the root can later be mapped back to it.
        setRootTag(root);
        // Must come last, after every child field is assigned, because invalidateAll calls
        // invalidateAll on each child and would fail on a null one.
        invalidateAll();
    }

    /**
     * Bit map: bits 0 to 19 follow the local field ids (bit = 1 << id), 0x100000 is the click
     * listener, 0x200000 the item model, 0x400000 the view model, and 0x800000 a full refresh. The
     * initial -1 is replaced by the constructor's invalidateAll. All reads and writes happen under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is stored, yet every mask tested in executeBindings
                // contains 0x800000, so this single bit makes everything recompute. For example,
                // 0x800000 & 0xc00002 is nonzero, so the RFC 2833 value is re-read.
                mDirtyFlags = 0x800000L;
        }
        // Each child is invalidated too, so its own bindings also refresh on the coming pass.
        deviceRingtoneWidget.invalidateAll();
        vibrateWidget.invalidateAll();
        encryptionWidget.invalidateAll();
        encryptionMandatoryWidget.invalidateAll();
        fullScreenWidget.invalidateAll();
        overlayWidget.invalidateAll();
        systemWideOverlayWidget.invalidateAll();
        sipInfoDtmfWidget.invalidateAll();
        rfc2833DtmfWidget.invalidateAll();
        autoStartWidget.invalidateAll();
        autoAnswerWidget.invalidateAll();
        autoAnswerDelayWidget.invalidateAll();
        incomingTimeoutWidget.invalidateAll();
        voiceMailUriWidget.invalidateAll();
        redirectDeclinedWidget.invalidateAll();
        acceptEarlyMediaWidget.invalidateAll();
        ringEarlyMediaWidget.invalidateAll();
        pauseAudioFocusWidget.invalidateAll();
        notificationSettingsButton.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first. The answer is true as soon as any bit or any
        // child has work pending, and the order of the checks does not change the result.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceRingtoneWidget.hasPendingBindings()) {
            return true;
        }
        if (vibrateWidget.hasPendingBindings()) {
            return true;
        }
        if (encryptionWidget.hasPendingBindings()) {
            return true;
        }
        if (encryptionMandatoryWidget.hasPendingBindings()) {
            return true;
        }
        if (fullScreenWidget.hasPendingBindings()) {
            return true;
        }
        if (overlayWidget.hasPendingBindings()) {
            return true;
        }
        if (systemWideOverlayWidget.hasPendingBindings()) {
            return true;
        }
        if (sipInfoDtmfWidget.hasPendingBindings()) {
            return true;
        }
        if (rfc2833DtmfWidget.hasPendingBindings()) {
            return true;
        }
        if (autoStartWidget.hasPendingBindings()) {
            return true;
        }
        if (autoAnswerWidget.hasPendingBindings()) {
            return true;
        }
        if (autoAnswerDelayWidget.hasPendingBindings()) {
            return true;
        }
        if (incomingTimeoutWidget.hasPendingBindings()) {
            return true;
        }
        if (voiceMailUriWidget.hasPendingBindings()) {
            return true;
        }
        if (redirectDeclinedWidget.hasPendingBindings()) {
            return true;
        }
        if (acceptEarlyMediaWidget.hasPendingBindings()) {
            return true;
        }
        if (ringEarlyMediaWidget.hasPendingBindings()) {
            return true;
        }
        if (pauseAudioFocusWidget.hasPendingBindings()) {
            return true;
        }
        if (notificationSettingsButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a layout variable by its numeric id. An unknown id returns false so the
        // caller can try elsewhere, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setMenuClickListener((View.OnClickListener) variable);
        }
        else if (95 == variableId) {
            setMenuItemModel((ContactsListViewModel) variable);
        }
        else if (111 == variableId) {
            setMenuViewModel((CallSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuClickListener(@Nullable View.OnClickListener MenuClickListener) {
        // Stored in the field inherited from MenuItemBinding. Bit 0x100000 appears only in mask
        // 0x900000, so this change touches nothing but the icon's click listener.
        this.mMenuClickListener = MenuClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setMenuItemModel(@Nullable ContactsListViewModel MenuItemModel) {
        // Bit 0x200000 is part of mask 0xa00800, so replacing the item model re-reads icon
        // visibility and re-registers the icon LiveData under id 11.
        this.mMenuItemModel = MenuItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setMenuViewModel(@Nullable CallSettingsViewModel MenuViewModel) {
        // Bit 0x400000 is part of every view model mask (0xc00000 plus one field bit). Swapping
        // the view model therefore re-reads and re-registers all nineteen of its LiveData fields
        // and fetches the presenters again. Icon visibility is not touched.
        this.mMenuViewModel = MenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuViewModelItems((MutableLiveData<ArrayList<String>>) object, fieldId);
            case 1 :
                return onChangeMenuViewModelRfc2833DtmfChecked((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeMenuViewModelSipInfoDtmfChecked((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeMenuViewModelEncryptionMandatoryChecked((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeMenuViewModelAutoAnswerChecked((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeMenuViewModelIncomingTimeout((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeMenuViewModelSystemOverlayChecked((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeMenuViewModelOverlayChecked((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeMenuViewModelEncryptionMode((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeMenuViewModelFullScreenChecked((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeMenuViewModelAutoAnswerDelay((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeMenuItemModelIconVisible((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeMenuViewModelAcceptEarlyMediaChecked((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeMenuViewModelRedirectChecked((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeMenuViewModelVibrateChecked((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeMenuViewModelAutoStartChecked((MutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeMenuViewModelVoiceMailUriText((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onChangeMenuViewModelPauseAudioFocusChecked((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeMenuViewModelRingEarlyMediaChecked((MutableLiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeMenuViewModelRingtoneChecked((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.deviceRingtoneWidget.setLifecycleOwner(lifecycleOwner);
        this.vibrateWidget.setLifecycleOwner(lifecycleOwner);
        this.encryptionWidget.setLifecycleOwner(lifecycleOwner);
        this.encryptionMandatoryWidget.setLifecycleOwner(lifecycleOwner);
        this.fullScreenWidget.setLifecycleOwner(lifecycleOwner);
        this.overlayWidget.setLifecycleOwner(lifecycleOwner);
        this.systemWideOverlayWidget.setLifecycleOwner(lifecycleOwner);
        this.sipInfoDtmfWidget.setLifecycleOwner(lifecycleOwner);
        this.rfc2833DtmfWidget.setLifecycleOwner(lifecycleOwner);
        this.autoStartWidget.setLifecycleOwner(lifecycleOwner);
        this.autoAnswerWidget.setLifecycleOwner(lifecycleOwner);
        this.autoAnswerDelayWidget.setLifecycleOwner(lifecycleOwner);
        this.incomingTimeoutWidget.setLifecycleOwner(lifecycleOwner);
        this.voiceMailUriWidget.setLifecycleOwner(lifecycleOwner);
        this.redirectDeclinedWidget.setLifecycleOwner(lifecycleOwner);
        this.acceptEarlyMediaWidget.setLifecycleOwner(lifecycleOwner);
        this.ringEarlyMediaWidget.setLifecycleOwner(lifecycleOwner);
        this.pauseAudioFocusWidget.setLifecycleOwner(lifecycleOwner);
        this.notificationSettingsButton.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only fieldId 0, the id used when a whole LiveData value changes, marks the field dirty. Any
     * other id returns false and causes no rebind.
     */
    private boolean onChangeMenuViewModelItems(MutableLiveData<ArrayList<String>> menuViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 maps to bit 0x2, which re-applies only the RFC 2833 switch.
     */
    private boolean onChangeMenuViewModelRfc2833DtmfChecked(MutableLiveData<Boolean> menuViewModelRfc2833DtmfChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelSipInfoDtmfChecked(MutableLiveData<Boolean> menuViewModelSipInfoDtmfChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelEncryptionMandatoryChecked(MutableLiveData<Boolean> menuViewModelEncryptionMandatoryChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives three things at once: the auto-answer switch, the delay field's enabled
     * state and the delay field's visibility.
     */
    private boolean onChangeMenuViewModelAutoAnswerChecked(MutableLiveData<Boolean> menuViewModelAutoAnswerChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20. The Integer is turned into the incoming-timeout hint text.
     */
    private boolean onChangeMenuViewModelIncomingTimeout(MutableLiveData<Integer> menuViewModelIncomingTimeout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelSystemOverlayChecked(MutableLiveData<Boolean> menuViewModelSystemOverlayChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelOverlayChecked(MutableLiveData<Boolean> menuViewModelOverlayChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 sets the encryption selected index and also decides whether encryption-mandatory
     * is enabled.
     */
    private boolean onChangeMenuViewModelEncryptionMode(MutableLiveData<Integer> menuViewModelEncryptionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelFullScreenChecked(MutableLiveData<Boolean> menuViewModelFullScreenChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes only the delay field's hint text.
     */
    private boolean onChangeMenuViewModelAutoAnswerDelay(MutableLiveData<Integer> menuViewModelAutoAnswerDelay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is the only field bit outside 0xcff7ff. It comes from the item model, not the view
     * model, and is tested only by the icon mask 0xa00800.
     */
    private boolean onChangeMenuItemModelIconVisible(MutableLiveData<Boolean> menuItemModelIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 also gates the ring-during-early-media switch.
     */
    private boolean onChangeMenuViewModelAcceptEarlyMediaChecked(MutableLiveData<Boolean> menuViewModelAcceptEarlyMediaChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelRedirectChecked(MutableLiveData<Boolean> menuViewModelRedirectChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelVibrateChecked(MutableLiveData<Boolean> menuViewModelVibrateChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelAutoStartChecked(MutableLiveData<Boolean> menuViewModelAutoStartChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 sets the voicemail hint and recomputes whether redirect is enabled.
     */
    private boolean onChangeMenuViewModelVoiceMailUriText(MutableLiveData<String> menuViewModelVoiceMailUriText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelPauseAudioFocusChecked(MutableLiveData<Boolean> menuViewModelPauseAudioFocusChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelRingEarlyMediaChecked(MutableLiveData<Boolean> menuViewModelRingEarlyMediaChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuViewModelRingtoneChecked(MutableLiveData<Boolean> menuViewModelRingtoneChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives mid-pass sets new
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The three variables are read once, so the whole pass works from one consistent set even
        // if a setter runs concurrently.
        View.OnClickListener menuClickListener = mMenuClickListener;
        ContactsListViewModel menuItemModel = mMenuItemModel;
        CallSettingsViewModel menuViewModel = mMenuViewModel;
        // 0xa00800 combines full refresh (0x800000), item model replaced (0x200000) and icon
        // LiveData changed (0x800).
        long iconFlags = dirtyFlags & 0xa00800L;
        int iconVisibility;
        int dividerVisibility;
        if (iconFlags != 0L) {
            // A null item model yields null LiveData, which drops the observer under id 11 and
            // leaves the icon treated as hidden.
            LiveData<Boolean> menuItemModelIconVisible = menuItemModel != null ? menuItemModel.isBackButtonVisible() : null;
            updateLiveDataRegistration(11, menuItemModelIconVisible);
            // The unboxing helper turns a null value into false.
            boolean iconVisible = ViewDataBinding.safeUnbox(menuItemModelIconVisible != null ? menuItemModelIconVisible.getValue() : null);
            // these high bits only record which branch was taken
            if (iconFlags != 0L) {
                dirtyFlags |= iconVisible ? (0x2000000L | 0x20000000L) : (0x1000000L | 0x10000000L);
            }
            // For example, true gives an icon VISIBLE and a divider INVISIBLE, while false or null
            // gives GONE for both.
            iconVisibility = iconVisible ? View.VISIBLE : View.GONE;
            dividerVisibility = iconVisible ? View.INVISIBLE : View.GONE;
        } else {
            // These zeros are never written to a view, because the block that applies them tests
            // the same mask.
            dividerVisibility = 0;
            iconVisibility = 0;
        }

        boolean voiceMailUriSet;
        Boolean ringEarlyMediaChecked;
        Boolean ringtoneChecked;
        Boolean encryptionMandatoryChecked;
        ArrayList<String> encryptionItems;
        String incomingTimeout;
        boolean encryptionEnabled;
        Boolean sipInfoDtmfChecked;
        Boolean rfc2833DtmfChecked;
        SpinnerViewModel fullScreenSettingListener;
        SpinnerViewModel acceptEarlyMediaSettingListener;
        SpinnerViewModel overlaySettingListener;
        SpinnerViewModel sipInfoDtmfSettingListener;
        SpinnerViewModel vibrateSettingListener;
        SpinnerViewModel systemOverlaySettingListener;
        SpinnerViewModel autoAnswerDelaySettingListener;
        SpinnerViewModel autoStartSettingListener;
        SpinnerViewModel ringtoneSettingListener;
        SpinnerViewModel incomingTimeoutSettingListener;
        SpinnerViewModel ringEarlyMediaSettingListener;
        SpinnerViewModel redirectSettingListener;
        SpinnerViewModel encryptionMandatorySettingListener;
        SpinnerViewModel autoAnswerSettingListener;
        SpinnerViewModel encryptionSettingListener;
        SpinnerViewModel voiceMailUriSettingListener;
        SpinnerViewModel notificationSettingsSettingListener;
        SpinnerViewModel rfc2833DtmfSettingListener;
        SpinnerViewModel pauseAudioFocusSettingListener;
        String voiceMailUri;
        Boolean systemOverlayChecked;
        Integer encryptionMode;
        int autoAnswerDelayVisibility;
        Boolean fullScreenChecked;
        String autoAnswerDelay;
        Boolean redirectChecked;
        Boolean vibrateChecked;
        Boolean autoStartChecked;
        Boolean pauseAudioFocusChecked;
        Boolean autoAnswerChecked;
        Boolean acceptEarlyMediaChecked;
        Boolean overlayChecked;
        // 0xcff7ff is full refresh, view model replaced, or any view model field bit (ids 0 to 19
        // except 11). When only the listener or the item model changed, the else branch fills
        // nulls, and none of them is applied because every apply block's mask lies inside this
        // set.
        if ((dirtyFlags & 0xcff7ffL) != 0L) {
            // The list of encryption choices, re-read on full refresh, on a view model swap, or
            // when the list LiveData itself changes (bit 0x1).
            if ((dirtyFlags & 0xc00001L) != 0L) {
                LiveData<ArrayList<String>> menuViewModelItems = menuViewModel != null ? menuViewModel.getItems() : null;
                // Observes the given LiveData under id 0 and drops whatever was observed there
                // before. Passing null only stops observing.
                updateLiveDataRegistration(0, menuViewModelItems);
                encryptionItems = menuViewModelItems != null ? menuViewModelItems.getValue() : null;
            } else {
                encryptionItems = null;
            }
            // Presenters are plain getters, not LiveData, so they are fetched only on full refresh
            // or a view model swap. Otherwise the nulls set below are skipped by the same 0xc00000
            // test before setPresenter.
            if ((dirtyFlags & 0xc00000L) != 0L && menuViewModel != null) {
                fullScreenSettingListener = menuViewModel.getFullScreenListener();
                acceptEarlyMediaSettingListener = menuViewModel.getAcceptEarlyMediaListener();
                overlaySettingListener = menuViewModel.getOverlayListener();
                sipInfoDtmfSettingListener = menuViewModel.getSipInfoDtmfListener();
                vibrateSettingListener = menuViewModel.getVibrateListener();
                systemOverlaySettingListener = menuViewModel.getSystemOverlayListener();
                autoAnswerDelaySettingListener = menuViewModel.getAutoAnswerDelayListener();
                autoStartSettingListener = menuViewModel.getAutoStartListener();
                ringtoneSettingListener = menuViewModel.getRingtoneListener();
                incomingTimeoutSettingListener = menuViewModel.getIncomingTimeoutListener();
                ringEarlyMediaSettingListener = menuViewModel.getRingEarlyMediaListener();
                redirectSettingListener = menuViewModel.getRedirectListener();
                encryptionMandatorySettingListener = menuViewModel.getEncryptionMandatoryListener();
                autoAnswerSettingListener = menuViewModel.getAutoAnswerListener();
                encryptionSettingListener = menuViewModel.getEncryptionListener();
                pauseAudioFocusSettingListener = menuViewModel.getPauseAudioFocusListener();
                voiceMailUriSettingListener = menuViewModel.getVoiceMailUriListener();
                notificationSettingsSettingListener = menuViewModel.getNotificationSettingsListener();
                rfc2833DtmfSettingListener = menuViewModel.getRfc2833DtmfListener();
            } else {
                fullScreenSettingListener = null;
                acceptEarlyMediaSettingListener = null;
                overlaySettingListener = null;
                sipInfoDtmfSettingListener = null;
                vibrateSettingListener = null;
                systemOverlaySettingListener = null;
                autoAnswerDelaySettingListener = null;
                autoStartSettingListener = null;
                ringtoneSettingListener = null;
                incomingTimeoutSettingListener = null;
                ringEarlyMediaSettingListener = null;
                redirectSettingListener = null;
                encryptionMandatorySettingListener = null;
                autoAnswerSettingListener = null;
                encryptionSettingListener = null;
                pauseAudioFocusSettingListener = null;
                voiceMailUriSettingListener = null;
                notificationSettingsSettingListener = null;
                rfc2833DtmfSettingListener = null;
            }
            // Each block below follows one pattern: the mask is 0xc00000 plus the field's bit, the
            // LiveData is re-registered under its id, and its value, possibly null, is kept for
            // the apply step.
            if ((dirtyFlags & 0xc00002L) != 0L) {
                LiveData<Boolean> menuViewModelRfc2833DtmfChecked = menuViewModel != null ? menuViewModel.getRfc2833DtmfChecked() : null;
                updateLiveDataRegistration(1, menuViewModelRfc2833DtmfChecked);
                rfc2833DtmfChecked = menuViewModelRfc2833DtmfChecked != null ? menuViewModelRfc2833DtmfChecked.getValue() : null;
            } else {
                rfc2833DtmfChecked = null;
            }
            if ((dirtyFlags & 0xc00004L) != 0L) {
                LiveData<Boolean> menuViewModelSipInfoDtmfChecked = menuViewModel != null ? menuViewModel.getSipInfoDtmfChecked() : null;
                updateLiveDataRegistration(2, menuViewModelSipInfoDtmfChecked);
                sipInfoDtmfChecked = menuViewModelSipInfoDtmfChecked != null ? menuViewModelSipInfoDtmfChecked.getValue() : null;
            } else {
                sipInfoDtmfChecked = null;
            }
            if ((dirtyFlags & 0xc00008L) != 0L) {
                LiveData<Boolean> menuViewModelEncryptionMandatoryChecked = menuViewModel != null ? menuViewModel.getEncryptionMandatoryChecked() : null;
                updateLiveDataRegistration(3, menuViewModelEncryptionMandatoryChecked);
                encryptionMandatoryChecked = menuViewModelEncryptionMandatoryChecked != null ? menuViewModelEncryptionMandatoryChecked.getValue() : null;
            } else {
                encryptionMandatoryChecked = null;
            }
            // The mask is kept in a local because the same value decides both the read and the
            // delay visibility.
            long autoAnswerFlags = dirtyFlags & 0xc00010L;
            if (autoAnswerFlags != 0L) {
                LiveData<Boolean> menuViewModelAutoAnswerChecked = menuViewModel != null ? menuViewModel.getAutoAnswerChecked() : null;
                updateLiveDataRegistration(4, menuViewModelAutoAnswerChecked);
                autoAnswerChecked = menuViewModelAutoAnswerChecked != null ? menuViewModelAutoAnswerChecked.getValue() : null;
                // Null counts as off, so the delay field hides until a true value arrives.
                boolean autoAnswerEnabled = ViewDataBinding.safeUnbox(autoAnswerChecked);
                if (autoAnswerFlags != 0L) {
                    dirtyFlags |= autoAnswerEnabled ? 0x8000000L : 0x4000000L;
                }
                // For example, checked true gives VISIBLE and false or null gives GONE. The raw
                // Boolean, not this flag, is what setEnabled receives later.
                autoAnswerDelayVisibility = autoAnswerEnabled ? View.VISIBLE : View.GONE;
            } else {
                autoAnswerChecked = null;
                autoAnswerDelayVisibility = 0;
            }
            if ((dirtyFlags & 0xc00020L) != 0L) {
                LiveData<Integer> menuViewModelIncomingTimeout = menuViewModel != null ? menuViewModel.getIncomingTimeout() : null;
                updateLiveDataRegistration(5, menuViewModelIncomingTimeout);
                // An Integer of 30 becomes the hint "30". A null LiveData or a null value leaves
                // the hint null.
                Integer incomingTimeoutValue = menuViewModelIncomingTimeout != null ? menuViewModelIncomingTimeout.getValue() : null;
                incomingTimeout = incomingTimeoutValue != null ? incomingTimeoutValue.toString() : null;
            } else {
                incomingTimeout = null;
            }
            if ((dirtyFlags & 0xc00040L) != 0L) {
                LiveData<Boolean> menuViewModelSystemOverlayChecked = menuViewModel != null ? menuViewModel.getSystemOverlayChecked() : null;
                updateLiveDataRegistration(6, menuViewModelSystemOverlayChecked);
                systemOverlayChecked = menuViewModelSystemOverlayChecked != null ? menuViewModelSystemOverlayChecked.getValue() : null;
            } else {
                systemOverlayChecked = null;
            }
            if ((dirtyFlags & 0xc00080L) != 0L) {
                LiveData<Boolean> menuViewModelOverlayChecked = menuViewModel != null ? menuViewModel.getOverlayChecked() : null;
                updateLiveDataRegistration(7, menuViewModelOverlayChecked);
                overlayChecked = menuViewModelOverlayChecked != null ? menuViewModelOverlayChecked.getValue() : null;
            } else {
                overlayChecked = null;
            }
            if ((dirtyFlags & 0xc00100L) != 0L) {
                LiveData<Integer> menuViewModelEncryptionMode = menuViewModel != null ? menuViewModel.getEncryptionMode() : null;
                updateLiveDataRegistration(8, menuViewModelEncryptionMode);
                // The same Integer is later passed to setSelectedIndex unchanged.
                encryptionMode = menuViewModelEncryptionMode != null ? menuViewModelEncryptionMode.getValue() : null;
                // A null mode unboxes to 0, so it disables encryption-mandatory just as index 0
                // does. Any nonzero index, for example 2, enables it.
                encryptionEnabled = ViewDataBinding.safeUnbox(encryptionMode) != 0;
            } else {
                encryptionMode = null;
                encryptionEnabled = false;
            }
            if ((dirtyFlags & 0xc00200L) != 0L) {
                LiveData<Boolean> menuViewModelFullScreenChecked = menuViewModel != null ? menuViewModel.getFullScreenChecked() : null;
                updateLiveDataRegistration(9, menuViewModelFullScreenChecked);
                fullScreenChecked = menuViewModelFullScreenChecked != null ? menuViewModelFullScreenChecked.getValue() : null;
            } else {
                fullScreenChecked = null;
            }
            if ((dirtyFlags & 0xc00400L) != 0L) {
                LiveData<Integer> menuViewModelAutoAnswerDelay = menuViewModel != null ? menuViewModel.getAutoAnswerDelay() : null;
                updateLiveDataRegistration(10, menuViewModelAutoAnswerDelay);
                Integer autoAnswerDelayValue = menuViewModelAutoAnswerDelay != null ? menuViewModelAutoAnswerDelay.getValue() : null;
                // Same conversion as the timeout: a value of 5 shows as "5" and null stays null.
                autoAnswerDelay = autoAnswerDelayValue != null ? autoAnswerDelayValue.toString() : null;
            } else {
                autoAnswerDelay = null;
            }
            if ((dirtyFlags & 0xc01000L) != 0L) {
                LiveData<Boolean> menuViewModelAcceptEarlyMediaChecked = menuViewModel != null ? menuViewModel.getAcceptEarlyMediaChecked() : null;
                updateLiveDataRegistration(12, menuViewModelAcceptEarlyMediaChecked);
                acceptEarlyMediaChecked = menuViewModelAcceptEarlyMediaChecked != null ? menuViewModelAcceptEarlyMediaChecked.getValue() : null;
            } else {
                acceptEarlyMediaChecked = null;
            }
            if ((dirtyFlags & 0xc02000L) != 0L) {
                LiveData<Boolean> menuViewModelRedirectChecked = menuViewModel != null ? menuViewModel.getRedirectChecked() : null;
                updateLiveDataRegistration(13, menuViewModelRedirectChecked);
                redirectChecked = menuViewModelRedirectChecked != null ? menuViewModelRedirectChecked.getValue() : null;
            } else {
                redirectChecked = null;
            }
            if ((dirtyFlags & 0xc04000L) != 0L) {
                LiveData<Boolean> menuViewModelVibrateChecked = menuViewModel != null ? menuViewModel.getVibrateChecked() : null;
                updateLiveDataRegistration(14, menuViewModelVibrateChecked);
                vibrateChecked = menuViewModelVibrateChecked != null ? menuViewModelVibrateChecked.getValue() : null;
            } else {
                vibrateChecked = null;
            }
            if ((dirtyFlags & 0xc08000L) != 0L) {
                LiveData<Boolean> menuViewModelAutoStartChecked = menuViewModel != null ? menuViewModel.getAutoStartChecked() : null;
                updateLiveDataRegistration(15, menuViewModelAutoStartChecked);
                autoStartChecked = menuViewModelAutoStartChecked != null ? menuViewModelAutoStartChecked.getValue() : null;
            } else {
                autoStartChecked = null;
            }
            if ((dirtyFlags & 0xc10000L) != 0L) {
                LiveData<String> menuViewModelVoiceMailUriText = menuViewModel != null ? menuViewModel.getVoiceMailUriText() : null;
                updateLiveDataRegistration(16, menuViewModelVoiceMailUriText);
                voiceMailUri = menuViewModelVoiceMailUriText != null ? menuViewModelVoiceMailUriText.getValue() : null;
                // Both null and the empty string count as not set. A three-character value has
                // length 3 > 0 and enables redirect.
                voiceMailUriSet = (voiceMailUri != null ? voiceMailUri.length() : 0) > 0;
            } else {
                voiceMailUri = null;
                voiceMailUriSet = false;
            }
            if ((dirtyFlags & 0xc20000L) != 0L) {
                LiveData<Boolean> menuViewModelPauseAudioFocusChecked = menuViewModel != null ? menuViewModel.getPauseAudioFocusChecked() : null;
                updateLiveDataRegistration(17, menuViewModelPauseAudioFocusChecked);
                pauseAudioFocusChecked = menuViewModelPauseAudioFocusChecked != null ? menuViewModelPauseAudioFocusChecked.getValue() : null;
            } else {
                pauseAudioFocusChecked = null;
            }
            if ((dirtyFlags & 0xc40000L) != 0L) {
                LiveData<Boolean> menuViewModelRingEarlyMediaChecked = menuViewModel != null ? menuViewModel.getRingEarlyMediaChecked() : null;
                updateLiveDataRegistration(18, menuViewModelRingEarlyMediaChecked);
                ringEarlyMediaChecked = menuViewModelRingEarlyMediaChecked != null ? menuViewModelRingEarlyMediaChecked.getValue() : null;
            } else {
                ringEarlyMediaChecked = null;
            }
            if ((dirtyFlags & 0xc80000L) != 0L) {
                LiveData<Boolean> menuViewModelRingtoneChecked = menuViewModel != null ? menuViewModel.getRingtoneChecked() : null;
                updateLiveDataRegistration(19, menuViewModelRingtoneChecked);
                ringtoneChecked = menuViewModelRingtoneChecked != null ? menuViewModelRingtoneChecked.getValue() : null;
            } else {
                ringtoneChecked = null;
            }
        } else {
            // Reached only when neither a full refresh, a view model swap nor a view model field
            // change is pending. No apply block below uses these values in that case.
            autoStartSettingListener = null;
            autoAnswerSettingListener = null;
            autoAnswerDelaySettingListener = null;
            incomingTimeoutSettingListener = null;
            voiceMailUriSettingListener = null;
            redirectSettingListener = null;
            ringEarlyMediaSettingListener = null;
            pauseAudioFocusSettingListener = null;
            ringtoneSettingListener = null;
            acceptEarlyMediaSettingListener = null;
            encryptionEnabled = false;
            autoAnswerDelayVisibility = 0;
            voiceMailUriSet = false;
            notificationSettingsSettingListener = null;
            vibrateSettingListener = null;
            encryptionSettingListener = null;
            encryptionMandatorySettingListener = null;
            fullScreenSettingListener = null;
            overlaySettingListener = null;
            systemOverlaySettingListener = null;
            sipInfoDtmfSettingListener = null;
            rfc2833DtmfSettingListener = null;
            ringtoneChecked = null;
            autoStartChecked = null;
            autoAnswerChecked = null;
            autoAnswerDelay = null;
            incomingTimeout = null;
            voiceMailUri = null;
            redirectChecked = null;
            acceptEarlyMediaChecked = null;
            ringEarlyMediaChecked = null;
            pauseAudioFocusChecked = null;
            vibrateChecked = null;
            encryptionMode = null;
            encryptionItems = null;
            encryptionMandatoryChecked = null;
            fullScreenChecked = null;
            overlayChecked = null;
            systemOverlayChecked = null;
            sipInfoDtmfChecked = null;
            rfc2833DtmfChecked = null;
        }
        // 0x900000 is full refresh or a new click listener. A null listener is also set, which
        // replaces any earlier one.
        if ((dirtyFlags & 0x900000L) != 0L) {
            this.icon.setOnClickListener(menuClickListener);
        }
        // Visibility is applied to both views under the same mask that computed it.
        if ((dirtyFlags & 0xa00800L) != 0L) {
            this.icon.setVisibility(iconVisibility);
            this.dividerView.setVisibility(dividerVisibility);
        }
        // The full-refresh bit alone marks work that never depends on data: titles, subtitles,
        // input types and inverse callback registration.
        long staticFlags = dirtyFlags & 0x800000L;
        if (staticFlags != 0L) {
            // Strings are read through the root view's resources, so they follow the configuration
            // in effect at the time of the full refresh.
            this.deviceRingtoneWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_device_ringtone_title));
            // The remembered listener is passed as the old value, so a repeated full refresh does
            // not register the same callback a second time. On the first pass the old value is
            // null.
            ViewDataBinding.setBindingInverseListener(this.deviceRingtoneWidget, ringtoneListener, ringtoneCallback);
            this.autoStartWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_auto_start_title));
            this.autoStartWidget.setSubtitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_auto_start_summary));
            ViewDataBinding.setBindingInverseListener(this.autoStartWidget, autoStartListener, autoStartCallback);
            this.autoAnswerWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_auto_answer_title));
            ViewDataBinding.setBindingInverseListener(this.autoAnswerWidget, autoAnswerListener, autoAnswerCallback);
            this.autoAnswerDelayWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_auto_answer_delay_title));
            this.autoAnswerDelayWidget.setSubtitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_auto_answer_delay_summary));
            // The two numeric fields share one input type value, and the voicemail field gets its
            // own value.
            this.autoAnswerDelayWidget.setInputType(2);
            this.incomingTimeoutWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_incoming_timeout_title));
            this.incomingTimeoutWidget.setSubtitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_incoming_timeout_summary));
            this.incomingTimeoutWidget.setInputType(2);
            this.voiceMailUriWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_voice_mail_uri_title));
            this.voiceMailUriWidget.setInputType(16);
            this.redirectDeclinedWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_redirect_to_voice_mail_declined_calls_title));
            ViewDataBinding.setBindingInverseListener(this.redirectDeclinedWidget, redirectListener, redirectCallback);
            this.acceptEarlyMediaWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_accept_early_media_title));
            ViewDataBinding.setBindingInverseListener(this.acceptEarlyMediaWidget, acceptEarlyMediaListener, acceptEarlyMediaCallback);
            this.ringEarlyMediaWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_ring_during_early_media_title));
            ViewDataBinding.setBindingInverseListener(this.ringEarlyMediaWidget, ringEarlyMediaListener, ringEarlyMediaCallback);
            this.pauseAudioFocusWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_pause_calls_lost_audio_focus_title));
            ViewDataBinding.setBindingInverseListener(this.pauseAudioFocusWidget, pauseAudioFocusListener, pauseAudioFocusCallback);
            // Only a subtitle is set for this button. Its action comes from the presenter applied
            // below.
            this.notificationSettingsButton.setSubtitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_go_to_android_notification_settings));
            this.vibrateWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_vibrate_title));
            ViewDataBinding.setBindingInverseListener(this.vibrateWidget, vibrateListener, vibrateCallback);
            // No inverse callback is registered for the encryption list. Its selection flows only
            // from the view model into the widget here.
            this.encryptionWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_encryption_title));
            this.encryptionMandatoryWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_encryption_mandatory_title));
            ViewDataBinding.setBindingInverseListener(this.encryptionMandatoryWidget, encryptionMandatoryListener, encryptionMandatoryCallback);
            this.fullScreenWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_full_screen_title));
            this.fullScreenWidget.setSubtitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_full_screen_summary));
            ViewDataBinding.setBindingInverseListener(this.fullScreenWidget, fullScreenListener, fullScreenCallback);
            this.overlayWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_overlay_title));
            ViewDataBinding.setBindingInverseListener(this.overlayWidget, overlayListener, overlayCallback);
            this.systemWideOverlayWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_system_wide_overlay_title));
            this.systemWideOverlayWidget.setSubtitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_system_wide_overlay_summary));
            ViewDataBinding.setBindingInverseListener(this.systemWideOverlayWidget, systemOverlayListener, systemOverlayCallback);
            this.sipInfoDtmfWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_sipinfo_dtmf_title));
            ViewDataBinding.setBindingInverseListener(this.sipInfoDtmfWidget, sipInfoDtmfListener, sipInfoDtmfCallback);
            this.rfc2833DtmfWidget.setTitle(getRoot().getResources().getString(com.solderel.calleyvoip.R.string.call_settings_rfc2833_dtmf_title));
            ViewDataBinding.setBindingInverseListener(this.rfc2833DtmfWidget, rfc2833DtmfListener, rfc2833DtmfCallback);
        }
        // Applied on full refresh or view model swap. A null view model hands every widget a null
        // presenter.
        if ((dirtyFlags & 0xc00000L) != 0L) {
            this.deviceRingtoneWidget.setPresenter(ringtoneSettingListener);
            this.autoStartWidget.setPresenter(autoStartSettingListener);
            this.autoAnswerWidget.setPresenter(autoAnswerSettingListener);
            this.autoAnswerDelayWidget.setPresenter(autoAnswerDelaySettingListener);
            this.incomingTimeoutWidget.setPresenter(incomingTimeoutSettingListener);
            this.voiceMailUriWidget.setPresenter(voiceMailUriSettingListener);
            this.redirectDeclinedWidget.setPresenter(redirectSettingListener);
            this.acceptEarlyMediaWidget.setPresenter(acceptEarlyMediaSettingListener);
            this.ringEarlyMediaWidget.setPresenter(ringEarlyMediaSettingListener);
            this.pauseAudioFocusWidget.setPresenter(pauseAudioFocusSettingListener);
            this.notificationSettingsButton.setPresenter(notificationSettingsSettingListener);
            this.vibrateWidget.setPresenter(vibrateSettingListener);
            // The list binding takes its SpinnerViewModel through setViewModel, unlike the other
            // widgets.
            this.encryptionWidget.setViewModel(encryptionSettingListener);
            this.encryptionMandatoryWidget.setPresenter(encryptionMandatorySettingListener);
            this.fullScreenWidget.setPresenter(fullScreenSettingListener);
            this.overlayWidget.setPresenter(overlaySettingListener);
            this.systemWideOverlayWidget.setPresenter(systemOverlaySettingListener);
            this.sipInfoDtmfWidget.setPresenter(sipInfoDtmfSettingListener);
            this.rfc2833DtmfWidget.setPresenter(rfc2833DtmfSettingListener);
        }
        if ((dirtyFlags & 0xc80000L) != 0L) {
            this.deviceRingtoneWidget.setChecked(ringtoneChecked);
        }
        if ((dirtyFlags & 0xc08000L) != 0L) {
            this.autoStartWidget.setChecked(autoStartChecked);
        }
        if ((dirtyFlags & 0xc00010L) != 0L) {
            this.autoAnswerWidget.setChecked(autoAnswerChecked);
            // The raw Boolean is passed on, so a null auto-answer value reaches setEnabled as
            // null.
            this.autoAnswerDelayWidget.setEnabled(autoAnswerChecked);
            // Visibility is set on the child's root view, which hides the whole included row and
            // not just its input.
            this.autoAnswerDelayWidget.getRoot().setVisibility(autoAnswerDelayVisibility);
        }
        if ((dirtyFlags & 0xc00400L) != 0L) {
            this.autoAnswerDelayWidget.setHint(autoAnswerDelay);
        }
        if ((dirtyFlags & 0xc00020L) != 0L) {
            this.incomingTimeoutWidget.setHint(incomingTimeout);
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            this.voiceMailUriWidget.setHint(voiceMailUri);
            // Redirect is gated on the voicemail text, not on its own LiveData, so it refreshes
            // with bit 0x10000.
            this.redirectDeclinedWidget.setEnabled(voiceMailUriSet);
        }
        if ((dirtyFlags & 0xc02000L) != 0L) {
            this.redirectDeclinedWidget.setChecked(redirectChecked);
        }
        if ((dirtyFlags & 0xc01000L) != 0L) {
            this.acceptEarlyMediaWidget.setChecked(acceptEarlyMediaChecked);
            // The accept-early-media value also enables or disables the ring-during-early-media
            // switch.
            this.ringEarlyMediaWidget.setEnabled(acceptEarlyMediaChecked);
        }
        if ((dirtyFlags & 0xc40000L) != 0L) {
            this.ringEarlyMediaWidget.setChecked(ringEarlyMediaChecked);
        }
        if ((dirtyFlags & 0xc20000L) != 0L) {
            this.pauseAudioFocusWidget.setChecked(pauseAudioFocusChecked);
        }
        if ((dirtyFlags & 0xc04000L) != 0L) {
            this.vibrateWidget.setChecked(vibrateChecked);
        }
        if ((dirtyFlags & 0xc00100L) != 0L) {
            this.encryptionWidget.setSelectedIndex(encryptionMode);
            // Applied together with the selected index, so the mandatory switch never lags behind
            // the shown encryption choice.
            this.encryptionMandatoryWidget.setEnabled(encryptionEnabled);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            // Items are applied under their own bit 0x1. A selected index and a list that change
            // separately arrive in separate passes.
            this.encryptionWidget.setItems(encryptionItems);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            this.encryptionMandatoryWidget.setChecked(encryptionMandatoryChecked);
        }
        if ((dirtyFlags & 0xc00200L) != 0L) {
            this.fullScreenWidget.setChecked(fullScreenChecked);
        }
        if ((dirtyFlags & 0xc00080L) != 0L) {
            this.overlayWidget.setChecked(overlayChecked);
            // Overlay's value gates the system-wide overlay switch in the same pass.
            this.systemWideOverlayWidget.setEnabled(overlayChecked);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            this.systemWideOverlayWidget.setChecked(systemOverlayChecked);
        }
        if ((dirtyFlags & 0xc00004L) != 0L) {
            this.sipInfoDtmfWidget.setChecked(sipInfoDtmfChecked);
        }
        if ((dirtyFlags & 0xc00002L) != 0L) {
            this.rfc2833DtmfWidget.setChecked(rfc2833DtmfChecked);
        }
        // Recorded only after registration above, so that registration saw the previous value
        // (null on the first pass) as the old listener.
        if (staticFlags != 0L) {
            ringtoneListener = ringtoneCallback;
            autoStartListener = autoStartCallback;
            autoAnswerListener = autoAnswerCallback;
            redirectListener = redirectCallback;
            acceptEarlyMediaListener = acceptEarlyMediaCallback;
            ringEarlyMediaListener = ringEarlyMediaCallback;
            pauseAudioFocusListener = pauseAudioFocusCallback;
            vibrateListener = vibrateCallback;
            encryptionMandatoryListener = encryptionMandatoryCallback;
            fullScreenListener = fullScreenCallback;
            overlayListener = overlayCallback;
            systemOverlayListener = systemOverlayCallback;
            sipInfoDtmfListener = sipInfoDtmfCallback;
            rfc2833DtmfListener = rfc2833DtmfCallback;
        }
        // Children run their pending bindings now, so titles, checked states and presenters set in
        // this pass reach their views before this call returns.
        executeBindingsOn(deviceRingtoneWidget);
        executeBindingsOn(vibrateWidget);
        executeBindingsOn(encryptionWidget);
        executeBindingsOn(encryptionMandatoryWidget);
        executeBindingsOn(fullScreenWidget);
        executeBindingsOn(overlayWidget);
        executeBindingsOn(systemWideOverlayWidget);
        executeBindingsOn(sipInfoDtmfWidget);
        executeBindingsOn(rfc2833DtmfWidget);
        executeBindingsOn(autoStartWidget);
        executeBindingsOn(autoAnswerWidget);
        executeBindingsOn(autoAnswerDelayWidget);
        executeBindingsOn(incomingTimeoutWidget);
        executeBindingsOn(voiceMailUriWidget);
        executeBindingsOn(redirectDeclinedWidget);
        executeBindingsOn(acceptEarlyMediaWidget);
        executeBindingsOn(ringEarlyMediaWidget);
        executeBindingsOn(pauseAudioFocusWidget);
        executeBindingsOn(notificationSettingsButton);
    }

}
