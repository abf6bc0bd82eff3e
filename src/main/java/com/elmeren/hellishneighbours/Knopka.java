/*
 * A rectangular screen button whose corners are scaled by Picture.k; update() tests whether a
 * touch point lies inside it. bmp and str are static, so every button draws the same bitmap.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Knopka {
    static Bitmap bmp;
    static String str = "";
    int res;
    int res2;
    int x;
    int y;
    int x2;
    int y2;
    int max_pac;

    public Knopka(int tx, int ty, int tx2, int ty2) {
        x = Math.round(tx*Picture.k);
        y = Math.round(ty*Picture.k);
        x2 = Math.round(tx2*Picture.k);
        y2 = Math.round(ty2*Picture.k);
    }

    /**
     * Moves an existing button, adding GameManager.menu_sdvig to all four coordinates after
     * scaling; tx 100 with k 1.5 and a shift of 20 gives x 170.
     */
    public void Knopka2 (int tx, int ty, int tx2, int ty2){
        x = Math.round(tx*Picture.k) + GameManager.menu_sdvig;
        y = Math.round(ty*Picture.k) + GameManager.menu_sdvig;
        x2 = Math.round(tx2*Picture.k) + GameManager.menu_sdvig;
        y2 = Math.round(ty2*Picture.k) + GameManager.menu_sdvig;
    }

    public Knopka(int tx, int ty, int tx2, int ty2, int tid, int id_ru, int id_eng, int max) {
        x = Math.round(tx*Picture.k);
        y = Math.round(ty*Picture.k);
        x2 = Math.round(tx2*Picture.k);
        y2 = Math.round(ty2*Picture.k);
        res = tid;
        // language 1 picks id_ru and any other value picks id_eng. The choice is fixed when the
        // button is constructed.
        if (GameManager.language == 1){
        res2 = id_ru;}
        else {res2 = id_eng;}
        max_pac = max;
    }
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(bmp, x, y, null);
    }

    public boolean update(int xt1, int yt1) {
        // Both bounds are inclusive, so a point on the edge counts as a hit; with x 150 and x2
        // 300, xt1 = 300 hits.
        if (x <= xt1 && x2 >= xt1) {
            if (y <= yt1 && y2 >= yt1) {
                return true;
            }
        }
        return false;
    }
}
