package com.solderel.calleyvoip;

import android.app.Activity;
import android.content.Intent;

import com.solderel.calleyvoip.calley.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app (the README's start command): the server stand-in, then the launcher activity as
 * the device's home screen would, past the splash delay. Prints the screen it lands on with its
 * texts and saves a picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Device.startServer();
        System.out.println("server stand-in at " + System.getProperty("calley.baseUrl"));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity screen = Device.start(SplashActivity.class, launch);
        Device.idle(3500);
        Activity next = Device.follow();
        if (next != null) {
            screen = next;
            Device.idle(500);
        }
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (String text : Device.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = new File("target/screen.png");
        Device.savePng(screen, png);
        System.out.println("picture: " + png.getAbsolutePath());
        Device.stopServer();
    }
}
