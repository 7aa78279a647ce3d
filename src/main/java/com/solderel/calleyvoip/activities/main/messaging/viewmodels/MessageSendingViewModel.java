package com.solderel.calleyvoip.activities.main.messaging.viewmodels;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.activities.main.chat.viewmodels.ChatMessageModel;
import com.solderel.calleyvoip.activities.main.messaging.data.AttachmentData;

import org.linphone.core.ChatMessage;
import org.linphone.core.ChatRoom;
import org.linphone.core.Content;
import org.linphone.core.Factory;

import java.util.ArrayList;

/**
 * The composer of a chat room: the text being typed, the files picked, the message it replies to
 * and the voice recording. Sending makes a message of them in the SIP core's chat room.
 */
public class MessageSendingViewModel {

    private final ChatRoom chatRoom;
    private final MutableLiveData<String> textToSend = new MutableLiveData<>("");
    private final MutableLiveData<ArrayList<AttachmentData>> attachments = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<ChatMessageModel> replyMessage = new MutableLiveData<>();
    private final MediatorLiveData<Boolean> isReplying = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> sendMessageEnabled = new MediatorLiveData<>();
    private final MutableLiveData<Boolean> isVoiceRecording = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isPendingVoiceRecording = new MutableLiveData<>(false);
    private final MediatorLiveData<Boolean> attachFileEnabled = new MediatorLiveData<>();
    private final MutableLiveData<Boolean> isReadOnly = new MutableLiveData<>();

    public MessageSendingViewModel(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
        isReplying.addSource(replyMessage, reply -> isReplying.setValue(reply != null));
        sendMessageEnabled.addSource(textToSend, text -> sendMessageEnabled.setValue(hasSomethingToSend()));
        sendMessageEnabled.addSource(attachments, files -> sendMessageEnabled.setValue(hasSomethingToSend()));
        // No file goes with a voice recording.
        attachFileEnabled.addSource(isPendingVoiceRecording, pending -> attachFileEnabled.setValue(!pending));
        // A room with no identity of ours to send from can only be read.
        isReadOnly.setValue(chatRoom.getLocalAddress() == null);
    }

    public MutableLiveData<String> getTextToSend() {
        return textToSend;
    }

    public MutableLiveData<ArrayList<AttachmentData>> getAttachments() {
        return attachments;
    }

    public MutableLiveData<ChatMessageModel> getReplyMessage() {
        return replyMessage;
    }

    public MediatorLiveData<Boolean> isReplying() {
        return isReplying;
    }

    public MediatorLiveData<Boolean> getSendMessageEnabled() {
        return sendMessageEnabled;
    }

    public MutableLiveData<Boolean> isVoiceRecording() {
        return isVoiceRecording;
    }

    public MutableLiveData<Boolean> isPendingVoiceRecording() {
        return isPendingVoiceRecording;
    }

    public MediatorLiveData<Boolean> getAttachFileEnabled() {
        return attachFileEnabled;
    }

    public MutableLiveData<Boolean> isReadOnly() {
        return isReadOnly;
    }

    public void cancelReply() {
        replyMessage.setValue(null);
    }

    /** Starts a recording, or stops the one going on; a stopped recording waits to be sent. */
    public void toggleVoiceRecording() {
        boolean recording = Boolean.TRUE.equals(isVoiceRecording.getValue());
        isVoiceRecording.setValue(!recording);
        if (!recording) {
            isPendingVoiceRecording.setValue(true);
        }
    }

    /**
     * Sends the text and the files, as a reply if one is set, in the chat room; then empties the
     * composer. Nothing is sent without text or files.
     */
    public void sendMessage() {
        if (!hasSomethingToSend()) {
            return;
        }
        ChatMessageModel reply = replyMessage.getValue();
        ChatMessage message = reply != null ? chatRoom.createReplyMessage(reply.getChatMessage()) : chatRoom.createEmptyMessage();
        String text = textToSend.getValue();
        if (text != null && !text.trim().isEmpty()) {
            message.addUtf8TextContent(text);
        }
        for (AttachmentData attachment : attachments.getValue()) {
            Content content = Factory.instance().createContent();
            content.setFilePath(attachment.getPath());
            message.addFileContent(content);
        }
        message.send();
        textToSend.setValue("");
        attachments.setValue(new ArrayList<>());
        isPendingVoiceRecording.setValue(false);
        cancelReply();
    }

    private boolean hasSomethingToSend() {
        String text = textToSend.getValue();
        return (text != null && !text.trim().isEmpty()) || !attachments.getValue().isEmpty();
    }
}
