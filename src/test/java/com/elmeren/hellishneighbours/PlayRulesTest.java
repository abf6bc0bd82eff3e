/*
 * Plays a fixed level through Host, and waits poll the game's static state until each action ends.
 * Two taps on a level point send Woody there, and touches on the panel pick an inventory item. The
 * run searches one object, carries the found item to another for a prank, goes downstairs and
 * waits for the neighbour to fall for it. It then checks the panel's scrolling from the pause
 * screen.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {
    @Test
    public void searchCarryAndPrankThenTheNeighbourFallsForIt() {
        Host.startInMainMenu();
        Host.toChooser(false);
        Host.press(853, 526, "level");
        // Objects 9 and 13 are the targets of the search and the prank; the search must empty the
        // first one's inventory and give Woody the item with id 2.
        LevelObject fridge = Level.obj.get(9), microwave = Level.obj.get(13);

        Host.tapLevel(1270, 230);
        Host.tapLevel(1270, 230);
        Host.waitFor("the search", 90000, () -> Wody.invent == 1 && !Wody.action);
        assertEquals(2, Wody.inv0.id);
        assertEquals(0, fridge.inventory.size());

        // The first touch on the panel selects the item and the second puts it on the cursor, as
        // the two waits check.
        Host.touch(250, 532);
        Host.waitFor("the item chosen", 5000, () -> Wody.obj_videlen == 2);
        Host.touch(250, 532);
        Host.waitFor("the item carried", 5000, () -> GameManager.curs_obj && Wody.obj_inv_id == 2);

        Host.tapLevel(900, 215);
        Host.tapLevel(900, 215);
        Host.waitFor("the prank", 90000, () -> microwave.pakost && !Wody.pakost);
        assertEquals(0, Wody.invent);

        Host.tapLevel(800, 600);
        Host.tapLevel(800, 600);
        Host.waitFor("Woody downstairs", 90000, () -> Wody.lvl == 1 && Wody.ready);

        Host.waitFor("the neighbour falls for it", 180000, () -> GameManager.progress_lvl > 0);
        Host.waitFor("the prank counted", 90000, () -> Sosed.pakosti == 1 && GameManager.plus_progress == 0);
        // 16 and the 1/4 text are the values this level is expected to show after one prank.
        assertEquals(16, GameManager.progress_lvl);
        Host.waitForText("1/4");

        Host.back();
        Host.waitForScreen("pause");
        for (int i = 0; i < 7; i++) {
            // The prank used up the carried item, so the count goes from 0 to 7 items, with ids 10
            // to 16.
            Wody.inventory.add(new Inventory_object(10 + i, R.drawable.pod1, R.drawable.pod2, R.drawable.pod3, R.drawable.pod4));
            Wody.invent++;
        }
        Host.press(400, 142, "level");
        for (int shown = 1; shown <= 2; shown++) {
            final int first = shown;
            Host.touch(580, 560);
            Host.waitFor("the panel scrolled", 5000, () -> GameManager.invent0 == first);
        }
        Host.touch(580, 560);
        Host.pause(500);
        // With seven items and five shown, the first shown index stops at 7 - 5 = 2, so the third
        // touch to the right leaves it unchanged.
        assertEquals("the last five items show", 2, GameManager.invent0);
        Host.touch(140, 560);
        Host.waitFor("the panel scrolled back", 5000, () -> GameManager.invent0 == 1);
    }
}
