/*
 * Drives the dialer, numpad, call screen and conference bindings against the app's SIP core, which
 * is reached through AssistantBindingsTest.core. Helpers register accounts, place and answer
 * calls, inflate layouts, and walk views by child index. Layouts go through DataBindingUtil when
 * the test's resource qualifiers must choose the binding class; they are inflated plainly when a
 * binding is built by constructor. Each test sets its models, calls executePendingBindings, clicks
 * views, and then checks both the views and the core's resulting state: current call, sent DTMF,
 * mic, speaker, video preview and call count. The single dialer_fragment layout yields
 * CallControlsBinding, DialerBinding or DialpadBinding depending on the qualifiers.
 */
package com.solderel.calleyvoip.binding;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.solderel.calleyvoip.binding.AssistantBindingsTest.core;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.call.data.ConferenceParticipantData;
import com.solderel.calleyvoip.activities.call.viewmodels.CallControlsViewModel;
import com.solderel.calleyvoip.activities.call.viewmodels.CallHeaderViewModel;
import com.solderel.calleyvoip.activities.call.viewmodels.CallStatusViewModel;
import com.solderel.calleyvoip.activities.main.dialer.CallInfo;
import com.solderel.calleyvoip.activities.main.dialer.viewmodels.CallViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.AccountParams;
import org.linphone.core.Call;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The call and dialer screens' bindings on the SIP stand-in (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class CallBindingsTest {

    /**
     * The lifecycle owner and inflater of every binding; JUnit creates a new test instance per
     * method, so each test gets a fresh activity.
     */
    final FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Each call creates a new dialer model over the shared core and the application's
     * AudioManager.
     */
    static CallViewModel dialer() {
        Context app = RuntimeEnvironment.getApplication();
        return new CallViewModel(core(), (AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
    }

    /** A registered default account at example.org, so that phone numbers make SIP addresses. */
    static void register() {
        register("sip:ann@example.org");
    }

    /** A registered SIP account of that identity in the app's core. */
    public static void register(String identity) {
        // The params come from the core, carry the interpreted identity, and have registration
        // enabled before the account is created and added.
        AccountParams params = core().createAccountParams();
        params.setIdentityAddress(core().interpretUrl(identity));
        params.setRegisterEnabled(true);
        core().addAccount(core().createAccount(params));
    }

    /**
     * Invites the address and accepts the call at once, so the returned call is answered and can
     * be paused or inspected.
     */
    static Call answeredCall(String uri) {
        Call call = core().inviteAddress(core().interpretUrl(uri));
        call.accept();
        return call;
    }

    /** Inflated through DataBindingUtil, so that the layout's folder picks the binding class. */
    <T extends ViewDataBinding> T inflate(int layoutId) {
        // DataBindingUtil chooses the binding class from the layout variant that the qualifiers
        // resolve, so the caller's type parameter must match that variant.
        T binding = DataBindingUtil.inflate(screen.getLayoutInflater(), layoutId, null, false);
        binding.setLifecycleOwner(screen);
        return binding;
    }

    /**
     * Plain inflation, used by tests that construct the binding themselves.
     */
    View view(int layoutId) {
        return screen.getLayoutInflater().inflate(layoutId, null, false);
    }

    /**
     * Follows child indexes in order: child(root, 1, 2) is root.getChildAt(1).getChildAt(2). An
     * empty path returns the view itself, and any non-group met before the last index raises
     * ClassCastException.
     */
    static View child(View group, int... path) {
        for (int index : path) {
            group = ((ViewGroup) group).getChildAt(index);
        }
        return group;
    }

    /**
     * Visibilities of the direct children in layout order, e.g. [VISIBLE, VISIBLE, GONE, GONE] for
     * a four-child bar.
     */
    static List<Integer> shown(View group) {
        List<Integer> visibilities = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            visibilities.add(child(group, i).getVisibility());
        }
        return visibilities;
    }

    @Test
    public void phoneDialerTypesCallsRedialsSendsTonesAndHangsUp() {
        register();
        CallViewModel dialer = dialer();
        CallControlsBinding binding = inflate(R.layout.dialer_fragment);
        View[] started = new View[1];
        binding.setViewModel(dialer);
        binding.setCallClickListener(v -> started[0] = v);
        binding.executePendingBindings();
        // The numpad is the layout root's second child, and the start button is the first child of
        // controls.
        View numpad = child(binding.getRoot(), 1);
        View start = child(binding.controls, 0);

        // Nothing typed, no incoming call: start is off; only the video button shows, as audio.
        assertFalse(start.isEnabled());
        assertEquals(asList(VISIBLE, VISIBLE, GONE, GONE), shown(binding.controls));
        // The shadow reports which drawable resource built the image, so the video button is shown
        // to use its audio-start icon.
        assertEquals(R.drawable.call_audio_start, shadowOf(((ImageView) child(binding.controls, 1)).getDrawable()).getCreatedFromResId());

        // The long press on key 10 types "+", and keys 0 and 1 type "1" and "2", which gives "+12"
        // with the cursor after the third character.
        child(numpad, 10).performLongClick();
        child(numpad, 0).performClick();
        child(numpad, 1).performClick();
        binding.executePendingBindings();
        assertEquals("+12", binding.addressField.getText().toString());
        assertEquals(3, binding.addressField.getSelectionStart());
        assertTrue(start.isEnabled());
        start.performClick();
        // The start button only hands the click to callClickListener.
        assertSame(start, started[0]);

        // Typing into the field writes the number into the model, which the call button reads.
        binding.addressField.setText("+123");
        assertEquals("+123", dialer.getNumber().getValue());
        binding.eraseButton.performClick(); // this layout's call button
        Call call = core().getCurrentCall();
        assertEquals("sip:+123@example.org", call.getRemoteAddress().asStringUriOnly());
        binding.executePendingBindings();
        assertEquals("", binding.addressField.getText().toString());
        // After the call the field is cleared; a long press on the same button puts the last
        // called number back.
        assertTrue(binding.eraseButton.performLongClick());
        binding.executePendingBindings();
        assertEquals("+123", binding.addressField.getText().toString());

        // The outgoing call is accepted so DTMF can be sent: key 4 sends "5", and the second
        // control then hangs up, leaving no call in the core.
        call.accept();
        child(numpad, 4).performClick();
        assertEquals("5", call.getSentDtmfs());
        child(binding.controls, 1).performClick();
        assertEquals(Call.State.Released, call.getState());
        assertEquals(0, core().getCallsNb());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletDialerShowsPreviewWhileTypingAndSwapsCallButtonsDuringACall() {
        // The sw600dp qualifier selects the tablet variant, bound by DialerBinding.
        DialerBinding binding = inflate(R.layout.dialer_fragment);
        binding.setViewModel(dialer());
        binding.executePendingBindings();
        View preview = child(binding.getRoot(), 1);
        // controls is reached through BaseBinding.
        View controls = ((BaseBinding) binding).controls;
        // With nothing typed, only the first of the preview's three children shows.
        assertEquals(asList(VISIBLE, GONE, GONE), shown(preview));
        assertEquals(asList(VISIBLE, VISIBLE, GONE, GONE), shown(controls));
        assertFalse(child(controls, 0).isEnabled());

        binding.addressField.setText("sip:bob@example.org");
        binding.eraseButton.performClick();
        binding.executePendingBindings();
        assertEquals("sip:bob@example.or", binding.addressField.getText().toString());
        // Typed text shows the preview; its button also needs a registered account.
        assertEquals(asList(GONE, VISIBLE, GONE), shown(preview));
        assertTrue(child(controls, 0).isEnabled());
        assertTrue(binding.eraseButton.performLongClick());
        binding.executePendingBindings();
        assertEquals("", binding.addressField.getText().toString());

        binding.addressField.setText("sip:bob@example.org");
        // Second control calls the typed address; during the call the bar shows its third control
        // where the second was.
        child(controls, 1).performClick();
        binding.executePendingBindings();
        assertEquals("sip:bob@example.org", core().getCurrentCall().getRemoteAddress().asStringUriOnly());
        assertEquals(asList(VISIBLE, GONE, VISIBLE, GONE), shown(controls));
    }

    @Test
    @Config(qualifiers = "sw533dp-land")
    public void landscapeDialerTogglesThePreviewOnceRegisteredAndCallsFromTheNumpad() {
        // sw533dp-land selects the landscape variant, bound by DialpadBinding.
        DialpadBinding binding = inflate(R.layout.dialer_fragment);
        View[] videoCall = new View[1];
        binding.setViewModel(dialer());
        binding.setDeleteClickListener(v -> videoCall[0] = v);
        binding.executePendingBindings();
        // The preview toggle is child 2 of the root's second child; key nine is child 8 of the
        // first row of the numpad.
        View previewButton = child(binding.getRoot(), 1, 2);
        View nine = child(binding.numpadLayout, 0, 8);

        nine.performClick();
        nine.performClick();
        binding.executePendingBindings();
        assertEquals("99", binding.addressField.getText().toString());
        // The preview toggle stays hidden until an account is registered; the binding picks the
        // new account up on the next executePendingBindings.
        assertEquals(GONE, previewButton.getVisibility());
        register();
        binding.executePendingBindings();
        assertEquals(VISIBLE, previewButton.getVisibility());
        previewButton.performClick();
        assertTrue(core().isVideoPreviewEnabled());

        child(binding.controls, 1).performClick();
        assertEquals("sip:99@example.org", core().getCurrentCall().getRemoteAddress().asStringUriOnly());
        // Video capture is turned on before the call is accepted so that the fourth control
        // appears; its click reaches the listener set through setDeleteClickListener.
        core().setVideoCaptureEnabled(true);
        core().getCurrentCall().accept();
        binding.executePendingBindings();
        assertEquals(VISIBLE, child(binding.controls, 3).getVisibility());
        child(binding.controls, 3).performClick();
        assertSame(child(binding.controls, 3), videoCall[0]);
    }

    @Test
    public void numpadKeysAndLongPressesReachTheCallInfo() {
        // CallInfo appends each key to the LiveData it was given, so the result can be read
        // without a dialer model.
        NumpadBindingImpl binding = inflate(R.layout.numpad);
        MutableLiveData<String> number = new MutableLiveData<>("");
        binding.setDialerListener(new CallInfo(core(), number));
        binding.executePendingBindings();
        // Clicking all twelve keys in order types "123456789*0#"; the long presses on keys 0 and
        // 10 then append "1" and "+".
        for (int i = 0; i < 12; i++) {
            child(binding.numpadLayout, i).performClick();
        }
        assertTrue(child(binding.numpadLayout, 0).performLongClick());
        assertTrue(child(binding.numpadLayout, 10).performLongClick());
        assertEquals("123456789*0#1+", number.getValue());
    }

    @Test
    public void callScreenShowsTheCallAndItsHeldCallsAndSendsHoldMuteTonesAndSpeaker() {
        // Ann and Bob are answered and paused, so Carol is the only active call and the one the
        // screen shows.
        answeredCall("sip:ann@example.org").pause();
        answeredCall("sip:bob@example.org").pause();
        Call carol = answeredCall("sip:carol@example.org");
        CallStatusViewModel status = new CallStatusViewModel(core());
        CallPausedBinding binding = new CallPausedBinding(null, view(R.layout.call_controls_fragment));
        binding.setLifecycleOwner(screen);
        binding.setCallHeader(new CallHeaderViewModel(RuntimeEnvironment.getApplication(), core(), false));
        binding.setCallStatus(status);
        binding.setCallControls(new CallControlsViewModel());
        binding.executePendingBindings();
        // Paused-calls container sits at child 3 of the root's first child; hold, mute and speaker
        // are children 0, 2 and 3 of controlsLayout.
        View pausedContainer = child(binding.getRoot(), 0, 3);
        View hold = child(binding.controlsLayout, 0);
        View mute = child(binding.controlsLayout, 2);
        View speaker = child(binding.controlsLayout, 3);

        // No contact stored for the number: the address's name shows.
        assertEquals("carol", ((TextView) child(binding.getRoot(), 0, 1)).getText().toString());
        // infoLayout lists the paused calls by address name, in the order they were placed.
        assertEquals(asList("ann", "bob"), Device.texts(binding.infoLayout));
        // While the controls are collapsed, both the paused container and the mute button are
        // hidden.
        assertEquals(asList(GONE, GONE), asList(pausedContainer.getVisibility(), mute.getVisibility()));

        // This numpad key sends DTMF "7" to the active call.
        child(binding.getRoot(), 4, 6).performClick();
        assertEquals("7", carol.getSentDtmfs());
        // Expanding the controls brings up the mute button, whose click turns off the core's
        // microphone.
        status.getExpanded().setValue(true);
        binding.executePendingBindings();
        assertEquals(VISIBLE, mute.getVisibility());
        mute.performClick();
        assertFalse(core().isMicEnabled());
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Each click on speaker flips the AudioManager's speakerphone, on and then back off, and
        // the button stays visible throughout.
        speaker.performClick();
        binding.executePendingBindings();
        assertTrue(audio.isSpeakerphoneOn());
        speaker.performClick();
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(VISIBLE, speaker.getVisibility());

        assertTrue(hold.isEnabled());
        // Hold pauses Carol as well, so the paused container appears with all three calls and,
        // with no active call left, hold and mute are disabled.
        hold.performClick();
        binding.executePendingBindings();
        assertEquals(Call.State.Paused, carol.getState());
        assertEquals(VISIBLE, pausedContainer.getVisibility());
        assertEquals(asList("ann", "bob", "carol"), Device.texts(binding.infoLayout));
        assertFalse(hold.isEnabled() || mute.isEnabled());
    }

    @Test
    public void callHeaderRowShowsTheCallAndExpandsOnTap() {
        Call call = answeredCall("sip:dan@example.org");
        CallContactBinding binding = new CallContactBinding(null, view(R.layout.call_statistics_cell_header));
        binding.setLifecycleOwner(screen);
        // This is the call screen's CallViewModel, not the dialer's; variable id 30 is accepted by
        // this binding.
        assertTrue(binding.setVariable(30, new com.solderel.calleyvoip.activities.call.viewmodels.CallViewModel(
                RuntimeEnvironment.getApplication(), call)));
        binding.executePendingBindings();

        // The row shows the address name and the full URI; a tap on the row flips the chevron from
        // closed to open.
        assertEquals(asList("dan", "sip:dan@example.org"), Device.texts(binding.getRoot()));
        assertEquals(R.drawable.chevron_list_close, shadowOf(binding.chevronIcon.getDrawable()).getCreatedFromResId());
        binding.getRoot().performClick();
        binding.executePendingBindings();
        assertEquals(R.drawable.chevron_list_open, shadowOf(binding.chevronIcon.getDrawable()).getCreatedFromResId());

        // Clearing the model leaves no text in the row.
        binding.setCallViewModel(null);
        binding.executePendingBindings();
        assertEquals(asList(), Device.texts(binding.getRoot()));
    }

    @Test
    public void conferenceCellShowsItsParticipant() {
        ConferenceParticipantBinding binding = new ConferenceParticipantBinding(null, view(R.layout.call_conference_cell));
        // The cell shows the name part of the participant's address, and an empty text once the
        // participant is cleared.
        binding.setParticipant(new ConferenceParticipantData(core().interpretUrl("sip:eve@example.org")));
        binding.executePendingBindings();
        assertEquals("eve", ((TextView) binding.getRoot()).getText().toString());
        binding.setParticipant(null);
        binding.executePendingBindings();
        assertEquals("", ((TextView) binding.getRoot()).getText().toString());
    }
}
