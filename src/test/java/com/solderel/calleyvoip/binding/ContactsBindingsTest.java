/*
 * Checks the generated bindings of the contact detail screen, the contact list row, the call
 * history detail screen and the history list row, using the contacts stored in a calling-list
 * database and the call history of the SIP core. Each test inflates a layout with no parent and
 * wraps it in the binding class directly. It then sets view models and click listeners, runs
 * executePendingBindings, and checks the texts, visibilities, icons and clicks that result. The
 * listeners write the view they receive into the shared clicked array, so each assertion can tell
 * which listener fired. State held in view models, such as loading flags, editing mode and
 * selections, reaches the views only after another executePendingBindings.
 */
package com.solderel.calleyvoip.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.LinphoneApplication;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.contacts.detail.CallItemViewModel;
import com.solderel.calleyvoip.activities.main.history.detail.CallViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ChatViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.calley.CallDialerDatabase;
import com.solderel.calleyvoip.calley.model.ContactDetail;
import com.solderel.calleyvoip.calley.model.ContactEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Call;
import org.linphone.core.CallLog;
import org.linphone.core.Core;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The contact and call history bindings over the calling list's contacts and the SIP core's history (issue 12). */
@RunWith(RobolectricTestRunner.class)
public class ContactsBindingsTest {

    /**
     * A real activity built by Robolectric is both the layout inflater and the lifecycle owner
     * that lets bindings observe LiveData.
     */
    final FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * The core comes from the application's core manager, so the call logs that call() creates are
     * held there and not by the test instance.
     */
    final Core core = LinphoneApplication.Companion.getCoreManager().getCore();
    /**
     * Click listeners store the view they receive by slot: 0 for close, back and item click, 1 for
     * edit, left icon and long click, 2 for more, history and secondary click.
     */
    final View[] clicked = new View[4];

    /**
     * The root comes back detached (no parent, not attached), which is why every test builds the
     * binding from it with a null component.
     */
    ViewGroup inflate(int layoutId) {
        return (ViewGroup) screen.getLayoutInflater().inflate(layoutId, null, false);
    }

    /** A calling list of two: Ann, called already, with a company, an email and an extra number; Bob, not called. */
    @Before
    public void storeContacts() throws Exception {
        CallDialerDatabase database = new CallDialerDatabase(app);
        database.insertCallRecords(new ArrayList<>(Arrays.asList(
                contact("1", "Ann Lee", "5550001", "Acme", "ann@mail.example", "1"),
                contact("2", "Bob Roy", "5550002", "", "", "0"))));
        // The extra number is keyed by Ann's id "1", which is why her detail lists it under "Other
        // number".
        database.insertExtraNumbers(new ArrayList<>(Collections.singletonList(new ContactEntry("1", "5550009", "0", ""))));
    }

    /**
     * Only the id, name, number, company, email and status vary between contacts. Every other
     * positional field of ContactDetail gets an empty string, "0" or null.
     */
    static ContactDetail contact(String id, String name, String number, String company, String email, String status) {
        return new ContactDetail("", "", company, email, "", "", "", id, "", "0", "", name, "", number, "", status,
                "", "", null, "", "", "", "", "", "", "", "", "");
    }

    /** Calls to address: answered ones first, then unanswered ones; the history lists the newest first. */
    CallLog[] call(String address, int answered, int unanswered) {
        for (int i = 0; i < answered + unanswered; i++) {
            // Each iteration places a new outgoing call to the interpreted address. The first
            // `answered` of them are accepted and every one is then terminated, so each ends as a
            // finished history entry.
            Call call = core.inviteAddress(core.interpretUrl(address));
            if (i < answered) {
                call.accept();
            }
            call.terminate();
        }
        // The whole history of the core is returned, not only the calls to this address. For
        // call(x, 1, 1), index 0 is the unanswered call and index 1 the answered one.
        return core.getCallLogs();
    }

