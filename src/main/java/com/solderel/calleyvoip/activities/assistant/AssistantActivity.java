package com.solderel.calleyvoip.activities.assistant;

import androidx.appcompat.app.AppCompatActivity;

/**
 * SIP account assistant, opened from the settings screen. A plain screen until its own issue
 * fills it.
 */
public class AssistantActivity extends AppCompatActivity {
}
