package com.solderel.calleyvoip.activities.main.items.settings;

/**
 * The item of a settings list row (SettingsItemBinding); that binding calls nothing on it.
 */
public class SettingsItem {
}
