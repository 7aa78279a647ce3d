// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// ChatMessage, a message written in a ChatRoom: text and file contents, optionally a reply to
// another message. send() delivers it at once (InProgress, then Delivered) into the room's history.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class ChatMessage {

    public enum State {
        Idle, InProgress, Delivered, NotDelivered
    }

    private final ChatRoom chatRoom;
    private final ChatMessage replyMessage;
    private final List<Content> contents = new ArrayList<>();
    private State state = State.Idle;
    private long time;
    private boolean ephemeral;

    ChatMessage(ChatRoom chatRoom, ChatMessage replyMessage) {
        this.chatRoom = chatRoom;
        this.replyMessage = replyMessage;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public Address getFromAddress() {
        return chatRoom.getLocalAddress();
    }

    /** Every message of this stand-in is written here, none comes from the peer. */
    public boolean isOutgoing() {
        return true;
    }

    /** This stand-in has no forwarding. */
    public boolean isForward() {
        return false;
    }

    public boolean isReply() {
        return replyMessage != null;
    }

    public ChatMessage getReplyMessage() {
        return replyMessage;
    }

    /** Whether the room had ephemeral messages on when it was sent. */
    public boolean isEphemeral() {
        return ephemeral;
    }

    public void addUtf8TextContent(String text) {
        contents.add(new Content("text", "plain", text));
    }

    public void addFileContent(Content content) {
        contents.add(content);
    }

    public Content[] getContents() {
        return contents.toArray(new Content[0]);
    }

    /** The text of its text contents, or null if it has none. */
    public String getUtf8Text() {
        StringBuilder text = null;
        for (Content content : contents) {
            if (content.getFilePath() == null) {
                text = text == null ? new StringBuilder() : text;
                text.append(content.getUtf8Text());
            }
        }
        return text == null ? null : text.toString();
    }

    public State getState() {
        return state;
    }

    /** When it was sent, in seconds since the epoch (0 before). */
    public long getTime() {
        return time;
    }

    public void send() {
        if (state != State.Idle) {
            return;
        }
        time = System.currentTimeMillis() / 1000;
        ephemeral = chatRoom.ephemeralEnabled();
        state = State.InProgress;
        chatRoom.addToHistory(this);
        state = State.Delivered;
    }
}
