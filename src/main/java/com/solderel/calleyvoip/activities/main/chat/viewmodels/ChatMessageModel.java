/*
 * Reads every value once in the constructor, so later changes to the core's message, such as its
 * delivery state, show only in a newly built model. The message it replies to becomes a nested
 * model of the same kind, built the same way. Fields that the list sets are left unset here.
 */
package com.solderel.calleyvoip.activities.main.chat.viewmodels;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.activities.main.chat.data.ChatMessageReplyEntry;
import com.solderel.calleyvoip.contact.ContactDataInterface;
import com.solderel.calleyvoip.contact.ContactInfo;
import com.solderel.calleyvoip.utils.DateUtils;

import org.linphone.core.Address;
import org.linphone.core.ChatMessage;
import org.linphone.core.Content;

import java.util.ArrayList;

/**
 * One chat message as its bubble shows it, read from the SIP core's message: its time, sender (and
 * the contact the calling lists store for them), text, files, the message it replies to and its
 * delivery. The list that shows it sets the rest (secondary text, icon and background, editable,
 * highlighted, hidden).
 */
public class ChatMessageModel implements ContactDataInterface {

    /**
     * Kept so the list can reach the core's message through getChatMessage.
     */
    private final ChatMessage chatMessage;
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    /**
     * secondaryText, iconRes, statusRes, editable, highlighted and hidden are never set in this
     * class; they hold null until the showing list sets them.
     */
    private final MutableLiveData<String> secondaryText = new MutableLiveData<>();
    private final MutableLiveData<Integer> iconRes = new MutableLiveData<>();
    private final MutableLiveData<Integer> statusRes = new MutableLiveData<>();
    private final MutableLiveData<Boolean> editable = new MutableLiveData<>();
    private final MutableLiveData<Boolean> acknowledged = new MutableLiveData<>();
    private final MutableLiveData<Boolean> failed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> highlighted = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hidden = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<ChatMessageReplyEntry>> replyList = new MutableLiveData<>();
    private final MutableLiveData<ContactInfo> contact = new MutableLiveData<>();
    private final MutableLiveData<ChatMessageModel> reply = new MutableLiveData<>();
    private final MutableLiveData<Spannable> messageText = new MutableLiveData<>();

    public ChatMessageModel(Context context, ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
        // Formatted once, so the title does not change after construction.
        title.setValue(DateUtils.Companion.formatTimestamp(chatMessage.getTime(), false, true, true, true));
        Address from = chatMessage.getFromAddress();
        // Without a sender address, displayName and contact stay null.
        if (from != null) {
            displayName.setValue(ContactInfo.displayName(from));
            contact.setValue(ContactInfo.of(context, from));
        }
        String text = chatMessage.getUtf8Text();
        // A message with no text gives null, not an empty SpannableString.
        messageText.setValue(text == null ? null : new SpannableString(text));
        ArrayList<ChatMessageReplyEntry> files = new ArrayList<>();
        for (Content content : chatMessage.getContents()) {
            // Only contents with a file path become entries; a plain text message gives an empty
            // list, not null.
            if (content.getFilePath() != null) {
                files.add(new ChatMessageReplyEntry(content));
            }
        }
        replyList.setValue(files);
        // Each reply is built as a full model through this same constructor, so a chain of replies
        // is built one model per message.
        if (chatMessage.getReplyMessage() != null) {
            reply.setValue(new ChatMessageModel(context, chatMessage.getReplyMessage()));
        }
        // Only Delivered counts as acknowledged and only NotDelivered as failed; any other state
        // leaves both false.
        acknowledged.setValue(chatMessage.getState() == ChatMessage.State.Delivered);
        failed.setValue(chatMessage.getState() == ChatMessage.State.NotDelivered);
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<String> getSecondaryText() {
        return secondaryText;
    }

    public MutableLiveData<Integer> getIconRes() {
        return iconRes;
    }

    public MutableLiveData<Integer> getStatusRes() {
        return statusRes;
    }

    public MutableLiveData<Boolean> getEditable() {
        return editable;
    }

    public MutableLiveData<Boolean> getAcknowledged() {
        return acknowledged;
    }

    public MutableLiveData<Boolean> getFailed() {
        return failed;
    }

    public MutableLiveData<Boolean> getHighlighted() {
        return highlighted;
    }

    public MutableLiveData<Boolean> getHidden() {
        return hidden;
    }

    /** The files it carries, one entry each. */
    public MutableLiveData<ArrayList<ChatMessageReplyEntry>> getReplyList() {
        return replyList;
    }

    @Override
    public MutableLiveData<ContactInfo> getContact() {
        return contact;
    }

    /** The message it replies to, or null. */
    public MutableLiveData<ChatMessageModel> getReply() {
        return reply;
    }

    public MutableLiveData<Spannable> getMessageText() {
        return messageText;
    }
}
