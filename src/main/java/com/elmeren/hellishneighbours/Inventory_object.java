/*
 * Stores an item id and one bitmap loaded now through Picture.Obrezat_akran, and keeps three more
 * resource ids as ints.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;

public class Inventory_object {
    Bitmap bmp1;
    int id;
    int bmp2;
    int bmp3;
    int bmp4;

    public Inventory_object (int tid, int tbmp1, int tbmp2, int tbmp3, int tbmp4){
        id = tid;
bmp1 = Picture.Obrezat_akran(tbmp1);
        bmp2=tbmp2;
        bmp3=tbmp3;
        bmp4=tbmp4;
    }

}
