/*
 * Checks how the random-level chooser reads the rating's three stored copies and how its buttons
 * set the prank count. Each copy is written through its own arithmetic encoding. The test compares
 * the raw stored strings against copies() instead of decoding them.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomChooserTest {
    /** The three stored copies of a rating, each in its own encoding. */
    static String[] copies(double rate) {
        return new String[] {"Rating", Double.toString(14 * (3 * (2 * rate + 4) + 103) + 1318),
                "Rating2", Double.toString(21 * (9 * (7 * rate - 22) + 11) - 343),
                "Rating3", Double.toString(17 * (4 * (5 * rate - 203) + 56) - 51)};
    }

    static void assertRating(double rate) {
        String[] expected = copies(rate);
        for (int i = 0; i < 6; i += 2) assertEquals(expected[i], expected[i + 1], Host.setting(expected[i]));
    }

    @Test
    public void ratingCopiesAreCheckedAndTheButtonsChooseThePranks() {
        Host.startInMainMenu(copies(1200));
        Host.toChooser(true);
        assertEquals("copies that agree are kept", "1200", Menu.rating);
        assertRating(1200);

        Host.press(195, 554, "main menu");
        // Overwriting only the third copy with the value for 900 makes the copies disagree; the
        // chooser then shows 1000 and all three copies are expected to hold 1000's encoding.
        Host.saved("Rating3", copies(900)[5]);
        Host.toChooser(true);
        assertEquals("1000", Menu.rating);
        assertRating(1000);

        Host.press(195, 554, "main menu");
        // After the second copy is removed the rating must still read 1000, and assertRating
        // expects the removed key to hold 1000's encoding again.
        GameScreen.editor.remove("Rating2").commit();
        Host.toChooser(true);
        assertEquals("1000", Menu.rating);
        assertRating(1000);

        Host.press(375, 217, "8 pranks", () -> Menu.j == -3);
        assertEquals(8, Menu.Rpac);
        assertEquals("/8", Menu.pac_ob);
        // The random choice must land between 4 and 14 pranks, both ends included.
        Host.press(290, 281, "a random count", () -> Menu.j == -6);
        assertTrue(Menu.Rpac >= 4 && Menu.Rpac <= 14);
        Host.press(203, 217, "4 pranks", () -> Menu.j == -1);
        assertEquals(4, Menu.Rpac);

        Host.press(853, 526, "level");
        assertEquals(-1, Level.n_level);
        assertNotNull(Level.levelR);
        assertEquals(4, Level.max_pac);
    }
}
