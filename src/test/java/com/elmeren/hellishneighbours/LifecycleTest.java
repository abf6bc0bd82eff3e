/*
 * Runs one scenario on the live activity. Back opens and closes the pause menu. Pausing the
 * activity stops the level and pauses the music player, and resuming starts the player again. Back
 * in the main menu clears mRunning and finishes the activity. After MyService is created and
 * destroyed, a fresh start must leave exactly one Potok thread alive.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Test
    public void backTogglesThePauseMenuPauseStopsTheLevelAndBackInTheMainMenuEndsTheGameAndItsServiceUntilItIsStartedAgain() {
        GameScreen screen = Host.startInMainMenu();
        Host.toChooser(false);
        Host.press(853, 526, "level");

        Host.back();
        Host.waitForScreen("pause");
        assertFalse(GameManager.runing);
        Host.back();
        Host.waitForScreen("level");

        Host.controller.pause();
        Host.waitForScreen("pause");
        assertFalse(GameManager.runing);
        // Read through Robolectric's ShadowMediaPlayer, which records the player's state.
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(GameManager.mediaPlayer).getState());
        Host.controller.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(GameManager.mediaPlayer).getState());
        assertFalse(GameManager.pause);

        Host.press(402, 361, "main menu");
        Host.back();
        assertFalse(GameManager.mRunning);
        assertTrue(screen.isFinishing());
        // Robolectric creates and destroys the service before the restart, so the count below
        // covers a full stop and start.
        Robolectric.buildService(MyService.class).create().destroy();

        Host.start();
        Host.waitForScreen("main menu");
        // Counts each live thread of the JVM that is a Potok.
        assertEquals("one loader after the game is started again", 1,
                Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof Potok).count());
    }
}
