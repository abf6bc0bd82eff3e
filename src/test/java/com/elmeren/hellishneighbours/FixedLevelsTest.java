/*
 * Walks through each fixed level from 1 to 6 in one running game. For each level it picks the
 * icon, presses start, and checks the level number, the prank count, that level's own static and
 * the object count. Then it sends Woody to a tapped spot, waits for the neighbour to walk, and
 * returns to the chooser from whichever screen is showing.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FixedLevelsTest {
    /**
     * Both arrays are indexed by level number. Row 0 is the tutorial, which LevelChooserTest
     * presses at 204,120; the loop skips it.
     */
    static final int[][] ICONS = {{204, 120}, {203, 217}, {290, 217}, {375, 217}, {464, 217}, {203, 281}, {290, 281}};
    static final int[] MAX_PAC = {4, 4, 6, 6, 7, 8, 9};

    @Test
    public void eachLevelBuildsItsOwnHouseWoodyWalksWhereTappedAndTheNeighbourWalksHisRounds() {
        Host.startInMainMenu();
        Host.toChooser(false);
        for (int n = 1; n <= 6; n++) {
            final int level = n;
            Host.press(ICONS[n][0], ICONS[n][1], "level " + n, () -> GameView.mGameManager.epizod == level);
            Host.press(853, 526, "level");
            assertEquals(n, Level.n_level);
            assertEquals(MAX_PAC[n], Level.max_pac);
            // The array picks Level.level for level 1 through Level.level6 for level 6, using n -
            // 1.
            assertNotNull("Level" + n + " is built", new Object[] {Level.level, Level.level2, Level.level3, Level.level4, Level.level5, Level.level6}[n - 1]);
            assertEquals(Level.num_obj, Level.obj.size());

            // Tapped twice, as Host.leave and Host.getCaught do.
            Host.tapLevel(800, 600);
            Host.tapLevel(800, 600);
            // The spot is 758 in design units. Woody counts as there within 17 pixels and once he
            // has stopped.
            int target = Math.round(758 * GameManager.k + GameManager.x_sdvig);
            Host.waitFor("Woody at the tapped spot in level " + n, 90000, () -> Math.abs(Wody.x - target) <= 17 && Wody.xSpeed == 0);

            int x = Sosed.x;
            Host.waitFor("the neighbour walking", 90000, () -> Math.abs(Sosed.x - x) > 50);
            // In levels 3 and 4 the test also waits until he leaves floor 2, room 2.
            if (n == 3 || n == 4) {
                Host.waitFor("the neighbour in another room", 90000, () -> Sosed.lvl != 2 || Sosed.room != 2);
            }

            // The level may already have ended on its own and shown the result screen; otherwise
            // back opens the pause menu.
            if (Host.screen().equals("result")) {
                Host.press(535, 322, "level chooser");
            } else {
                Host.back();
                Host.waitForScreen("pause");
                Host.press(400, 251, "level chooser");
            }
        }
    }
}
