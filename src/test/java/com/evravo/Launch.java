package com.evravo;

import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start command (see README), with Robolectric as its host: boots the app from its
 * launcher, prints what each screen shows, and taps the texts of -Dtap="A,B" one after another.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        AppCompatActivity screen = App.launch();
        print(screen);
        // Without -Dtap the single empty piece is skipped. Empty pieces from "A,,B" are skipped
        // too.
        for (String text : System.getProperty("tap", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            System.out.println("> tap \"" + text + "\"");
            AppCompatActivity next = App.tap(screen, text);
            // The run stops at the first text no cell shows, or at a tap that starts no screen.
            if (next == null) {
                System.out.println("No cell shows \"" + text + "\"");
                return;
            }
            print(screen = next);
        }
    }

    private static void print(AppCompatActivity screen) {
        // Only the first line carries the "== " prefix.
        System.out.println("== " + String.join("\n", App.texts(screen)));
    }
}
