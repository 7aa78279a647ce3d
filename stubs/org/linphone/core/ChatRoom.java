// Stand-in for the SIP library liblinphone (org.linphone.core, not served): in process, no network.
// ChatRoom, a one-to-one conversation with a peer. A message sent in it is delivered at once and
// kept in its history.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class ChatRoom {

    /** What a room can do; hasCapability takes their bits or'ed together. */
    public enum Capabilities {
        Basic(1), Conference(8), Encrypted(16), OneToOne(32);

        private final int value;

        Capabilities(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }

    private final Core core;
    private final Address localAddress;
    private final Address peerAddress;
    private final List<ChatMessage> history = new ArrayList<>();
    private boolean ephemeralEnabled;
    private long ephemeralLifetime;

    ChatRoom(Core core, Address localAddress, Address peerAddress) {
        this.core = core;
        this.localAddress = localAddress;
        this.peerAddress = peerAddress;
    }

    public Core getCore() {
        return core;
    }

    public Address getLocalAddress() {
        return localAddress;
    }

    public Address getPeerAddress() {
        return peerAddress;
    }

    /** These rooms are basic one-to-one rooms: no conference, no encryption. */
    public boolean hasCapability(int mask) {
        return (mask & (Capabilities.Basic.toInt() | Capabilities.OneToOne.toInt())) != 0;
    }

    public boolean ephemeralEnabled() {
        return ephemeralEnabled;
    }

    public void enableEphemeral(boolean enable) {
        ephemeralEnabled = enable;
    }

    /** Seconds that a message sent while ephemeral is on lives after it is read. */
    public long getEphemeralLifetime() {
        return ephemeralLifetime;
    }

    public void setEphemeralLifetime(long seconds) {
        ephemeralLifetime = seconds;
    }

    public ChatMessage createEmptyMessage() {
        return new ChatMessage(this, null);
    }

    public ChatMessage createReplyMessage(ChatMessage message) {
        return new ChatMessage(this, message);
    }

    /** The last nbMessages messages sent, oldest first; 0 gives them all. */
    public ChatMessage[] getHistory(int nbMessages) {
        int from = nbMessages <= 0 ? 0 : Math.max(0, history.size() - nbMessages);
        return history.subList(from, history.size()).toArray(new ChatMessage[0]);
    }

    void addToHistory(ChatMessage message) {
        history.add(message);
    }
}
