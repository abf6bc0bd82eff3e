/*
 * Drives fixed level 2 to its end several times, setting the progress and prank count directly and
 * then leaving or being caught. It checks the grade text and which results reach the saved
 * settings. repeatWith restarts from the result screen and needs the progress back at zero before
 * it sets the next outcome.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    /** Repeat on the result screen, then the pranks that the level is to end with. */
    static void repeatWith(int progress, int pranks) {
        Host.press(383, 322, "level");
        assertEquals(0, GameManager.progress_lvl);
        GameManager.plus_progress = progress;
        Sosed.pakosti = pranks;
    }

    @Test
    public void theGradeFollowsTheResultAndOnlyABetterResultIsSaved() {
        Host.startInMainMenu();
        Host.toChooser(false);
        Host.press(290, 217, "level 2", () -> GameView.mGameManager.epizod == 2);
        Host.press(853, 526, "level");
        // Level 2 needs 55, so 52 fails and the saved result is 0.
        assertEquals(55, Level.min_proc);

        GameManager.plus_progress = 52;
        Host.leave();
        Host.waitForText("FAILED");
        assertEquals("below the level's minimum", "0", Host.setting("level2"));

        repeatWith(96, 3);
        Host.leave();
        Host.waitForText("EXCELLENT");
        assertEquals("96", Host.setting("level2"));
        assertEquals("3", Host.setting("level2_pac"));

        // 60 grades GOOD but is below the saved 96, so the record and its prank count stay.
        repeatWith(60, 2);
        Host.leave();
        Host.waitForText("GOOD");
        assertEquals("96", Host.setting("level2"));

        repeatWith(96, 3);
        // Being caught fails the level even at 96 and ends the game without changing the record.
        Host.getCaught();
        Host.waitForText("FAILED");
        assertTrue(Wody.game_over);
        assertEquals("96", Host.setting("level2"));
        assertEquals("3", Host.setting("level2_pac"));

        Host.press(535, 322, "level chooser");
        assertTrue("the fixed levels' chooser", GameView.mGameManager.change_lvl);
    }
}
