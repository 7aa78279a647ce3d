package com.solderel.calleyvoip.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.LinphoneApplication;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.assistant.AssistantActivity;
import com.solderel.calleyvoip.activities.assistant.viewmodels.AssistantViewModel;
import com.solderel.calleyvoip.activities.assistant.viewmodels.TermsViewModel;
import com.solderel.calleyvoip.calley.AppPreferences;
import com.solderel.calleyvoip.calley.activity.HomeActivity;
import com.solderel.calleyvoip.calley.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Core;
import org.linphone.core.RegistrationState;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The assistant screens' bindings, and the assistant from Settings (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class AssistantBindingsTest {

    /**
     * Runs after every test, including tests that never call Device.startServer, so stopServer is
     * reached whether or not a server was started.
     */
    @After
    public void stop() {
        Device.stopServer();
    }

    /** A screen that is showing: the bindings' lifecycle owner, and the inflater of their layouts. */
    final FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * With a null parent and attachToRoot false, the view is not added anywhere and gets no parent
     * layout params; the binding constructors below then take it as their root.
     */
    View inflate(int layoutId) {
        return screen.getLayoutInflater().inflate(layoutId, null, false);
    }

    /**
     * The app's shared SIP core; CallBindingsTest imports this statically, so both test classes
     * act on the same core.
     */
    static Core core() {
        return LinphoneApplication.Companion.getCoreManager().getCore();
    }

    @Test
    public void welcomeEnablesItsActionsOnceTheTermsAreAccepted() {
        ViewGroup root = (ViewGroup) inflate(R.layout.assistant_welcome_fragment);
        // Built by constructor over the welcome layout rather than through DataBindingUtil, with
        // no component.
        TermsAndPrivacyBinding binding = new TermsAndPrivacyBinding(null, root);
        binding.setLifecycleOwner(screen);
        // The four flags are passed as they stand; the assertions below show what the screen does
        // with them: the accept box starts enabled and unchecked.
        TermsViewModel terms = new TermsViewModel(true, false, true, true);
        // A one-slot array, because the listener lambda can only capture an effectively final
        // local but still needs to record the view it received.
        View[] clicked = new View[1];
        binding.setViewModel(terms);
        binding.setDismissClickListener(v -> clicked[0] = v);
        // Applies the model to the views now; without it the views would still show the layout's
        // defaults.
        binding.executePendingBindings();
        CheckBox accept = accept(root);

        // Texts come in view-tree order: the acceptance label, the terms link, then the two
        // actions.
        assertEquals(Arrays.asList("I accept the terms of use and the privacy policy", "Terms of use", "Cancel", "Continue"),
                Device.texts(root));
        assertFalse(binding.dismissText.isEnabled());
        assertTrue(accept.isEnabled());

        // The click writes TRUE into the model's accepted value at once, while the views only
        // follow after the next executePendingBindings.
        accept.performClick();
        assertEquals(Boolean.TRUE, terms.getAccepted().getValue());
        binding.executePendingBindings();
        assertTrue(binding.dismissText.isEnabled() && binding.termsText.isEnabled() && binding.cancelText.isEnabled());
        assertTrue(accept.isChecked());
        // Once accepted, the box stays checked but is disabled, so acceptance cannot be undone
        // from this screen.
        assertFalse(accept.isEnabled());
        binding.dismissText.performClick();
        // The dismiss click reaches the listener set above, which receives the clicked view
        // itself.
        assertSame(binding.dismissText, clicked[0]);

        // Without a view model no action is offered.
        binding.setViewModel(null);
        binding.executePendingBindings();
        assertEquals(Arrays.asList("I accept the terms of use and the privacy policy"), Device.texts(root));
    }

    @Test
    public void accountStepRegistersTheUsersEmailOnTheCore() {
        // Stores a logged-in user; the email saved here is the value the assistant model later
        // shows and registers.
        new AppPreferences(RuntimeEnvironment.getApplication()).saveLogin("7", "Ann Lee", "ann@mail.example", "Admin", "9876543210");
        ViewGroup root = (ViewGroup) inflate(R.layout.assistant_email_account_validation_fragment);
        AssistantEmailAccountValidationFragmentBinding binding = new AssistantEmailAccountValidationFragmentBinding(null, root);
        binding.setLifecycleOwner(screen);
        // A second AppPreferences on the same application reads back the login saved above.
        AssistantViewModel assistant = new AssistantViewModel(core(), new AppPreferences(RuntimeEnvironment.getApplication()));
        // The model goes in through setVariable with id 111; a true result means this binding
        // accepted that variable.
        assertTrue(binding.setVariable(111, assistant));
        binding.executePendingBindings();
        // The layout's second child holds the title and the finish button; its third child is the
        // wait overlay.
        ViewGroup content = (ViewGroup) root.getChildAt(1);
        View waitLayout = root.getChildAt(2);

        assertEquals("ann@mail.example", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, waitLayout.getVisibility());
        // isLoading drives the overlay; it is reset to false before the click so the later GONE
        // check depends on the registration step.
        assistant.getIsLoading().setValue(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, waitLayout.getVisibility());
        assistant.getIsLoading().setValue(false);

        content.getChildAt(1).performClick();
        binding.executePendingBindings();
        assertEquals("sip:ann@mail.example", core().getDefaultAccount().getParams().getIdentityAddress().asStringUriOnly());
        assertEquals(RegistrationState.Ok, core().getDefaultAccount().getState());
        assertEquals(View.GONE, waitLayout.getVisibility());

        // Without a model the title is cleared and no wait is shown.
        binding.setAssistant(null);
        // Clearing the model blanks the title and keeps the overlay hidden instead of failing on
        // null.
        binding.executePendingBindings();
        assertEquals("", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, waitLayout.getVisibility());
    }

    @Test
    public void calibrationStepMapsItsTopBarAndTakesTheAssistant() {
        View root = inflate(R.layout.assistant_echo_canceller_calibration_fragment);
        // The top bar binding is built over the calibration layout; its fragmentContainer must be
        // the view with id top_bar_fragment.
        TopBarFragmentBinding binding = new TopBarFragmentBinding(null, root);
        assertSame(root.findViewById(R.id.top_bar_fragment), binding.fragmentContainer);
        // This binding accepts variable id 111 even when the value is null, and refuses id 112.
        assertTrue(binding.setVariable(111, null));
        assertFalse(binding.setVariable(112, null));
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void assistantFromSettingsRegistersTheUser() throws Exception {
        Device.startServer();
        Device.signUp("Ann Lee", "ann@mail.example", "secret1");
        // signIn returns the screen reached after login; its movetohome button starts the home
        // activity that follow picks up.
        Device.signIn("ann@mail.example", "secret1").findViewById(R.id.movetohome).performClick();
        HomeActivity home = (HomeActivity) Device.follow();
        // Home asks for its permissions as it opens; the user goes to Settings instead.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // The Settings entry of the navigation menu starts SettingActivity.
        SettingActivity settings = (SettingActivity) Device.follow();
        // The user runs it twice: the second run leaves one account for that identity, as default.
        for (int run = 0; run < 2; run++) {
            // Each pass goes through the whole assistant, from welcome to the top bar screen.
            runAssistant(settings);
        }
        // Counts the accounts with that identity, skipping accounts that have no identity address;
        // two runs must still leave exactly one.
        assertEquals(1, Arrays.stream(core().getAccountList()).filter(a -> a.getParams().getIdentityAddress() != null
                && a.getParams().getIdentityAddress().asStringUriOnly().equals("sip:ann@mail.example")).count());
        assertEquals("sip:ann@mail.example", core().getDefaultAccount().getParams().getIdentityAddress().asStringUriOnly());
        assertEquals(RegistrationState.Ok, core().getDefaultAccount().getState());
    }

    /**
     * Clicks sipsetting to start the assistant, then checks each step through the binding of the
     * view currently shown; Device.idle after each click gives the step change time to reach the
     * screen.
     */
    static void runAssistant(SettingActivity settings) {
        settings.findViewById(R.id.sipsetting).performClick();
        AssistantActivity assistant = (AssistantActivity) Device.follow();
        Device.idle(100);

        // getBinding on the root of the content view yields the binding of whichever step is
        // showing.
        TermsAndPrivacyBinding welcome = DataBindingUtil.getBinding(screen(assistant));
        // Inside the activity the welcome step shows three texts, without the terms link seen in
        // the standalone welcome test.
        assertEquals(Arrays.asList("I accept the terms of use and the privacy policy", "Cancel", "Continue"), Device.texts(screen(assistant)));
        assertFalse(welcome.dismissText.isEnabled());
        accept((ViewGroup) screen(assistant)).performClick();
        Device.idle(100);
        assertTrue(welcome.dismissText.isEnabled());
        welcome.dismissText.performClick();
        Device.idle(100);

        // After continue, the shown step is the email validation screen with the saved email and
        // its finish button.
        assertTrue(DataBindingUtil.getBinding(screen(assistant)) instanceof AssistantEmailAccountValidationFragmentBinding);
        assertEquals(Arrays.asList("ann@mail.example", "Finish configuration"), Device.texts(screen(assistant)));
        ((ViewGroup) ((ViewGroup) screen(assistant)).getChildAt(1)).getChildAt(1).performClick();
        Device.idle(100);
        // After finish, the assistant moves on to a screen bound by TopBarFragmentBinding.
        assertTrue(DataBindingUtil.getBinding(screen(assistant)) instanceof TopBarFragmentBinding);
    }

    /**
     * The first child of android.R.id.content is the root of the layout the activity or its
     * current step set.
     */
    static View screen(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The accept box sits at child 1, then child 0, then child 0 of the welcome layout; reordering
     * that layout breaks this lookup.
     */
    static CheckBox accept(ViewGroup welcome) {
        return (CheckBox) ((ViewGroup) ((ViewGroup) welcome.getChildAt(1)).getChildAt(0)).getChildAt(0);
    }
}
