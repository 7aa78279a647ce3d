package com.solderel.calleyvoip.activities.main.chat.viewmodels;

/**
 * The model of a chat list screen (RecyclerListBaseBinding); that binding calls nothing on it.
 */
public class ChatListViewModel {
}