    @Test
    public void contactDetailShowsTheStoredContactAndSendsItsButtons() {
        ViewGroup root = inflate(R.layout.contact_detail_fragment);
        // The binding is built over the inflated root with a null DataBindingComponent, the same
        // way the mapper builds it.
        ContactDetailFragmentBinding binding = new ContactDetailFragmentBinding(null, root);
        binding.setLifecycleOwner(screen);
        CallItemViewModel ann = new CallItemViewModel(app, "5550001", false);
        ContactsListViewModel header = new ContactsListViewModel();
        binding.setViewModel(ann);
        binding.setHeaderViewModel(header);
        binding.setOnCloseClickListener(v -> clicked[0] = v);
        binding.setOnEditClickListener(v -> clicked[1] = v);
        binding.setOnMoreClickListener(v -> clicked[2] = v);
        binding.executePendingBindings();
        // The wait layout is the root's third child, and it covers the detail while the view model
        // loads the contact.
        View waitLayout = root.getChildAt(2);

        // The contact is read in the background, behind the wait layout.
        assertEquals(View.VISIBLE, waitLayout.getVisibility());
        // Loading runs off the main thread, so the test blocks until isInProgress turns false and
        // only then rebinds.
        Device.waitUntil(() -> !ann.isInProgress().getValue());
        binding.executePendingBindings();
        assertEquals(View.GONE, waitLayout.getVisibility());
        // The texts are in view order. "AL" is built from the initials of "Ann Lee", and each
        // stored detail appears as a label followed by its value.
        assertEquals(Arrays.asList("AL", "Ann Lee", "5550001", "Email", "ann@mail.example", "Company", "Acme",
                "Other number", "5550009"), Device.texts(root));
        // The close button follows the header's back-button flag, which starts out false.
        assertEquals(View.GONE, binding.closeButton.getVisibility());
        header.isBackButtonVisible().setValue(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.closeButton.getVisibility());

        binding.closeButton.performClick();
        // The top bar's third and fourth children are the edit and more buttons. Because each
        // click lands in its own slot, a swapped listener would fail the check below.
        binding.topBar.getChildAt(2).performClick();
        binding.topBar.getChildAt(3).performClick();
        assertEquals(Arrays.asList(binding.closeButton, binding.topBar.getChildAt(2), binding.topBar.getChildAt(3)),
                Arrays.asList(clicked[0], clicked[1], clicked[2]));

        // No number: nothing stored, the number line hidden, no cells.
        CallItemViewModel none = new CallItemViewModel(app, "", false);
        Device.waitUntil(() -> !none.isInProgress().getValue());
        binding.setViewModel(none);
        binding.executePendingBindings();
        assertEquals(Collections.emptyList(), Device.texts(root));
    }

