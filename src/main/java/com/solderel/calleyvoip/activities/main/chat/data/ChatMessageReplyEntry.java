package com.solderel.calleyvoip.activities.main.chat.data;

import org.linphone.core.Content;

/**
 * One entry of a chat message's content list: a file that the message carries.
 */
public class ChatMessageReplyEntry {

    private final Content content;

    public ChatMessageReplyEntry(Content content) {
        this.content = content;
    }
}
