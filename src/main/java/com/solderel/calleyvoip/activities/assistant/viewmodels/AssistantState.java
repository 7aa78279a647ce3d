package com.solderel.calleyvoip.activities.assistant.viewmodels;

/**
 * The state AssistantBinding holds; its binding reads nothing from it.
 */
public class AssistantState {
}
