/*
 * Checks level rules without starting the activity: room codes from Level1.lvl, object and
 * waypoint links in Level1WCB, routes in random LevelR layouts, the neighbour leaving the stairs,
 * object hit tests and language pictures, and waypoint scaling. Setup sets k to 1 with zero
 * offsets, language 2, and a 1440x700 level canvas; tests that need other values set them
 * themselves.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;

import com.elmeren.hellishneighbours.Levels.Level1;
import com.elmeren.hellishneighbours.LevelsWCB.Level1WCB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest {
    @Before
    public void designScale() {
        GameView.res = RuntimeEnvironment.getApplication().getResources();
        GameManager.context2 = RuntimeEnvironment.getApplication();
        GameManager.soundss = new SoundPool(10, 3, 0);
        new Picture(1067);
        GameManager.k = 1;
        GameManager.x_sdvig = 0;
        GameManager.y_sdvig = 0;
        GameManager.language = 2;
        Level.level_canvas = new Canvas(Bitmap.createBitmap(1440, 700, Bitmap.Config.RGB_565));
    }

    @Test
    public void roomCodesTellTheFloorTheRoomAndTheFrontYard() {
        Level1 house = new Level1();
        // The codes read as floor times 100 plus room times 10, so (1000, 200) gives 210, floor 2,
        // room 1. 100 means floor 1 with no room, 0 means neither floor, and 190 means the front
        // yard.
        assertEquals(110, house.lvl(500, 500));
        assertEquals(120, house.lvl(200, 500));
        assertEquals(210, house.lvl(1000, 200));
        assertEquals(220, house.lvl(300, 200));
        assertEquals("between the rooms", 100, house.lvl(350, 500));
        assertEquals("between the floors", 0, house.lvl(1000, 370));
        assertEquals("the front yard", 190, house.lvl(1300, 600));
    }

    @Test
    public void theHouseWithoutChooserHoldsEachObjectOnceWhereItsWaypointsPoint() {
        new Level1WCB();
        assertEquals(Level.num_obj, Level.obj.size());
        // Each waypoint's obj is the very instance stored in Level.obj at its num_obj.
        for (Putevie_tochki point : Level.put) {
            assertSame(point.obj, Level.obj.get(point.num_obj));
        }
    }

    @Test
    public void everyRandomLayoutOfFourPranksGivesTheNeighbourARoute() {
        Menu.j = -1;
        for (int layout = 0; layout < 300; layout++) {
            // Spins until currentTimeMillis moves on, so no two of the 300 layouts are built in
            // the same millisecond.
            long now = System.currentTimeMillis();
            while (System.currentTimeMillis() == now) Thread.yield();
            new Cash();
            new LevelR(4);
            assertFalse("layout " + layout + " has no route", Level.put.isEmpty());
            assertEquals(4, Level.max_pac);
        }
    }

    @Test
    public void theNeighbourStepsOutBesideTheStairsHeTookAtAnyScale() {
        // Each row is start x, expected x and expected y in design units. With k set to 2, all
        // three are doubled in the checks. He starts on floor 1, heading for floor 1, with updoor2
        // set and on the last of 22 frames.
        GameManager.k = 2;
        int[][] stairs = {{452, 440, 439}, {1063, 1057, 443}};
        for (int[] side : stairs) {
            Sosed.lvl = 1;
            Sosed.walk_lvl = 1;
            Sosed.updoor2 = true;
            Sosed.maxFrame = 22;
            Sosed.currentFrame = 22;
            Sosed.x = side[0] * 2;
            Level.Sosed_lvlDoors();
            assertFalse(Sosed.updoor2);
            assertEquals(side[1] * 2, Sosed.x);
            assertEquals(side[2] * 2, Sosed.y);
        }
    }

    @Test
    public void objectsAreHitStrictlyInsideAndLookInTheChosenLanguage() {
        // The asserts show that only points strictly between the bounds hit. The edge x = 100 and
        // the edge y = 260 both miss.
        LevelObject binoculars = new LevelObject(100, 200, 8, 150, 260, 0);
        assertTrue(binoculars.Possition(101, 259));
        assertFalse(binoculars.Possition(100, 230));
        assertFalse(binoculars.Possition(125, 260));
        // Language 1 picks the first resource and 2 the _en one. Both Look overloads and
        // Pakost_Look follow this.
        for (int language = 1; language <= 2; language++) {
            GameManager.language = language;
            int expected = language == 1 ? R.drawable.lbin1 : R.drawable.lbin1_en;
            binoculars.Look(R.drawable.lbin1, R.drawable.lbin1_en);
            assertEquals(expected, binoculars.look_res);
            binoculars.Look(R.drawable.lbin1, R.drawable.lbin1_en, 1337, 264);
            assertEquals(expected, binoculars.look_res);
            binoculars.Pakost_Look(R.drawable.lbin2, R.drawable.lbin2_en, 1337, 264);
            assertEquals(language == 1 ? R.drawable.lbin2 : R.drawable.lbin2_en, binoculars.pakost_look_res);
        }
    }

    @Test
    public void waypointsScaleTheirPointsAndKeepTheirLoopInsideTheSheet() {
        // Traced: x = 298 * 2 + 10 = 606 and y = 153 * 2 + 20 = 326.
        GameManager.k = 2;
        GameManager.x_sdvig = 10;
        GameManager.y_sdvig = 20;
        LevelObject armchair = new LevelObject(369, 223, 8, 427, 297, 0);
        Putevie_tochki point = new Putevie_tochki(armchair, 0, 298, 153, 3, R.drawable.mkreslo, 25);
        assertEquals(606, point.x);
        assertEquals(326, point.y);
        // uz2_action comes back as 69 from the 70 passed. uz2_post_pac_action keeps the 14 passed,
        // which is under the 28 given.
        point.Action(R.drawable.s5, 70, 296, 188, 3, 13, 70);
        assertEquals(69, point.uz2_action);
        point.Post_pakost_action(R.drawable.s_d, 28, 1253, 198, 1, 13, 14);
        assertEquals(14, point.uz2_post_pac_action);
    }
}
