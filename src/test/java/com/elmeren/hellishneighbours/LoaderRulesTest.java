/*
 * Covers three things. First, Cash's key numbering and its byte-based size. Second, Potok's
 * replacing of sheets, which recycles an old picture at once unless Sosed.key shows it; in that
 * case it records key_del and frees the picture later on its own thread. Third, Sound's stereo
 * volumes for a point.
 */
package com.elmeren.hellishneighbours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cash and Potok, which keep the sprite sheets, and Sound's panning. */
@RunWith(RobolectricTestRunner.class)
public class LoaderRulesTest {
    @Before
    public void emptyCache() {
        // A fresh Cash before each test, so the first key handed out is 2.
        new Cash();
    }

    static Bitmap picture() {
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void cacheKeysStartAtTwoKeyZeroHoldsNoPictureAndPicturesCountByTheirBytes() {
        Bitmap a = picture(), b = picture(), c = picture();
        // A key of 0 gets the next key, 3. Giving key 3 again puts c in b's place. So two 8x8 ARGB
        // pictures remain: 2 * 8 * 8 * 4 = 512 bytes.
        assertEquals(2, Cash.addBitmapToMemoryCache1(a));
        assertEquals(3, Cash.addBitmapToMemoryCache1(b, 0));
        assertEquals(3, Cash.addBitmapToMemoryCache1(c, 3));
        assertSame(a, Cash.getBitmapFromMemCache(2));
        assertSame(c, Cash.getBitmapFromMemCache(3));
        assertNull(Cash.getBitmapFromMemCache(0));
        assertEquals(2 * 8 * 8 * 4, Cash.bitmapCache.size());
    }

    @Test
    public void theLoaderFreesAReplacedPictureUnlessTheNeighbourShowsIt() {
        Potok loader = new Potok();
        Bitmap shown = picture(), idle = picture();
        int shownKey = Cash.addBitmapToMemoryCache1(shown);
        int idleKey = Cash.addBitmapToMemoryCache1(idle);
        // Marks the first picture as the neighbour's current sheet.
        Sosed.key = shownKey;
        assertEquals(shownKey, loader.addPic(R.drawable.s_z, shownKey));
        assertFalse(shown.isRecycled());
        assertEquals(shownKey, loader.key_del);
        assertEquals(idleKey, loader.addPic(R.drawable.s_z, idleKey));
        assertTrue(idle.isRecycled());
        // Keys 2 and 3 are taken, so 0 yields 4. Each of the three calls queues one entry in res.
        assertEquals("a new key", 4, loader.addPic(R.drawable.s_z, 0));
        assertEquals(3, loader.res.size());

        GameView.res = RuntimeEnvironment.getApplication().getResources();
        new Picture(1067);
        // The running thread clears Potok.potok when done; the test waits up to 500 polls of 20
        // ms.
        Potok.potok = true;
        loader.start();
        for (int i = 0; i < 500 && Potok.potok; i++) Host.pause(20);
        assertFalse(Potok.potok);
        assertFalse("the neighbour's sheet is still drawable", shown.isRecycled());
        assertNotSame(shown, Cash.getBitmapFromMemCache(shownKey));
        assertEquals(0, loader.key_del);
    }

    @Test
    public void aSoundIsPannedByItsPlaceOnTheScreenAndHalvedOffIt() {
        GameManager.width = 1000;
        GameManager.height = 600;
        GameManager.x = 0;
        GameManager.y = 0;
        Sound sound = new Sound();
        // The values fit left = 1 - x / width and right = x / width: 200 gives 0.8 and 0.2. At y
        // 700, below the 600 screen height, 900 gives 0.1 and 0.9, halved to 0.05 and 0.45.
        sound.Volume(200, 300);
        assertEquals(0.8f, sound.left_vol, 1e-6);
        assertEquals(0.2f, sound.right_vol, 1e-6);
        sound.Volume(900, 700);
        assertEquals(0.05f, sound.left_vol, 1e-6);
        assertEquals(0.45f, sound.right_vol, 1e-6);
    }
}
