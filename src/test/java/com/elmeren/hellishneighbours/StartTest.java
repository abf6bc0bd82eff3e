/*
 * Starts the app, checks that the language screen shows first, and checks that the press at (353,
 * 300) opens the main menu and stores the language as 1.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsOnTheLanguageScreenAndRussianLeadsToTheMainMenu() {
        GameScreen screen = Host.start();
        Host.waitForScreen("language");
        Host.press(353, 300, "main menu");
        assertEquals("1", screen.getSharedPreferences(GameScreen.APP_PREFERENCES, 0).getString("language", null));
    }
}
