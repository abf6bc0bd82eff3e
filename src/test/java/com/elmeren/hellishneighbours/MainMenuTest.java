/*
 * With level0 saved as "0", Play opens the tutorial, which the pause menu can resume or leave for
 * the main menu. Once level0 is "100", the path to the chooser goes through the mode choice
 * instead. Exit counts as taken when Robolectric records this process as killed.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void playStartsTheTutorialUntilItIsDoneThenTheModeChoiceAndExitEndsTheProcess() {
        Host.startInMainMenu("level0", "0");
        Host.press(548, 313, "tutorial");
        assertEquals(0, Level.n_level);

        Host.back();
        Host.waitForScreen("pause");
        Host.press(400, 142, "tutorial");
        Host.back();
        Host.waitForScreen("pause");
        Host.press(402, 361, "main menu");

        Host.saved("level0", "100");
        Host.toChooser(false);
        Host.press(195, 554, "main menu");

        Host.press(549, 428, "Exit", () -> ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
