package com.solderel.calleyvoip.activities.assistant.viewmodels;

/**
 * The view model TextInputBinding holds; its binding reads nothing from it.
 */
public class AssistantInputViewModel {
}
