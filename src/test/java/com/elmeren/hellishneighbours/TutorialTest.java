/*
 * Walks the tutorial from start to end, answering each hint with the tap, touch or drag it asks
 * for. It waits for the next hint before going on. Each target takes two inputs: the first places
 * the cursor and the second asks Woody to act. At the end it checks the full result and that it is
 * saved.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    /**
     * Waits first for the game to switch to the hint and then for the hint to be drawn, so the
     * next input goes to the new step.
     */
    static void step(String text) {
        Host.waitFor("the step " + text, 60000, () -> text.equals(GameView.mGameManager.str));
        Host.waitForText(text);
    }

    @Test
    public void eachStepMovesOnWhenItsTargetIsTouchedAndTheEndSavesAFullResult() {
        // level0 starts at 0, so the 100 saved at the end must come from this run.
        Host.startInMainMenu("level0", "0");
        Host.press(548, 313, "tutorial");

        step("Hello! Place the cursor");
        Host.tapLevel(592, 582);
        step("Tap there to indicate");
        Host.tapLevel(592, 582);
        step("Move the camera to the left and place");
        // The drag moves the camera as the hint asks, and the opposite drag later moves it back.
        Host.drag(300, 200, 700, 200);
        Host.tapLevel(113, 484);
        step("Tap there to ask Woody,");
        Host.tapLevel(113, 484);
        step("Place your cursor");
        assertEquals(1, Wody.invent);
        Host.touch(267, 532);
        step("Click on the item again");
        Host.touch(267, 532);
        step("The kitchen has a pair of binoculars.");
        assertTrue(GameManager.curs_obj);
        Host.drag(700, 200, 300, 200);
        Host.tapLevel(1337, 264);
        step("Click on the binoculars again");
        Host.tapLevel(1337, 264);
        step("And now hide in the closet. Move");
        // The item carried to the binoculars is used up by the prank, so the inventory is empty.
        assertEquals("the glue is used up", 0, Wody.invent);
        Host.tapLevel(697, 498);
        step("Click on the cabinet again");
        Host.tapLevel(697, 498);
        step("To finish a level, move");
        Host.tapLevel(1344, 563);
        step("And ask Woody");
        Host.tapLevel(1344, 563);

        Host.waitForScreen("result");
        Host.waitForText("EXCELLENT");
        // A finished tutorial counts 100 progress and four pranks, and both are saved as the
        // level's record.
        assertEquals(100, GameManager.progress_lvl);
        assertEquals(4, Sosed.pakosti);
        assertEquals("100", Host.setting("level0"));
        assertEquals("4", Host.setting("level0_pac"));
    }
}
