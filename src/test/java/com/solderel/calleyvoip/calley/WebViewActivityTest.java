/*
 * Starts the web-page screen with a URL and a heading in its extras, then uses Robolectric's
 * WebView shadow to check three things: the URL was loaded, JavaScript is on, and the heading
 * became the action bar title. Selecting the Up item must then finish the screen.
 */
package com.solderel.calleyvoip.calley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** No screen starts it; it reads the extras loadUrl and heading. */
    @Test
    public void opensTheGivenUrlUnderItsHeadingAndUpCloses() {
        WebViewActivity screen = Device.start(WebViewActivity.class, new Intent()
                .putExtra("loadUrl", "https://helpdesk.example/portal/kb/support")
                .putExtra("heading", "Support"));
        WebView web = screen.findViewById(R.id.webViewLoad);
        assertEquals("https://helpdesk.example/portal/kb/support", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("Support", screen.getSupportActionBar().getTitle());

        // android.R.id.home is the item id that the action bar's Up arrow sends to
        // onOptionsItemSelected.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }
}
