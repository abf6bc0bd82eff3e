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
        Host.saved("language", "2", "level0", "100");
        Host.start();
        Host.waitForScreen("main menu");
        Host.toChooser(false);
        Host.press(853, 526, "level");

        Host.touch(1000, 480);
        Host.waitForScreen("pause");
        Host.press(400, 142, "level");
        assertTrue(GameManager.runing);

        Host.tapLevel(800, 600);
        Host.tapLevel(800, 600);
        Host.waitFor("Woody walking", 10000, () -> Wody.x != Math.round(1116 * GameManager.k + GameManager.x_sdvig));
        ArrayList<LevelObject> objects = Level.obj;
        Host.back();
        Host.waitForScreen("pause");
        Host.press(400, 196, "level");
        assertNotSame("the level is built again", objects, Level.obj);
        assertEquals(Math.round(1116 * GameManager.k + GameManager.x_sdvig), Wody.x);

        Host.back();
        Host.waitForScreen("pause");
        Host.press(400, 304, "settings");
        Host.tapDesign(536, 360);
        Host.tapDesign(720, 40);
        Host.pause(1000);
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
