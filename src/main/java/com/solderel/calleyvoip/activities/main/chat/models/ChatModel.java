package com.solderel.calleyvoip.activities.main.chat.models;

/**
 * The model of the chat options row (ChatOptionsBinding); that binding calls nothing on it.
 */
public class ChatModel {
}
