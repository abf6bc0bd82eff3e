/*
 * Runs a worker thread that rearranges pixels of one bitmap in place on request. The caller starts
 * the thread, hands over a bitmap with addPic and polls done. run() sleeps in 200 ms steps while
 * idle, calls processingBitmap once run is set, then clears the request and raises done.
 * processingBitmap walks the image in columns of varying spacing and, on every second column,
 * copies pixels of stacked 5x5 blocks to other positions within the same block.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;

public class PotokCode extends Thread {
    /**
     * Written before the volatile run in addPic, so the worker that reads run as true also sees
     * this bitmap.
     */
    Bitmap bmp;
    volatile boolean done=false;
    boolean downward=false;
    volatile boolean run;

    /**
     * done goes false before run goes true, so a caller polling done never sees true for a bitmap
     * not yet processed.
     */
    public void addPic(Bitmap pic) {
        done=false;
        bmp = pic;
        run=true;
    }

    @Override
    public void run() {
        // Never exits; an interrupt during a sleep is only printed and the loop goes on.
        while (true) {
            if (!run) {
                try {
                    sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (run) {
                processingBitmap(bmp);
                downward=false;
                // Drops the reference and clears run before done is set, so an addPic made as
                // soon as done shows is kept.
                bmp=null;
                run=false;
                done=true;

                try {
                    sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void processingBitmap(Bitmap bitmap)
    {
        downward = false;
        // Start values depend on the width alone. For width 480 they are y = 11, dy = 3 and dx =
        // 108 % 10 = 8, and the lines below set kol_delta_x = 11.
        int y = (bitmap.getWidth()/43)%12;
        int dy = (bitmap.getWidth()/147)%10;
        int dx = (bitmap.getWidth()/13*3)%10;

        int ky=1,kx=1;
        int kol_delta_x = (bitmap.getWidth()/33)%4;
        int miny = 0;

        int kol_delta_y = 0;

        kol_delta_x=(bitmap.getWidth()/47)%3+10;
        if (dx>kol_delta_x-1)
        dx=kol_delta_x-1;

        // x moves by 4 + dx, with dx already stepped, and x + 4 < width keeps the 5-pixel-wide
        // block inside the image; width 480 gives dx = 9 at x = 0, so the next column is x = 13.
        for (int x=0;x+4<bitmap.getWidth();x+=4+dx)
        {
            dx+=kx;
            // dx climbs to kol_delta_x and falls back to 1. At the top a new ceiling of 10 to 12
            // comes from x, the last y and kol_delta_y, and dx is clamped below it so it can reach
            // the ceiling again.
            if (dx==kol_delta_x)
            {kx=-1;kol_delta_x=(x*2+y*3+kol_delta_y)/13%3+10;if (dx>kol_delta_x-1)dx=kol_delta_x-1;}
            else
            if (dx==1)
            {kx=1;}

            // Row ceiling per column, 10 to 12; for x = 0, y = 11 and kol_delta_x = 11 it is 33 /
            // 17 % 3 + 10 = 11.
            kol_delta_y=(x*3+y*2+kol_delta_x)/17%3+10;
            if (dy>kol_delta_y-1)
                dy=kol_delta_y-1;

            // downward is false on entry, so the first column is skipped and later columns
            // alternate between rewritten and skipped.
            if (downward) {
                // Rows advance by 4 + dy, and dy is at least 1 after its step, so the row blocks
                // y..y+4 never overlap and y + 4 < height keeps them inside.
                for (y=miny; y + 4 < bitmap.getHeight(); y += 4) {
                    dy+=ky;
                    if (dy==kol_delta_y)
                    {ky=-1;}
                    else
                    if (dy==1)
                    {ky=1;}

                    // All pixels are read before any write, so each write uses the block's
                    // original colours.
                    int cp1 = bitmap.getPixel(x, y);
                    int cp2 = bitmap.getPixel(x + 1, y);
                    int cp3 = bitmap.getPixel(x + 2, y);
                    int cp4 = bitmap.getPixel(x + 3, y);
                    int cp5 = bitmap.getPixel(x + 4, y);

                    int cp6 = bitmap.getPixel(x, y + 1);
                    int cp7 = bitmap.getPixel(x + 1, y + 1);
                    int cp8 = bitmap.getPixel(x + 2, y + 1);
                    int cp9 = bitmap.getPixel(x + 3, y + 1);
                    int cp10 = bitmap.getPixel(x + 4, y + 1);

                    int cp11 = bitmap.getPixel(x, y + 2);
                    int cp12 = bitmap.getPixel(x + 1, y + 2);
                    int cp13 = bitmap.getPixel(x + 2, y + 2);
                    int cp14 = bitmap.getPixel(x + 3, y + 2);
                    int cp15 = bitmap.getPixel(x + 4, y + 2);

                    int cp16 = bitmap.getPixel(x, y + 3);
                    int cp17 = bitmap.getPixel(x + 1, y + 3);
                    int cp18 = bitmap.getPixel(x + 2, y + 3);
                    int cp19 = bitmap.getPixel(x + 3, y + 3);
                    int cp20 = bitmap.getPixel(x + 4, y + 3);

                    int cp21 = bitmap.getPixel(x, y + 4);
                    int cp22 = bitmap.getPixel(x + 1, y + 4);
                    int cp23 = bitmap.getPixel(x + 2, y + 4);
                    int cp24 = bitmap.getPixel(x + 3, y + 4);
                    int cp25 = bitmap.getPixel(x + 4, y + 4);

                    bitmap.setPixel(x, y, cp25);
                    bitmap.setPixel(x + 1, y, cp14);
                    bitmap.setPixel(x + 2, y, cp18);
                    bitmap.setPixel(x + 3, y, cp12);
                    bitmap.setPixel(x + 4, y, cp21);

                    bitmap.setPixel(x, y + 1, cp15);
                    bitmap.setPixel(x + 1, y + 1, cp19);
                    bitmap.setPixel(x + 2, y + 1, cp23);
                    bitmap.setPixel(x + 3, y + 1, cp17);
                    bitmap.setPixel(x + 4, y + 1, cp11);

                    bitmap.setPixel(x, y + 2, cp10);
                    bitmap.setPixel(x + 1, y + 2, cp4);
                    bitmap.setPixel(x + 2, y + 2, cp22);
                    bitmap.setPixel(x + 3, y + 2, cp2);
                    bitmap.setPixel(x + 4, y + 2, cp6);

                    bitmap.setPixel(x + 1, y + 3, cp9);
                    bitmap.setPixel(x + 2, y + 3, cp3);
                    bitmap.setPixel(x + 3, y + 3, cp7);
                    bitmap.setPixel(x + 4, y + 3, cp24);

                    bitmap.setPixel(x, y + 4, cp5);
                    bitmap.setPixel(x + 1, y + 4, cp13);
                    bitmap.setPixel(x + 2, y + 4, cp8);
                    bitmap.setPixel(x + 3, y + 4, cp20);
                    bitmap.setPixel(x + 4, y + 4, cp1);
                    {
                        y += dy;
                    }
                }
                downward = false;
            } else  {
                // Skipped columns still step dy, ky and y, so the row spacing carries on across
                // columns.
                for (y=miny; y + 4 < bitmap.getHeight(); y += 4)
                {
                    dy+=ky;
                    if (dy==kol_delta_y)
                    {ky=-1;}
                    else
                    if (dy==1)
                    {ky=1;}
                    y += dy;
                }
                downward = true;
            }

            // starting row for the next column
            miny = x/23%5;
        }
    }
}
