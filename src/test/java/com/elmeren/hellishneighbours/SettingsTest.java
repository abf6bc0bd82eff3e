/*
 * Checks the settings screen's volume bars and reset. It starts the app with stored volumes,
 * presses points on the bars, and reads back the saved strings and the media player's volumes
 * through Robolectric's shadow.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void barsSetAndSaveTheVolumesAndResetClearsEverySetting() {
        Host.startInMainMenu("gromkost_zv", "0.3", "gromkost_muz", "0");
        assertEquals(0.3f, GameManager.gromkost_zv, 0);
        // A stored music volume of 0 is treated as unset and read as 0.5.
        assertEquals("0 is read as unset", 0.5f, GameManager.gromkost_muz, 0);

        Host.press(549, 369, "settings");
        Host.press(482, 265, "the sound bar", () -> GameManager.gromkost_zv == 0.25f);
        assertEquals("0.25", Host.setting("gromkost_zv"));
        // The expected player volumes equal the product of the two volumes: 0.25 * 0.5 = 0.125
        // here, then 1 * 0.25 = 0.25 on the right channel.
        assertEquals(0.125f, shadowOf(GameManager.mediaPlayer).getLeftVolume(), 1e-6);
        Host.press(652, 303, "the music bar past its end", () -> GameManager.gromkost_muz == 1f);
        assertEquals("1.0", Host.setting("gromkost_muz"));
        assertEquals(0.25f, shadowOf(GameManager.mediaPlayer).getRightVolume(), 1e-6);
        // A press before the bar's start gives 0.0001 rather than zero, saved as 1.0E-4.
        Host.press(415, 265, "the sound bar before its start", () -> GameManager.gromkost_zv < 0.001f);
        assertEquals("1.0E-4", Host.setting("gromkost_zv"));

        Host.press(536, 473, "main menu");
        Host.press(549, 369, "settings");
        // This press resets the settings, so neither the language nor the sound volume is stored
        // afterwards.
        Host.press(536, 360, "main menu");
        assertFalse(GameScreen.mSettings.contains("language"));
        assertFalse(GameScreen.mSettings.contains("gromkost_zv"));
    }
}
