/*
 * Saves level 3 as 70 with 5 pranks. It checks the labels the chooser shows before any icon is
 * pressed, for icon 3 and for the tutorial icon, which reads 100 % from the level0 saved by
 * startInMainMenu. Start on the tutorial icon opens level 0.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelChooserTest {
    @Test
    public void anIconShowsItsSavedResultAndStartStartsThatLevel() {
        Host.startInMainMenu("level3", "70", "level3_pac", "5");
        Host.toChooser(false);
        assertEquals("/4", Menu.pac_ob);

        Host.press(375, 217, "level 3", () -> GameView.mGameManager.epizod == 3);
        assertEquals("70 %", Menu.lvl);
        assertEquals("5", Menu.pac);
        assertEquals("/6", Menu.pac_ob);
        // The label must also reach a drawn frame, not only Menu.lvl.
        Host.waitForText("70 %");

        Host.press(195, 554, "main menu");
        Host.toChooser(false);
        Host.press(204, 120, "the tutorial", () -> GameView.mGameManager.epizod == 0);
        assertEquals("100 %", Menu.lvl);
        Host.press(853, 526, "tutorial");
        assertEquals(0, Level.n_level);
    }
}
