/*
 * Runs Woody and the neighbour in level 1 by calling their update methods from the test thread and
 * then checking their static fields. Setup fills the GameManager and GameView statics, builds
 * Picture, Cash, the panel and level 1, and then creates both characters. ticks advances the
 * characters until a condition holds. act sets the cursor mode and hands Wody.Action a level point
 * converted to screen coordinates. The characters' state is static, so the order of calls in each
 * test is the scenario.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Woody's and the neighbour's rules, tick by tick in level 1, without the game's thread. */
@RunWith(RobolectricTestRunner.class)
public class CharacterRulesTest {
    /**
     * Static and started only while null, so later setups reuse the one running thread instead of
     * starting another.
     */
    static Potok loader;
    Wody wody;
    Sosed sosed;

    @Before
    public void buildLevel1() {
        // These statics are filled before Picture, Cash and Level are built below.
        GameView.res = RuntimeEnvironment.getApplication().getResources();
        GameManager.context2 = RuntimeEnvironment.getApplication();
        GameManager.soundss = new SoundPool(10, 3, 0);
        GameManager.width = 1067;
        GameManager.height = 600;
        GameManager.x_p = 99;
        GameManager.k = 1;
        GameManager.draw_k = 1;
        GameManager.n_draw = 1;
        new Picture(GameManager.width);
        new Cash();
        GameManager.panel = Bitmap.createBitmap(GameManager.width, 150, Bitmap.Config.ARGB_8888);
        GameManager.panel_canvas = new Canvas(GameManager.panel);
        if (loader == null) {
            loader = new Potok();
            loader.start();
        }
        // The game view points at the shared loader.
        GameView.mPotok = loader;
        Level.n_level = 1;
        new Level();
        wody = new Wody(Picture.Obrezat_uroven(R.drawable.w_stop), 1, 2, null);
        sosed = new Sosed(Picture.Obrezat_uroven(R.drawable.w_stop), 8, 2);
    }

    /** Ticks until the condition holds. */
    void ticks(String what, int most, boolean neighbour, BooleanSupplier until) {
        for (int i = 0; i < most; i++) {
            if (until.getAsBoolean()) return;
            wody.update();
            if (neighbour) sosed.update();
        }
        throw new AssertionError(what + " did not happen in " + most + " ticks");
    }

    /** Woody is told to act on a level point with the cursor mode the tap gave. */
    void act(int mode, int x, int y) {
        Cursor.mode = mode;
        wody.Action(x * GameManager.k + GameManager.x_sdvig + GameManager.x, y * GameManager.k + GameManager.y_sdvig + GameManager.y);
    }

    @Test
    public void theNeighbourPlaysHisActionsLoopRepeatTimesThenWalksToTheNextPoint() {
        // Each test first waits, with the neighbour frozen, until Wody.privet clears.
        ticks("the greeting", 100, false, () -> !Wody.privet);
        ticks("the armchair action", 2000, true, () -> Sosed.action);
        Putevie_tochki armchair = Level.put.get(0);
        // A jump is one step from the loop's end frame uz2_action back to its start uz1_action.
        // With repeat_action 3, the loop plays three times with two jumps.
        int jumps = 0, last = Sosed.currentFrame;
        while (Sosed.action) {
            wody.update();
            sosed.update();
            if (last == armchair.uz2_action && Sosed.currentFrame == armchair.uz1_action) jumps++;
            last = Sosed.currentFrame;
        }
        assertEquals("the loop plays once and then again for each jump back", armchair.repeat_action, jumps + 1);
        // Once the action ends, he moves on to the second waypoint, Level.put index 1.
        ticks("the next point", 100, true, () -> Sosed.tochka == 2);
        assertEquals(Level.put.get(1), Sosed.tochka_puti);
    }

    @Test
    public void woodyGoesThroughTheInnerDoorAndUpTheStairsToWhereHeIsSent() {
        ticks("the greeting", 100, false, () -> !Wody.privet);
        // In mode 2 the test expects him to end up standing in room 2 of floor 1, then in room 1
        // of floor 2.
        act(2, 200, 600);
        ticks("the walk into room 2", 500, false, () -> Wody.room == 2 && Wody.xSpeed == 0);
        assertEquals(1, Wody.lvl);
        act(2, 1100, 320);
        ticks("the walk upstairs", 800, false, () -> Wody.lvl == 2 && Wody.room == 1 && Wody.xSpeed == 0 && Wody.ready);
    }

    @Test
    public void woodyRefusesAPrankWithTheWrongItemAndLaysItWithTheRightOne() {
        ticks("the greeting", 100, false, () -> !Wody.privet);
        // Index 13 matches the n_obj the test selects below.
        LevelObject microwave = Level.obj.get(13);
        // Adds two items with ids 1 and 2, and invent counts them.
        for (int id = 1; id <= 2; id++) {
            Wody.inventory.add(new Inventory_object(id, R.drawable.pod1, R.drawable.pod2, R.drawable.pod3, R.drawable.pod4));
            Wody.invent++;
        }
        Wody.n_obj = 13;
        Wody.obj_inv_id = 1;
        Wody.n_inv = 1;
        // First try with the item of id 1 in slot 1: the test expects noPakost and no prank on the
        // microwave.
        act(10, 900, 215);
        ticks("the refusal", 1000, false, () -> Wody.noPakost);
        assertFalse(microwave.pakost);

        Wody.obj_inv_id = 2;
        Wody.n_inv = 2;
        // Second try with id 2 in slot 2. Afterwards invent drops from 2 to 1, and the item left
        // is id 1.
        act(10, 900, 215);
        ticks("the prank", 1000, false, () -> microwave.pakost && !Wody.pakost);
        assertEquals("the microwave takes the item it needs", 1, Wody.invent);
        assertEquals(1, ((Inventory_object) Wody.inventory.get(0)).id);
    }
}
