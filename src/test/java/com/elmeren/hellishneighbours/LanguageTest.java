/*
 * On a first start the language choice shows. The press at 714,300 picks English and saves "2",
 * and 353,300 picks "1", saved both in settings and in GameManager.language. The button at 720,40
 * reopens the choice from the main menu. So does the same point on the settings screen.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void englishIsSavedAndTheMainMenuAndSettingsReopenTheChoice() {
        Host.start();
        Host.waitForScreen("language");
        Host.press(714, 300, "main menu");
        assertEquals("2", Host.setting("language"));
        assertEquals(2, GameManager.language);

        Host.press(720, 40, "language");
        Host.press(353, 300, "main menu");
        assertEquals("1", Host.setting("language"));
        assertEquals(1, GameManager.language);

        Host.press(549, 369, "settings");
        Host.press(720, 40, "language");
        Host.press(714, 300, "main menu");
        assertEquals("2", Host.setting("language"));
    }
}
