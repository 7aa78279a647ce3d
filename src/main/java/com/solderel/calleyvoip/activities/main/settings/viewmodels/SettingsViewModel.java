package com.solderel.calleyvoip.activities.main.settings.viewmodels;

/**
 * The view model of a settings button row (ButtonRowBaseBinding); that binding calls nothing on
 * it.
 */
public class SettingsViewModel {
}
