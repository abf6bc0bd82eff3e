/*
 * Draws a cursor sprite on the canvas and maps its screen position to a level number and a room
 * number. The position, size, bitmap and mode are static, so every instance and any caller share
 * them. change() swaps the bitmap only when mode differs from a0, the last mode it loaded.
 * update() shifts the cursor point by GameManager's offset before looking it up with Level.lvl.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Cursor {
    Rect src;
    Rect dst;
    static Bitmap cursor;
    static int height;
    static  int width;
    static float x;
    static float y;
    public static int mode;
    public static int a0;
public static int lvl;
    public static int room;
    int oldroom;
    float x0;
    float y0;

    public Cursor(){

        mode = 1;
        // Making a0 equal to mode marks the default bitmap as loaded, so change() does nothing
        // until mode is set to another value.
        a0 = mode;
        cursor = Picture.Obrezat_uroven(R.drawable.cursor);
        height = cursor.getHeight();
        width = cursor.getWidth();
        x = 480;
        y = 270;
        x0 = y0 = 0;
        lvl = 1;
        room =1;
    }

    public void onDraw(Canvas canvas){
        src = new Rect(0, 0, width, height); //В левой части координаты в bitmap'е, а в правой - на канвасе.
        // The bitmap is scaled by GameManager.draw_k from its top-left corner at (x, y); a
        // 32-pixel-wide cursor with draw_k 1.5 spans 48 pixels.
        dst = new Rect(Math.round(x), Math.round(y), Math.round(x + width* GameManager.draw_k), Math.round(y + height* GameManager.draw_k));
        canvas.drawBitmap(cursor, src, dst, null);
    }


    public void update(){
// oldroom keeps the room from the previous call.
oldroom= room;
        // The looked-up value is split into decimal digits. For 235, lvl = 235/10/10 = 2 and room
        // = 23 % 10 = 3, and the units digit is dropped.
        lvl =    (Level.lvl(x - GameManager.x, y - GameManager.y))/10/10;
        room =  ((Level.lvl(x - GameManager.x, y - GameManager.y))/10 )% 10 ;
    }

    /**
     * The bitmap is reloaded only when mode has changed since the last call. Values 5 and 11 reuse
     * cursor3, and 7 and 15 reuse cursor5. Any unlisted value falls back to the default cursor.
     */
    public static void change(){
        if (mode != a0){
            if (mode == 2){
                cursor = Picture.Obrezat_uroven(R.drawable.cursor2);
            }
            else   if (mode == 3){
                cursor = Picture.Obrezat_uroven(R.drawable.cursor3);
            }
            else if  (mode == 4){
                cursor = Picture.Obrezat_uroven(R.drawable.cursor4);
            }
            else if (mode == 5 || mode == 11){
                cursor = Picture.Obrezat_uroven(R.drawable.cursor3);
            }
            else if (mode == 7){
                cursor = Picture.Obrezat_uroven(R.drawable.cursor5);
            }
            else if (mode == 8){
                cursor = Picture.Obrezat_uroven(R.drawable.cursor6);
            }
            else if (mode == 9){
                cursor = Picture.Obrezat_uroven(R.drawable.cursor7);
            }
            else if (mode == 10){
                cursor = Picture.Obrezat_uroven(R.drawable.cursor8);
            }
            else if (mode == 15){
                cursor = Picture.Obrezat_uroven(R.drawable.cursor5);
            }
            else  {
                cursor = Picture.Obrezat_uroven(R.drawable.cursor);
            }
            // width and height are read again because the new bitmap may differ in size from the
            // old one, and onDraw sizes its rectangles from them.
            a0 = mode;
            height = cursor.getHeight();
            width = cursor.getWidth();
        }
    }
}
