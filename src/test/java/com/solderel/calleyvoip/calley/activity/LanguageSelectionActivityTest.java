/*
 * Drives the language picker on Robolectric from both of its entry points: the splash screen on a
 * first run, and the settings screen for a signed-in user. Each test picks a row through choose,
 * then checks three things: the code stored in AppPreferences, the locale applied to the picker's
 * own configuration, and which screen the app opens next.
 */
package com.solderel.calleyvoip.calley.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.calley.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

    @After
    public void stop() {
        Device.stopServer();
    }

    /** Taps the row at the given position, then Select; returns the screen opened next. */
    static Activity choose(Activity languages, int position) {
        RecyclerView list = languages.findViewById(R.id.languageRecycler);
        // The pause lets the list bind its rows; findViewHolderForAdapterPosition returns null for
        // a row that is not laid out yet, and the chained call would then throw.
        Device.idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.langName).performClick();
        Device.idle(100);
        languages.findViewById(R.id.selectClick).performClick();
        return Device.follow();
    }

    static String locale(Activity activity) {
        // Reads the first locale of the activity's current configuration, so it reports the
        // language actually applied, not only the one saved.
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void firstRunChoiceIsSavedAndAppliedAndTheWalkthroughLeadsToSignIn() {
        Device.start(SplashActivity.class, new Intent());
        // SplashActivityTest shows the splash moves on only after more than 2900 ms, so 3100 ms is
        // enough to reach the picker.
        Device.idle(3100);
        Activity languages = Device.follow();

        Activity walkthrough = choose(languages, 3); // Hindi
        assertEquals("hi", new AppPreferences(languages).getLanguage());
        assertEquals("hi", locale(languages));
        assertTrue(walkthrough instanceof InitViewpagerActivity);

        walkthrough.findViewById(R.id.button).performClick();
        assertTrue(Device.follow() instanceof LoginScreenActivity);
    }

    @Test
    public void choiceFromSettingsIsSavedAndAppliedAndReturnsHome() throws Exception {
        Device.startServer();
        // A saved login is in place before Settings opens, and this test expects Select to lead to
        // Home rather than to the walkthrough.
        new AppPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .saveLogin("7", "Asha", "asha@example.com", "Admin", "9876543210");
        Activity settings = Device.start(SettingActivity.class, new Intent());
        settings.findViewById(R.id.changeLang).performClick();
        Activity languages = Device.follow();

        Activity next = choose(languages, 2); // French
        assertEquals("fr", new AppPreferences(languages).getLanguage());
        assertEquals("fr", locale(languages));
        assertTrue(next instanceof HomeActivity);
    }
}
