/*
 * Plays a random level to its end twice, once leaving with pranks done and once caught. Each time,
 * the rating's three stored copies must decode to the same changed value. The level's saved result
 * must survive the loss.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomLevelTest {
    /** The rating that each of the three stored copies decodes to. */
    static double[] decoded() {
        double r1 = Double.parseDouble(Host.setting("Rating"));
        double r2 = Double.parseDouble(Host.setting("Rating2"));
        double r3 = Double.parseDouble(Host.setting("Rating3"));
        // Each expression undoes its copy's encoding step by step; for the first, subtract 1318,
        // divide by 14, subtract 103, divide by 3, subtract 4, divide by 2.
        return new double[] {((((r1 - 1318) / 14) - 103) / 3 - 4) / 2, ((((r2 + 343) / 21) - 11) / 9 + 22) / 7,
                ((((r3 + 51) / 17) - 56) / 4 + 203) / 5};
    }

    static void assertRating(double rate) {
        for (double copy : decoded()) assertEquals(rate, copy, 1e-6);
    }

    @Test
    public void aRandomLevelEndsWithTheSameGainOrLossInAllThreeRatingCopies() {
        Host.startInMainMenu();
        Host.toChooser(true);
        Host.press(853, 526, "level");
        assertEquals(-1, Level.n_level);
        assertNotNull(Level.levelR);
        assertEquals(4, Level.max_pac);

        GameManager.plus_progress = 80;
        Sosed.pakosti = 2;
        Host.leave();
        Host.waitForText("+6");
        // 80 progress with 2 pranks is expected to add 2 * 3.4 = 6.8 to the rating, which shows as
        // +6.
        assertRating(1000 + 2 * 3.4);
        assertEquals("80", Host.setting("rlevel1"));
        assertEquals("2", Host.setting("rlevel1_pac"));

        Host.press(383, 322, "level");
        Host.getCaught();
        Host.waitForText("-40");
        // The expected loss is 15 * 1.007 + 25 = 40.105, since 100 / 4 is integer division; it
        // shows as -40 and is taken from 1007.
        assertRating(1007 - (15 * 1.007 + 100 / 4));
        assertEquals("80", Host.setting("rlevel1"));

        Host.press(535, 322, "level chooser");
        assertTrue("the random levels' chooser", Menu.change_lvl);
    }
}
