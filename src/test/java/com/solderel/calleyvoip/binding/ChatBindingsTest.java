/*
 * Exercises the chat bindings over a chat room in the app's core with the number 5550002, which
 * openRoom stores in the calling-list database as Bob Roy so that bindings can show that name.
 * openRoom runs before each test: it registers Ann's account, inserts the contact and fetches the
 * room. send puts messages into that room through a MessageSendingViewModel and wraps the newest
 * one in a ChatMessageModel for the cell bindings. Tests build each binding by constructor over an
 * inflated layout, set models and listeners, execute pending bindings, and compare texts,
 * visibilities and child counts. They also check the room's resulting state: its history, its
 * ephemeral lifetime, and the call a click starts. clicked collects the views that click listeners
 * receive.
 */
package com.solderel.calleyvoip.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.LinphoneApplication;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.chat.devices.ContactDevicesViewModel;
import com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel;
import com.solderel.calleyvoip.activities.main.chat.viewmodels.DialerPresenter;
import com.solderel.calleyvoip.activities.main.messaging.data.AttachmentData;
import com.solderel.calleyvoip.activities.main.messaging.viewmodels.ChatRoomViewModel;
import com.solderel.calleyvoip.activities.main.messaging.viewmodels.MessageSendingViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ChatViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.calley.CallDialerDatabase;
import com.solderel.calleyvoip.calley.model.ContactDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.ChatMessage;
import org.linphone.core.ChatRoom;
import org.linphone.core.Core;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The chat bindings over the SIP core's chat room with Bob, a contact of the calling list (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class ChatBindingsTest {

    /**
     * Lifecycle owner and inflater for the bindings.
     */
    final FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same core that CallBindingsTest.register adds accounts to.
     */
    final Core core = LinphoneApplication.Companion.getCoreManager().getCore();
    /**
     * Slot 0 takes the primary or single listener's view and slot 1 the secondary one's, as the
     * ephemeral test uses both.
     */
    final View[] clicked = new View[2];
    /**
     * Set by openRoom before each test; every helper and test writes into this room.
     */
    ChatRoom room;

    /**
     * Each layout used here has a ViewGroup root, which the cast relies on.
     */
    ViewGroup inflate(int layoutId) {
        return (ViewGroup) screen.getLayoutInflater().inflate(layoutId, null, false);
    }

    /** Ann chats from sip:ann@sip.example with 5550002, stored in the calling list as Bob Roy. */
    @Before
    public void openRoom() throws Exception {
        // The account's domain matches the room address below, so the room has an identity to chat
        // from.
        CallBindingsTest.register("sip:ann@sip.example");
        // Only the name "Bob Roy" and the number "5550002" matter to the assertions here; the
        // other positional values are passed as they stand.
        new CallDialerDatabase(app).insertCallRecords(new ArrayList<>(Collections.singletonList(
                new ContactDetail("", "", "", "", "", "", "", "2", "", "0", "", "Bob Roy", "", "5550002", "", "0",
                        "", "", null, "", "", "", "", "", "", "", "", ""))));
        // The room is keyed by the contact's number at the account's domain.
        room = core.getChatRoom(core.interpretUrl("sip:5550002@sip.example"));
    }

    /** Sends text and files in the room through its composer, as a reply to replyTo if given. */
    ChatMessageModel send(ChatMessageModel replyTo, String text, String... files) {
        // A new composer per message; text, attachments and reply are all set before sendMessage
        // reads them.
        MessageSendingViewModel composer = new MessageSendingViewModel(room);
        composer.getTextToSend().setValue(text);
        composer.getAttachments().setValue(attachments(files));
        composer.getReplyMessage().setValue(replyTo);
        composer.sendMessage();
        // getHistory(1) is used as the newest message, so the returned model wraps the message
        // just sent.
        return new ChatMessageModel(app, room.getHistory(1)[0]);
    }

    /**
     * One AttachmentData per path, in the given order; no paths gives an empty list.
     */
    static ArrayList<AttachmentData> attachments(String... files) {
        ArrayList<AttachmentData> list = new ArrayList<>();
        for (String file : files) {
            list.add(new AttachmentData(file));
        }
        return list;
    }

    @Test
    public void chatRoomSendsWhatIsTypedToTheRoom() {
        ViewGroup root = inflate(R.layout.chat_room_detail_fragment);
        ChatRoomBindingImpl binding = new ChatRoomBindingImpl(null, root);
        binding.setLifecycleOwner(screen);
        MessageSendingViewModel composer = new MessageSendingViewModel(room);
        binding.setEditorViewModel(new ChatRoomViewModel(app, room));
        binding.setViewModel(composer);
        binding.setVoiceViewModel(new ContactsListViewModel());
        binding.executePendingBindings();
        ViewGroup bar = binding.topBar;
        // The attachments row is the footer's fifth child and the reply preview its second.
        ViewGroup attachmentsRow = (ViewGroup) binding.footer.getChildAt(4);
        View replyPreview = binding.footer.getChildAt(1);

        // A one-to-one room: the contact's name, the call button, no participants line, no back button.
        assertEquals(Collections.singletonList("Bob Roy"), Device.texts(bar));
        assertEquals(View.VISIBLE, bar.getChildAt(4).getVisibility());
        assertEquals(View.GONE, binding.backButton.getVisibility());
        // Nothing typed and no attachment: send starts disabled, and the hint reads "Message".
        assertFalse(binding.sendMessageButton.isEnabled());
        assertEquals("Message", binding.messageEditText.getHint().toString());

        // Typing reaches the composer's text; the two attachments add two views to the row and
        // enable send.
        binding.messageEditText.setText("Hello Bob");
        composer.getAttachments().setValue(attachments("/sdcard/a.jpg", "/sdcard/b.jpg"));
        binding.executePendingBindings();
        assertEquals("Hello Bob", composer.getTextToSend().getValue());
        assertEquals(2, attachmentsRow.getChildCount());
        assertTrue(binding.sendMessageButton.isEnabled());

        binding.sendMessageButton.performClick();
        binding.executePendingBindings();
        // getHistory(0) is read as the whole history: one message, whose three contents are the
        // text and the two files.
        ChatMessage[] history = room.getHistory(0);
        assertEquals(1, history.length);
        assertEquals("Hello Bob", history[0].getUtf8Text());
        assertEquals(3, history[0].getContents().length);
        // After sending, the composer clears its text and attachments, so the field and row empty
        // and send is disabled again.
        assertEquals("", binding.messageEditText.getText().toString());
        assertEquals(0, attachmentsRow.getChildCount());
        assertFalse(binding.sendMessageButton.isEnabled());

        // Replying shows the message replied to; its cancel image drops it.
        assertEquals(View.GONE, replyPreview.getVisibility());
        // Setting a reply shows the preview and changes the hint to "Reply"; the preview's first
        // child removes the reply again.
        composer.getReplyMessage().setValue(new ChatMessageModel(app, history[0]));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, replyPreview.getVisibility());
        assertEquals("Reply", binding.messageEditText.getHint().toString());
        ((ViewGroup) replyPreview).getChildAt(0).performClick();
        binding.executePendingBindings();
        assertNull(composer.getReplyMessage().getValue());
        assertEquals(View.GONE, replyPreview.getVisibility());

        // Top bar's call button calls the contact's address at the account's domain.
        bar.getChildAt(4).performClick();
        assertEquals("sip:5550002@sip.example", core.getCurrentCall().getRemoteAddress().asStringUriOnly());
    }

    @Test
    public void composerSendsNoBlankTextAndNothingWithoutAnIdentity() {
        MessageSendingViewModel composer = new MessageSendingViewModel(room);
        // Whitespace-only text with no attachment sends nothing, so the history stays empty.
        composer.getTextToSend().setValue("   ");
        composer.sendMessage();
        assertEquals(0, room.getHistory(0).length);

        // With no account the core has no identity to chat from: the room can only be read.
        core.removeAccount(core.getDefaultAccount());
        // With the default account removed, a room opened now has no identity: the text field and
        // the voice record button are disabled.
        ViewGroup root = inflate(R.layout.chat_room_detail_fragment);
        ChatRoomBindingImpl binding = new ChatRoomBindingImpl(null, root);
        binding.setLifecycleOwner(screen);
        binding.setViewModel(new MessageSendingViewModel(core.getChatRoom(core.interpretUrl("sip:carol@sip.example"))));
        binding.executePendingBindings();
        assertFalse(binding.messageEditText.isEnabled());
        assertFalse(binding.voiceRecordButton.isEnabled());
    }

    @Test
    public void messageCellShowsTheMessageItsReplyAndFilesAndTogglesSelection() {
        ChatMessageModel question = send(null, "Are you free?");
        // The answer replies to the question and carries two files, so the cell shows a reply,
        // text and attachments at once.
        ChatMessageModel answer = send(question, "Yes, at 5", "/sdcard/a.jpg", "/sdcard/b.jpg");
        ViewGroup root = inflate(R.layout.chat_message_list_cell);
        ChatMessageItemBinding binding = new ChatMessageItemBinding(null, root);
        binding.setLifecycleOwner(screen);
        ChatViewModel selection = new ChatViewModel();
        binding.setContactViewModel(answer);
        binding.setContactSelection(selection);
        binding.setPosition(3);
        binding.executePendingBindings();
        ViewGroup bubble = binding.background;

        // Texts in view order: the message title, the "Reply" label, the quoted sender, the quoted
        // text, then the message's own text.
        assertEquals(Arrays.asList(answer.getTitle().getValue(), "Reply", "ann", "Are you free?", "Yes, at 5"), Device.texts(root));
        // The bubble's fourth child holds one view per attached file.
        assertEquals(2, ((ViewGroup) bubble.getChildAt(3)).getChildCount());
        // Outside editing the imdn indicator shows and the selection box is hidden.
        assertEquals(View.VISIBLE, binding.imdn.getVisibility());
        assertEquals(View.GONE, binding.select.getVisibility());

        // Editing mode shows the selection box; clicking it adds the cell's position, 3, to the
        // selected ids and checks the box.
        selection.getEditing().setValue(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.select.getVisibility());
        binding.select.performClick();
        binding.executePendingBindings();
        assertEquals(Collections.singletonList(3), selection.getSelectedIds().getValue());
        assertTrue(binding.select.isChecked());

        // Files only: no text line, no reply.
        binding.setContactViewModel(send(null, "", "/sdcard/c.jpg"));
        binding.executePendingBindings();
        // A files-only message hides the bubble's text line (child 4) and reply (child 1) and
        // shows its single file.
        assertEquals(View.GONE, bubble.getChildAt(4).getVisibility());
        assertEquals(View.GONE, bubble.getChildAt(1).getVisibility());
        assertEquals(1, ((ViewGroup) bubble.getChildAt(3)).getChildCount());
    }

    @Test
    public void replyBubbleShowsTheQuotedMessageAndItsFiles() {
        ViewGroup root = inflate(R.layout.chat_message_reply_bubble);
        ChatMessageReplyBinding binding = new ChatMessageReplyBinding(null, root);
        binding.setViewModel(send(null, "See the photos", "/sdcard/a.jpg", "/sdcard/b.jpg"));
        binding.setClickListener(v -> clicked[0] = v);
        binding.executePendingBindings();
        // The file list is child 2 of the root's second child; its first child holds one view per
        // file.
        ViewGroup files = (ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(2);

        assertEquals(Arrays.asList("ann", "See the photos"), Device.texts(root));
        assertEquals(2, ((ViewGroup) files.getChildAt(0)).getChildCount());
        // The reply indicator's GradientDrawable color is compared with a fixed ARGB value.
        assertEquals(0xFF388E3C, ((GradientDrawable) binding.replyIndicator.getBackground()).getColor().getDefaultColor());
        root.performClick();
        assertSame(root, clicked[0]);

        binding.setViewModel(send(null, "Just text"));
        binding.executePendingBindings();
        // A text-only quoted message hides the file list entirely.
        assertEquals(View.GONE, files.getVisibility());
    }

    @Test
    public void replyPreviewShowsTheMessageRepliedToAndCancels() {
        ViewGroup root = inflate(R.layout.chat_message_reply);
        ChatReplyBindingImpl binding = new ChatReplyBindingImpl(null, root);
        binding.setViewModel(send(null, "See the photos", "/sdcard/a.jpg", "/sdcard/b.jpg"));
        binding.setClickListener(v -> clicked[0] = v);
        binding.executePendingBindings();
        // The scrolling file list is replyLayout's second child.
        ViewGroup scroll = (ViewGroup) binding.replyLayout.getChildAt(1);

        assertEquals(Arrays.asList("ann", "See the photos"), Device.texts(root));
        assertEquals(View.VISIBLE, scroll.getVisibility());
        assertEquals(2, ((ViewGroup) scroll.getChildAt(0)).getChildCount());
        // A message sent from this side gives the preview the outgoing bubble color.
        assertEquals(app.getColor(R.color.chat_bubble_outgoing_color), ((ColorDrawable) root.getBackground()).getColor());
        // The cancel image hands its click to the listener given to setClickListener.
        binding.imageView.performClick();
        assertSame(binding.imageView, clicked[0]);

        binding.setViewModel(send(null, "", "/sdcard/c.jpg"));
        binding.executePendingBindings();
        // A files-only message leaves only the sender name among the texts.
        assertEquals(Collections.singletonList("ann"), Device.texts(root));
    }

    @Test
    public void ephemeralPickerSetsTheRoomsLifetime() {
        ViewGroup root = inflate(R.layout.chat_room_ephemeral_fragment);
        EphemeralDurationBinding binding = new EphemeralDurationBinding(null, root);
        binding.setLifecycleOwner(screen);
        binding.setPresenter(new DialerPresenter(room));
        binding.setPrimaryClickListener(v -> clicked[0] = v);
        binding.setSecondaryClickListener(v -> clicked[1] = v);
        binding.executePendingBindings();
        // The list of choices is the root's second child; child 1 of each row is its check mark.
        ViewGroup list = (ViewGroup) root.getChildAt(1);

        assertEquals(Arrays.asList("Disabled", "1 minute", "1 hour", "1 day", "3 days", "1 week"), Device.texts(list));
        // With ephemeral off, the check mark is on "Disabled".
        assertEquals(View.VISIBLE, ((ViewGroup) list.getChildAt(0)).getChildAt(1).getVisibility());
        // Picking "1 day" turns ephemeral on with a lifetime of 86400 seconds (24 × 3600) and
        // moves the check mark to that row.
        list.getChildAt(3).performClick();
        binding.executePendingBindings();
        assertTrue(room.ephemeralEnabled());
        assertEquals(86400, room.getEphemeralLifetime());
        assertEquals(View.GONE, ((ViewGroup) list.getChildAt(0)).getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, ((ViewGroup) list.getChildAt(3)).getChildAt(1).getVisibility());
        // Picking "Disabled" turns ephemeral off again.
        list.getChildAt(0).performClick();
        assertFalse(room.ephemeralEnabled());

        // The image goes to the primary listener and the container's third child to the secondary
        // one.
        binding.imageView.performClick();
        binding.container.getChildAt(2).performClick();
        assertSame(binding.imageView, clicked[0]);
        assertSame(binding.container.getChildAt(2), clicked[1]);
        // Without a presenter the list has no rows.
        binding.setPresenter(null);
        binding.executePendingBindings();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void durationCellShowsItsChoiceAndPicksIt() {
        ViewGroup root = inflate(R.layout.chat_room_ephemeral_duration_cell);
        CounterButtonBinding binding = new CounterButtonBinding(null, root);
        // Item 2 of the presenter's durations is "1 hour"; this binding accepts it through
        // variable id 30.
        assertTrue(binding.setVariable(30, new DialerPresenter(room).getDurations().getValue().get(2)));
        binding.executePendingBindings();

        assertEquals(Collections.singletonList("1 hour"), Device.texts(root));
        // The check stays hidden because the room is not yet at this lifetime; a click then sets
        // 3600 seconds.
        assertEquals(View.GONE, binding.imageView.getVisibility());
        root.performClick();
        assertTrue(room.ephemeralEnabled());
        assertEquals(3600, room.getEphemeralLifetime());

        // An item taken from a new presenter after the change reflects the room's current
        // lifetime, so its check shows and its first child is selected.
        binding.setItem(new DialerPresenter(room).getDurations().getValue().get(2));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.imageView.getVisibility());
        assertTrue(root.getChildAt(0).isSelected());
    }

    @Test
    public void devicesGroupExpandsOrCallsItsOneDevice() {
        ViewGroup root = inflate(R.layout.chat_room_devices_group_cell);
        ContactDevicesBinding binding = new ContactDevicesBinding(null, root);
        binding.setLifecycleOwner(screen);
        // Two devices of the same number at different domains, for the room with Bob.
        binding.setViewModel(new ContactDevicesViewModel(app, room, Arrays.asList(
                core.interpretUrl("sip:5550002@phone.example"), core.interpretUrl("sip:5550002@laptop.example"))));
        binding.executePendingBindings();
        ViewGroup row = (ViewGroup) root.getChildAt(0);
        ViewGroup icons = binding.right;
        ViewGroup devices = (ViewGroup) root.getChildAt(1);

        // The row shows the contact's initials, its name from the calling list, and the room
        // address.
        assertEquals(Arrays.asList("BR", "Bob Roy", "sip:5550002@sip.example"), Device.texts(root));
        // With several devices the first icon shows and the second is hidden; the device list
        // stays hidden until the row is tapped, then holds one child per device.
        assertEquals(View.VISIBLE, icons.getChildAt(0).getVisibility());
        assertEquals(View.GONE, icons.getChildAt(1).getVisibility());
        assertEquals(View.GONE, devices.getVisibility());
        row.performClick();
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, devices.getVisibility());
        assertEquals(2, devices.getChildCount());

        // Carol is not in the calling list: her address's name shows; her one device is called.
        ChatRoom carol = core.getChatRoom(core.interpretUrl("sip:carol@sip.example"));
        // With a single device, the row's first icon is hidden and a tap calls that device's
        // address directly instead of expanding.
        binding.setViewModel(new ContactDevicesViewModel(app, carol, Collections.singletonList(core.interpretUrl("sip:carol@desk.example"))));
        binding.executePendingBindings();
        assertEquals(Arrays.asList("carol", "sip:carol@sip.example"), Device.texts(root));
        assertEquals(View.GONE, icons.getChildAt(0).getVisibility());
        row.performClick();
        assertEquals("sip:carol@desk.example", core.getCurrentCall().getRemoteAddress().asStringUriOnly());
    }
}
