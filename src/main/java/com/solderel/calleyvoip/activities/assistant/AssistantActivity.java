/*
 * Runs the assistant as three screens swapped within one activity. Each step is a data binding
 * made from its layout and set as the whole content view. The shared core's listener is added when
 * the account step appears, and removed when calibration appears or the activity is destroyed. So
 * an account registering moves the screen on only after the account step has been shown.
 */
package com.solderel.calleyvoip.activities.assistant;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.solderel.calleyvoip.LinphoneApplication;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.assistant.viewmodels.AssistantViewModel;
import com.solderel.calleyvoip.activities.assistant.viewmodels.TermsViewModel;
import com.solderel.calleyvoip.binding.AssistantEmailAccountValidationFragmentBinding;
import com.solderel.calleyvoip.binding.TermsAndPrivacyBinding;
import com.solderel.calleyvoip.binding.TopBarFragmentBinding;
import com.solderel.calleyvoip.calley.AppPreferences;

import org.linphone.core.Account;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.RegistrationState;

/**
 * SIP account assistant, opened from the settings screen. Welcome first: once the terms are
 * accepted, Continue goes to the account step (the user's email as SIP account) and Cancel
 * leaves; when the account has registered, the echo canceller calibration step follows.
 */
public class AssistantActivity extends AppCompatActivity {

    private Core core;
    private AssistantViewModel assistant;

    /**
     * No account is checked: any account of the core reaching Ok moves to calibration, not only
     * the one the account step creates.
     */
    private final CoreListenerStub coreListener = new CoreListenerStub() {
        @Override
        public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {
            if (state == RegistrationState.Ok) {
                showEchoCancellerCalibration();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LinphoneApplication sets this lateinit property in its onCreate, which Android runs
        // before any activity's onCreate.
        core = LinphoneApplication.Companion.getCoreManager().getCore();
        // One view model serves both the account and the calibration step, so both screens share
        // its title and loading state.
        assistant = new AssistantViewModel(core, new AppPreferences(this));

        TermsAndPrivacyBinding welcome = new TermsAndPrivacyBinding(null, inflate(R.layout.assistant_welcome_fragment));
        // The terms and privacy links are hidden and cancel and continue are shown; accepted
        // starts false.
        welcome.setViewModel(new TermsViewModel(false, false, true, true));
        welcome.setCancelClickListener(v -> finish());
        welcome.setDismissClickListener(v -> showEmailAccountValidation());
        show(welcome);
    }

    private void showEmailAccountValidation() {
        AssistantEmailAccountValidationFragmentBinding validation = new AssistantEmailAccountValidationFragmentBinding(null, inflate(R.layout.assistant_email_account_validation_fragment));
        validation.setAssistant(assistant);
        // Added only here, so registrations that happen while the welcome screen shows do not skip
        // the account step.
        core.addListener(coreListener);
        show(validation);
    }

    private void showEchoCancellerCalibration() {
        // Removed first, so a later registration does not rebuild the calibration screen.
        core.removeListener(coreListener);
        TopBarFragmentBinding calibration = new TopBarFragmentBinding(null, inflate(R.layout.assistant_echo_canceller_calibration_fragment));
        calibration.setAssistant(assistant);
        show(calibration);
    }

    private View inflate(int layoutId) {
        // Inflated without a parent; setContentView attaches it.
        return getLayoutInflater().inflate(layoutId, null, false);
    }

    private void show(ViewDataBinding binding) {
        // With an owner set, the LiveData the bindings read, such as isLoading and accepted,
        // updates the views while the activity is active.
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        // Covers an activity that ends while still on the account step, since the core lives
        // longer than the activity.
        core.removeListener(coreListener);
        super.onDestroy();
    }
}
