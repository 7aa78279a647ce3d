package com.solderel.calleyvoip.activities.main.chat.viewmodels;

/**
 * The model of a chat item (ChatItemBinding); that binding calls nothing on it.
 */
public class ChatItemViewModel {
}
