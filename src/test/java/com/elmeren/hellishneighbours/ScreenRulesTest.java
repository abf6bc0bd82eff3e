/*
 * Checks screen-size rules without running the game loop: button hit areas scaled by the width
 * given to Picture, and the button image picked by language. It also covers the cursor's per-mode
 * pictures, the menu's height and shift, and a setting's default. Before each test, GameView gets
 * the app's resources and Picture gets the base width 1067.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {
    @Before
    public void resources() {
        GameView.res = RuntimeEnvironment.getApplication().getResources();
        new Picture(1067);
    }

    @Test
    public void buttonsTakeTheirEdgesAtTheScreensScaleAndShowTheChosenLanguage() {
        // At width 2134, twice 1067, the button's numbers double, so hits land from 20 to 60
        // across and 40 to 80 down, both ends included.
        new Picture(2134);
        Knopka button = new Knopka(10, 20, 30, 40);
        assertTrue(button.update(20, 40));
        assertTrue(button.update(60, 80));
        assertFalse(button.update(19, 40));
        assertFalse(button.update(60, 81));
        GameManager.language = 1;
        // The language setting decides the second image: 1 picks minlvl3 and 2 picks minlvl3_en.
        assertEquals(R.drawable.minlvl3, new Knopka(0, 0, 1, 1, R.drawable.lvl3icon, R.drawable.minlvl3, R.drawable.minlvl3_en, 6).res2);
        GameManager.language = 2;
        assertEquals(R.drawable.minlvl3_en, new Knopka(0, 0, 1, 1, R.drawable.lvl3icon, R.drawable.minlvl3, R.drawable.minlvl3_en, 6).res2);
    }

    /**
     * Loads the resource through Obrezat_uroven and reads one pixel, so a cursor picture can be
     * compared by content instead of by identity.
     */
    static int colour(int res) {
        return Picture.Obrezat_uroven(res).getPixel(16, 16);
    }

    @Test
    public void theCursorShowsItsModesPictureAndReloadsOnlyWhenTheModeChanges() {
        new Cursor();
        Bitmap first = Cursor.cursor;
        // Calling change() with the mode unchanged must keep the same Bitmap object.
        Cursor.change();
        assertSame(first, Cursor.cursor);
        // Each mode differs from the one before it, so every change must load a new Bitmap. Modes
        // 5 and 11 share cursor3, 15 shares cursor5, and 6 returns to the plain cursor picture.
        int[][] modes = {{2, R.drawable.cursor2}, {3, R.drawable.cursor3}, {4, R.drawable.cursor4}, {5, R.drawable.cursor3},
                {7, R.drawable.cursor5}, {8, R.drawable.cursor6}, {9, R.drawable.cursor7}, {10, R.drawable.cursor8},
                {11, R.drawable.cursor3}, {15, R.drawable.cursor5}, {6, R.drawable.cursor}};
        for (int[] mode : modes) {
            Bitmap before = Cursor.cursor;
            Cursor.mode = mode[0];
            Cursor.change();
            assertNotSame(before, Cursor.cursor);
            assertEquals("mode " + mode[0], colour(mode[1]), Cursor.cursor.getPixel(16, 16));
        }
    }

    @Test
    public void menusFillTheScreensHeightAndShiftByItsAspectRatio() {
        // The expected shifts match half of each width's gap to 1067, cut toward zero: (800 -
        // 1067) / 2 = -133.5 gives -133, and (900 - 1067) / 2 = -83.5 gives -83.
        int[][] screens = {{800, -133}, {900, -83}, {1067, 0}};
        for (int[] screen : screens) {
            GameManager.width = screen[0];
            GameManager.height = 600;
            Bitmap menu = Picture.Obrezat_akran_code(R.drawable.language, 600);
            assertEquals(600, menu.getHeight());
            assertEquals(screen[1], GameManager.menu_sdvig);
        }
        assertEquals(1600, new Picture(1600).Obrezat(R.drawable.panel, 1600).getWidth());
    }

    @Test
    public void aSettingNeverSavedReadsAsZeroAndIsThenSaved() {
        // The settings store and editor are set up by hand, since this test starts no activity.
        GameScreen.mSettings = RuntimeEnvironment.getApplication().getSharedPreferences(GameScreen.APP_PREFERENCES, 0);
        GameScreen.editor = GameScreen.mSettings.edit();
        // A missing key reads as 0 and is stored, so contains() is true afterwards.
        assertEquals("0", GameScreen.getSetting("level4"));
        assertTrue(GameScreen.mSettings.contains("level4"));
        GameScreen.editor.putString("level4", "70").apply();
        assertEquals("70", GameScreen.getSetting("level4"));
    }
}