    @Test
    public void contactRowShowsDetailsAndStatusAndTogglesItsSelection() {
        ViewGroup root = inflate(R.layout.contact_list_cell);
        ContactListItemBinding binding = new ContactListItemBinding(null, root);
        binding.setLifecycleOwner(screen);
        CallItemViewModel ann = new CallItemViewModel(app, "5550001", true);
        CallItemViewModel bob = new CallItemViewModel(app, "5550002", true);
        // Both view models finish loading before either is bound, so switching to Bob later shows
        // his loaded values at once.
        Device.waitUntil(() -> !ann.isInProgress().getValue() && !bob.isInProgress().getValue());
        // One ChatViewModel carries the editing flag and the selected ids that a list's rows
        // share.
        ChatViewModel selection = new ChatViewModel();
        binding.setCallItem(ann);
        binding.setContactItem(selection);
        // The position is the value the row's checkbox adds to the selected ids, as the check on
        // [3] further down shows.
        binding.setPosition(3);
        binding.setItemClickListener(v -> clicked[0] = v);
        // A long-click listener must return a boolean. Assigning the view and comparing it with
        // null yields true, so the long click counts as handled.
        binding.setItemLongClickListener(v -> (clicked[1] = v) != null);
        binding.executePendingBindings();
        CheckBox select = (CheckBox) root.getChildAt(0);
        View status = root.getChildAt(2);

        // Ann's row shows her initials, name and company. The status view is visible because her
        // stored status marks her as called.
        assertEquals(Arrays.asList("AL", "Ann Lee", "Acme"), Device.texts(root));
        assertEquals(View.VISIBLE, status.getVisibility());
        // The selection checkbox stays hidden until the shared editing flag turns true.
        assertEquals(View.GONE, select.getVisibility());
        root.performClick();
        root.performLongClick();
        assertSame(root, clicked[0]);
        assertSame(root, clicked[1]);

        selection.getEditing().setValue(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, select.getVisibility());
        // Clicking the checkbox puts this row's position into the shared selection. The checked
        // state only shows after the next executePendingBindings reads the selection back.
        select.performClick();
        assertEquals(Collections.singletonList(3), selection.getSelectedIds().getValue());
        binding.executePendingBindings();
        assertTrue(select.isChecked());

        // Bob has not been called and has no details: neither is shown.
        binding.setCallItem(bob);
        binding.executePendingBindings();
        // Bob has no company, so only his initials and name remain, and his status "0" hides the
        // status view.
        assertEquals(Arrays.asList("BR", "Bob Roy"), Device.texts(root));
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void historyDetailListsTheAddressCallsCallsBackAndDeletes() {
        // With one answered and then one unanswered call, index 0 is the unanswered call, which is
        // the newest entry.
        CallLog latest = call("sip:5550001@sip.example", 1, 1)[0];
        ViewGroup root = inflate(R.layout.history_detail_fragment);
        CallDetailBinding binding = new CallDetailBinding(null, root);
        binding.setLifecycleOwner(screen);
        CallViewModel ann = new CallViewModel(app, core, latest);
        ContactsListViewModel header = new ContactsListViewModel();
        binding.setViewModel(ann);
        binding.setDetailModel(header);
        binding.setBackListener(v -> clicked[0] = v);
        binding.setLeftIconListener(v -> clicked[1] = v);
        binding.setHistoryListener(v -> clicked[2] = v);
        binding.executePendingBindings();
        // The top bar, content and wait layout are the root's first, second and third children.
        // The call options and history list are the content's fourth and fifth children.
        ViewGroup topBar = (ViewGroup) root.getChildAt(0);
        ViewGroup content = (ViewGroup) root.getChildAt(1);
        ViewGroup options = (ViewGroup) content.getChildAt(3);
        ViewGroup history = (ViewGroup) content.getChildAt(4);
        View waitLayout = root.getChildAt(2);
        // The history entries are every call to the same address as the given log, newest first,
        // and each is its own CallViewModel.
        List<CallViewModel> entries = ann.getHistoryEntries();

        assertEquals(Arrays.asList("AL", "Ann Lee", ann.getSubtitle(), "Delete all",
                entries.get(0).getSubtitle(), entries.get(1).getSubtitle()), Device.texts(root));
        // The newest entry was never accepted and shows the missed-call icon. The older entry was
        // accepted and shows the outgoing icon, because the test placed it.
        assertEquals(android.R.drawable.sym_call_missed, shadowOf(((ImageView) ((ViewGroup) history.getChildAt(0)).getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(android.R.drawable.sym_call_outgoing, shadowOf(((ImageView) ((ViewGroup) history.getChildAt(1)).getChildAt(0)).getDrawable()).getCreatedFromResId());
        // For a contact already in the calling list, the back button (header flag false) and the
        // add-contact icon are hidden, while the fourth top bar child stays visible.
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.VISIBLE), Arrays.asList(binding.backButton.getVisibility(),
                topBar.getChildAt(2).getVisibility(), topBar.getChildAt(3).getVisibility()));
        binding.backButton.performClick();
        topBar.getChildAt(3).performClick();
        assertSame(binding.backButton, clicked[0]);
        assertSame(topBar.getChildAt(3), clicked[2]);

        // Call back: waiting until the call is answered or ends.
        options.getChildAt(0).performClick();
        assertEquals("sip:5550001@sip.example", core.getCurrentCall().getRemoteAddress().asStringUriOnly());
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, waitLayout.getVisibility());
        core.getCurrentCall().terminate();
        binding.executePendingBindings();
        assertEquals(View.GONE, waitLayout.getVisibility());
        // Three logs: the two created above plus the call just made, all to the same address.
        assertEquals(3, core.getCallLogs().length);

        // Delete this call, then every call with the address.
        options.getChildAt(1).performClick();
        assertEquals(2, core.getCallLogs().length);
        assertFalse(Arrays.asList(core.getCallLogs()).contains(latest));
        options.getChildAt(2).performClick();
        assertEquals(0, core.getCallLogs().length);

        // A number the calling list doesn't know: its display name, the add-contact icon, one call.
        CallViewModel unknown = new CallViewModel(app, core, call("sip:5550077@sip.example", 0, 1)[0]);
        header.isBackButtonVisible().setValue(true);
        binding.setViewModel(unknown);
        binding.executePendingBindings();
        // The number's display name replaces both initials and name, and the single history row
        // repeats the header's subtitle.
        assertEquals(Arrays.asList("5550077", unknown.getSubtitle(), unknown.getSubtitle()), Device.texts(root));
        // The header flag is now true, so the back button shows. The add-contact icon shows for
        // the unknown number, and the fourth top bar child and "Delete all" are hidden.
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), Arrays.asList(binding.backButton.getVisibility(),
                topBar.getChildAt(2).getVisibility(), topBar.getChildAt(3).getVisibility(), options.getChildAt(2).getVisibility()));
        topBar.getChildAt(2).performClick();
        assertSame(topBar.getChildAt(2), clicked[1]);
    }

    @Test
    public void historyRowShowsNameAndCountAndTogglesItsSelection() {
        // A single answered outgoing call, and index 0 is that call.
        CallLog[] logs = call("sip:5550001@sip.example", 1, 0);
        ViewGroup root = inflate(R.layout.history_list_cell);
        HistoryListCellBinding binding = new HistoryListCellBinding(null, root);
        binding.setLifecycleOwner(screen);
        ChatViewModel selection = new ChatViewModel();
        binding.setContactModel(new CallViewModel(app, core, logs[0]));
        binding.setPresenceModel(selection);
        // The status icon value, 7, is what the row's checkbox adds to the selected ids, as the
        // check on [7] further down shows.
        binding.setStatusIcon(7);
        // A count of 2 is appended to the name as "Ann Lee (2)". A count of 1 adds nothing.
        binding.setBadgeCount(2);
        binding.setOnItemClickListener(v -> clicked[0] = v);
        binding.setOnItemLongClickListener(v -> (clicked[1] = v) != null);
        binding.setOnItemSecondaryClickListener(v -> clicked[2] = v);
        binding.executePendingBindings();
        CheckBox select = (CheckBox) root.getChildAt(0);
        View action = root.getChildAt(2);

        assertEquals(Arrays.asList("AL", "Ann Lee (2)"), Device.texts(root));
        // The avatar shows the outgoing-call icon for this answered outgoing call.
        assertEquals(android.R.drawable.sym_call_outgoing, shadowOf(binding.avatarImage.getDrawable()).getCreatedFromResId());
        root.performClick();
        root.performLongClick();
        action.performClick();
        assertEquals(Arrays.asList(root, root, action), Arrays.asList(clicked[0], clicked[1], clicked[2]));
        assertTrue(action.isEnabled());
        assertEquals(View.GONE, select.getVisibility());

        selection.getEditing().setValue(true);
        binding.executePendingBindings();
        // Editing mode disables the secondary action, so row taps serve selection.
        assertFalse(action.isEnabled());
        select.performClick();
        assertEquals(Collections.singletonList(7), selection.getSelectedIds().getValue());
        binding.executePendingBindings();
        assertTrue(select.isChecked());

        // One call shows no count; a number the calling list doesn't know shows its display name.
        binding.setBadgeCount(1);
        binding.setContactModel(new CallViewModel(app, core, call("sip:5550077@sip.example", 0, 1)[0]));
        binding.executePendingBindings();
        // For an unknown number with a count of 1, the row's only text is the display name, with
        // no initials and no count.
        assertEquals(Collections.singletonList("5550077"), Device.texts(root));
    }
}
