/*
 * Keeps decoded bitmaps in one static LRU cache keyed by int, so callers hold only a key, and key
 * 0 means no bitmap. The constructor must run before any static method, because it creates the
 * cache that every method locks and reads. It also leaves the key counter at 1, so the first
 * generated key is 2.
 */
package com.elmeren.hellishneighbours;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class Cash {

    static int key;
    int res;
    static LruCache<Integer, Bitmap> bitmapCache;
    int cacheSize = 320000000;


    public Cash(){
        key = 0;
        bitmapCache = new LruCache<Integer, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(Integer key, Bitmap bitmap) {
                // Entries are weighed in bytes, so cacheSize caps the total pixel data at
                // 320000000 bytes; a 100x100 ARGB_8888 bitmap counts 400*100 = 40000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
key = 1;
    }
    public static void addBitmapToMemoryCache(Bitmap bitmap, int key) {
        synchronized (bitmapCache) {
            if (bitmap != null){
                bitmapCache.put(key, bitmap);
            }
        }
    }

    public static int addBitmapToMemoryCache1(Bitmap bitmap) {
        key++;
        int key1 = key;
        synchronized (bitmapCache) {
            if (bitmap != null){
                bitmapCache.put(key1, bitmap);
            }
        }
        return key1;
    }
    public static int addBitmapToMemoryCache1(Bitmap bitmap, int key) {
        synchronized (bitmapCache) {
            // A key of 0 asks for a fresh key. A null bitmap still uses up that key but stores
            // nothing.
            if (key == 0) {
                Cash.key++;
                key = Cash.key;
            }
            if (bitmap != null) {
                bitmapCache.put(key, bitmap);
            }
        }
        return key;
    }



    public static Bitmap getBitmapFromMemCache(int key) {
        if (key !=0){
            return bitmapCache.get(key);}
        else {return null;}
    }

}
