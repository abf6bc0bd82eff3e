/*
 * Starts a fixed level and checks each pause menu button in turn: resume, restart, settings with
 * its back button, the level chooser, and the main menu. The menu is opened once by a tap at
 * 1000,480 and otherwise by back.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {
    @Test
    public void eachPauseMenuButtonLeadsWhereItSays() {
        Host.startInMainMenu();
        Host.toChooser(false);
        Host.press(853, 526, "level");

        Host.touch(1000, 480);
        Host.waitForScreen("pause");
        Host.press(400, 142, "level");
        assertTrue(GameManager.runing);

        Host.tapLevel(800, 600);
        Host.tapLevel(800, 600);
        // Woody has left his start, which is 1116 in design units.
        Host.waitFor("Woody walking", 10000, () -> Wody.x != Math.round(1116 * GameManager.k + GameManager.x_sdvig));
        ArrayList<LevelObject> objects = Level.obj;
        Host.back();
        Host.waitForScreen("pause");
        Host.press(400, 196, "level");
        // Restart builds a new object list and puts Woody back at his start.
        assertNotSame("the level is built again", objects, Level.obj);
        assertEquals(Math.round(1116 * GameManager.k + GameManager.x_sdvig), Wody.x);

        Host.back();
        Host.waitForScreen("pause");
        Host.press(400, 304, "settings");
        // Two taps in settings are taken, as GameView.x1 and y1 show, yet the screen stays
        // settings and the language stays "2".
        for (int[] button : new int[][] {{536, 360}, {720, 40}}) {
            Host.press(button[0], button[1], "a tap on the screen", () -> GameView.x1 == button[0] && GameView.y1 == button[1]);
            Host.pause(500);
        }
        assertEquals("settings", Host.screen());
        assertEquals("2", Host.setting("language"));
        Host.press(536, 473, "pause");

        Host.press(400, 251, "level chooser");
        Host.press(853, 526, "level");
        Host.back();
        Host.waitForScreen("pause");
        Host.press(402, 361, "main menu");
    }
}
