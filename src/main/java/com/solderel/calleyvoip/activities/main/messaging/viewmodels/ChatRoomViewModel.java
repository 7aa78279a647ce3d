package com.solderel.calleyvoip.activities.main.messaging.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.solderel.calleyvoip.contact.ContactInfo;

import org.linphone.core.Address;
import org.linphone.core.ChatRoom;

/**
 * The header of a chat room, read from the SIP core's room: its kind, its peer (and the contact
 * the calling lists store for them) and the call to that peer. The stand-in's rooms are one-to-one and not encrypted, and their peer neither types
 * nor shares a status: subject, security, composing and peer status stay unset.
 */
public class ChatRoomViewModel {

    private final ChatRoom chatRoom;
    private final MutableLiveData<Integer> securityIcon = new MutableLiveData<>();
    private final MutableLiveData<Integer> securityDescription = new MutableLiveData<>();
    private final MutableLiveData<String> participantsText = new MutableLiveData<>();
    private final MutableLiveData<String> composingText = new MutableLiveData<>();
    private final MutableLiveData<String> peerStatus = new MutableLiveData<>();
    private final MutableLiveData<String> subject = new MutableLiveData<>();
    private final MutableLiveData<String> displayName = new MutableLiveData<>();
    private final MutableLiveData<Boolean> remoteComposing = new MutableLiveData<>();
    private final MutableLiveData<ContactInfo> contact = new MutableLiveData<>();

    public ChatRoomViewModel(Context context, ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
        Address peer = chatRoom.getPeerAddress();
        displayName.setValue(ContactInfo.displayName(peer));
        participantsText.setValue(peer.asStringUriOnly());
        contact.setValue(ContactInfo.of(context, peer));
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public boolean isGroupChatRoom() {
        return chatRoom.hasCapability(ChatRoom.Capabilities.Conference.toInt());
    }

    public boolean isEncryptedChatRoom() {
        return chatRoom.hasCapability(ChatRoom.Capabilities.Encrypted.toInt());
    }

    public boolean isOneToOneChatRoom() {
        return chatRoom.hasCapability(ChatRoom.Capabilities.OneToOne.toInt());
    }

    public MutableLiveData<Integer> getSecurityIcon() {
        return securityIcon;
    }

    public MutableLiveData<Integer> getSecurityDescription() {
        return securityDescription;
    }

    public MutableLiveData<String> getParticipantsText() {
        return participantsText;
    }

    public MutableLiveData<String> getComposingText() {
        return composingText;
    }

    public MutableLiveData<String> getPeerStatus() {
        return peerStatus;
    }

    public MutableLiveData<String> getSubject() {
        return subject;
    }

    public MutableLiveData<String> getDisplayName() {
        return displayName;
    }

    public MutableLiveData<Boolean> isRemoteComposing() {
        return remoteComposing;
    }

    public MutableLiveData<ContactInfo> getContact() {
        return contact;
    }

    /** Calls the room's peer. */
    public void startCall() {
        chatRoom.getCore().inviteAddress(chatRoom.getPeerAddress());
    }
}
