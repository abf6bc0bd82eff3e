/*
 * Builds the third level's scene and classifies screen points into room codes. The constructor
 * resets the shared static lists and counters in Level. It then fills Level.obj with LevelObject
 * instances, Level.put with path points that carry actions and sounds, and Level.walk_put with
 * path points set up through Podhod, bumping the matching counter right after each add. Each path
 * point gets the index Level.num_obj-1 of the object added just before it, so objects and their
 * points must stay in this order. The lvl method compares a screen point against design-space
 * bounds scaled by GameManager.k and shifted by GameManager.x_sdvig and y_sdvig.
 */
package com.elmeren.hellishneighbours.Levels;

import com.elmeren.hellishneighbours.Flag;
import com.elmeren.hellishneighbours.GameManager;
import com.elmeren.hellishneighbours.Level;
import com.elmeren.hellishneighbours.LevelObject;
import com.elmeren.hellishneighbours.Putevie_tochki;
import com.elmeren.hellishneighbours.R;
import com.elmeren.hellishneighbours.SosedInventoryObject;
import com.elmeren.hellishneighbours.Sound;

import java.util.ArrayList;

/**
 * After construction the static put0 refers to the last path point built, and the static flag
 * refers to the Flag shared by two path points.
 */
public class Level3 {
    public static Putevie_tochki put0; Sound sound;
    LevelObject currentObj;
    ArrayList obj;
    public static Flag flag;
    boolean wody_return, sound_w;
    int lvl, walk_lvl, walk_room;
    public static Putevie_tochki dop_put;
    int room0, room, num_obj;
    boolean action, w_change, returnDoor, objects;


    public Level3() {
        Level.max_pac = 6; Level.min_proc = 60;
        // Every static list and counter in Level is replaced or zeroed before filling, so counts
        // from an earlier level do not carry over into the indices handed to path points.
        Level.walk_tochek = 0;
        sound_w = true;
        Level.num_obj = 0;
        Level.putev_tochek = 0;
        Level.obj = new ArrayList<LevelObject>();
        Level.put = new ArrayList<Putevie_tochki>();
        Level.walk_put = new ArrayList<Putevie_tochki>();
        currentObj = new LevelObject(338, 200, 7, 339, 200, 4);
        currentObj.Draw(R.drawable.okreslo2);
        currentObj = new LevelObject(650, 422, 11, 758, 578, 5);
        currentObj.Preach(R.drawable.w_pr, 17, 650, 422);
        // x_p and y_p are stored in screen space with the same scale-and-shift that lvl uses: with
        // k = 1.5 and x_sdvig = 10, x_p = round(681*1.5+10) = round(1031.5) = 1032.
        currentObj.x_p = Math.round(681 * GameManager.k + GameManager.x_sdvig);
        currentObj.y_p = Math.round(452 * GameManager.k + GameManager.y_sdvig);
        Level.obj.add(currentObj); Level.num_obj++;
        Level.obj.add(new LevelObject(327, 448, 3, 395, 609, 6));
        Level.num_obj++;
        Level.obj.add(new LevelObject(461, 432, 4, 531, 546, 6));
        Level.num_obj++;
        Level.obj.add(new LevelObject(451, 148, 4, 519, 262, 6));
        Level.num_obj++;
        Level.obj.add(new LevelObject(1059, 152, 4, 1124, 263, 6));
        Level.num_obj++;
        Level.obj.add(new LevelObject(1071, 435, 4, 1134, 508, 6));
        Level.num_obj++;
        Level.obj.add(new LevelObject(811, 186, 3, 870, 305, 6));
        Level.num_obj++;
        // Sets the static obj_id0 and the id of the object still held in currentObj, which is the
        // one added just above, before the search objects below are created.
        LevelObject.obj_id0 = 1; currentObj.obj_id = 1; Level.sprite_obj = 0;
        currentObj = new LevelObject ( 961, 500, 7, 1010, 550, 4);
        // Search objects receive numbered items through Predmet, and the numbers 1 to 6 are spread
        // over the search objects that follow.
        currentObj.Search(R.drawable.tumba, 935, 452, 958, 503);
        currentObj.Predmet(1, R.drawable.pitar1, R.drawable.pitar2, R.drawable.pitar3, R.drawable.pitar4, R.drawable.pitar4_en);
        currentObj.Predmet(2, R.drawable.mishlov1, R.drawable.mishlov2, R.drawable.mishlov3, R.drawable.mishlov4, R.drawable.mishlov4_en);
        currentObj.Predmet(3, R.drawable.flom1, R.drawable.flom2, R.drawable.flom3, R.drawable.flom4, R.drawable.flom4_en);
        Level.obj.add(currentObj);
        Level.num_obj++;
        currentObj = new LevelObject(100, 460, 7, 140, 520, 0);
        currentObj.Search(R.drawable.aptechka, 107, 451, 114, 452);
        Level.obj.add(currentObj); Level.num_obj++;
        currentObj = new LevelObject(1250, 180, 7, 1297, 275, 4);
        currentObj.Search(R.drawable.holod, 1227, 174, 1249, 182);
        currentObj.Predmet(4, R.drawable.yay1, R.drawable.yay2, R.drawable.yay3, R.drawable.yay4, R.drawable.yay4_en);
        Level.obj.add(currentObj); Level.num_obj++;
        currentObj = new LevelObject(298, 506, 7, 325, 547, 3);
        currentObj.Search (238, 451); currentObj.Post_Search(R.drawable.obum2);
        currentObj.Draw(R.drawable.obum1); currentObj.Predmet(5, R.drawable.bumaga1, R.drawable.bumaga2, R.drawable.bumaga3, R.drawable.bumaga4, R.drawable.bumaga4_en);
        Level.obj.add(currentObj); Level.num_obj++;
        currentObj = new LevelObject(89, 548, 7, 120, 579, 0);
        currentObj.Search (107, 451); currentObj.Post_Search(R.drawable.omilo2);
        currentObj.Draw(R.drawable.omilo1); currentObj.Predmet(6, R.drawable.milo1, R.drawable.milo2, R.drawable.milo3, R.drawable.milo4, R.drawable.milo4_en);
        Level.obj.add(currentObj); Level.num_obj++;
        currentObj = new LevelObject(894, 170, 8, 929, 205, 4);
        currentObj.Draw(R.drawable.osvech1);
        currentObj.Post_pakost(R.drawable.osvech2);
        currentObj.Look(R.drawable.lsvech1, R.drawable.lsvech1_en);
        currentObj.Pakost_Look(R.drawable.lsvech2, R.drawable.lsvech2_en);
        currentObj.Pakost(1, 885, 174, 2);
        // Unlike the numbered search items above, this object's item comes from a
        // SosedInventoryObject built with 1.
        currentObj.Predmet(new SosedInventoryObject(1));
        Level.obj.add(currentObj); Level.num_obj++;
        // The index Level.num_obj-1 ties this path point to the object added on the line before.
        // put0 is static and reused for every point, so after construction only the last point
        // remains reachable through it.
        put0= new Putevie_tochki(currentObj, Level.num_obj-1, 874, 157, 8,  R.drawable.msvech, 25);
        put0.Action(R.drawable.s20, 20, 885, 176, 1, 4, 16);
        put0.sound_action = new Sound (R.raw.give_take2, 1);
        put0.sound_action.addSound(R.raw.give_take1, 7);
        put0.sound_action.addSound(R.raw.give_take1, 10);
        Level.put.add(put0); Level.putev_tochek++;
        currentObj = new LevelObject(1172, 227, 8, 1233, 321, 0);
        currentObj.Look(R.drawable.ltort1, R.drawable.ltort1_en, 1137, 179);
        currentObj.Draw(R.drawable.otort1);
        currentObj.Post_post_pakost(R.drawable.otort2);
        Level.obj.add(currentObj); Level.num_obj++;
        put0 = new Putevie_tochki(currentObj, Level.num_obj-1, 1086, 157, 6, R.drawable.mtort, 25);
        put0.Predmet(true);
        put0.Action(R.drawable.s21, 56, 1101, 120, 3, 24, 35);
        put0.Pakost_action(R.drawable.s25, 46, 1100, 121, false, false, true);
        put0.Post_pakost_action(R.drawable.s31, 56, 1101, 120, 3, 24, 36);
        put0.sound_action = new Sound (R.raw.give_take2, 2);
        put0.sound_action.addSound(R.raw.give_take2, 17);
        put0.sound_action.addSound(R.raw.na_toot1, 28);
        put0.sound_action.addSound(R.raw.na_toot1, 28); put0.sound_action.addSound(R.raw.na_toot1, 28);
        put0.sound_action.addSound(R.raw.give_take2, 52);
        put0.sound_pac_action = new Sound (R.raw.give_take2, 2);
        put0.sound_pac_action.addSound(R.raw.give_take2, 16);
        put0.sound_pac_action.addSound(R.raw.na_toot1, 27);
        put0.sound_pac_action.addSound(R.raw.bowlboom1, 33);
        put0.sound_pac_action.addSound(R.raw.na_aaa_long2, 35);
        Level.put.add(put0); Level.putev_tochek++;
        currentObj = new LevelObject(1187, 481, 8, 1201, 535, 3);
        currentObj.Pakost(2, 1135, 452, 2);
        currentObj.Look(R.drawable.lpoch1, R.drawable.lpoch1_en);
        currentObj.Pakost_Look(R.drawable.lpoch2, R.drawable.lpoch2_en);
        currentObj.Draw(R.drawable.opoch1);
        Level.obj.add(currentObj); Level.num_obj++;
        put0 = new Putevie_tochki(currentObj, Level.num_obj-1, 1104, 435, 3, R.drawable.mpoch, 20);
        put0.Action(R.drawable.s22, 67, 1105, 463, 1, 13, 60);
        put0.Pakost_action(R.drawable.s24, 44, 1081, 425, false, false, true);
        put0.sound_action = new Sound ( R.raw.obj_open1, 2);
        put0.sound_action.addSound (R.raw.na_np_rustle1, 8);
        put0.sound_action.addSound (R.raw.na_use1, 14);
        put0.sound_action.addSound (R.raw.na_happygrunt1, 24);
        put0.sound_action.addSound (R.raw.na_singin1, 32);
        put0.sound_action.addSound (R.raw.obj_close1, 65);
        put0.sound_pac_action = new Sound ( R.raw.obj_open1, 3);
        put0.sound_pac_action.addSound (R.raw.na_np_rustle1, 9);
        put0.sound_pac_action.addSound (R.raw.na_use1, 15);
        put0.sound_pac_action.addSound (R.raw.na_mouse_trap1, 20);
        put0.sound_pac_action.addSound (R.raw.na_aaa_long2, 24);
        // The same static Flag goes to FlagVverh here and to FlagVniz on the next path point,
        // linking the two points through one shared object.
        flag = new Flag(); put0.FlagVverh(flag);
        Level.put.add(put0); Level.putev_tochek++;
        currentObj = new LevelObject(94, 456, 1, 95, 457, 0);
        // The LevelObject built just above is not added to Level.obj, so Level.num_obj-1 here
        // still gives the index of the object added before it.
        put0 = new Putevie_tochki(currentObj, Level.num_obj-1, 117, 435, 0,  R.drawable.mplast, 16);
        put0.Action(R.drawable.s23, 32, 92, 457, 1, 13, 30);
        put0.sound_action = new Sound ( R.raw.obj_open1, 2);
        put0.sound_action.addSound (R.raw.na_use1, 8);
        put0.sound_action.addSound (R.raw.na_use1, 16);
        put0.FlagVniz(flag);
        Level.put.add(put0); Level.putev_tochek++;
        currentObj = new LevelObject(876, 204, 8, 937, 227, 4);
        currentObj.Pakost(4, 885, 174, 2);
        currentObj.Post_pakost(R.drawable.omicro2);
        currentObj.Draw(R.drawable.omicro1);
        currentObj.Look(R.drawable.lmicro1, R.drawable.lmicro1_en);
        currentObj.Pakost_Look(R.drawable.lmicro2, R.drawable.lmicro2_en);
        Level.obj.add(currentObj); Level.num_obj++;
        put0 = new Putevie_tochki(currentObj, Level.num_obj-1, 874, 157, 8, R.drawable.mzl, 10);
        put0.Podhod(R.drawable.s_u1, R.drawable.s_u1, 20, 858, 194, true, true);
        // Points configured with Podhod go into Level.walk_put and are counted in walk_tochek,
        // apart from the action points kept in Level.put.
        Level.walk_put.add(put0); Level.walk_tochek++;
        currentObj = new LevelObject (244, 487, 8, 292, 573, 3);
        currentObj.Pakost(5, 238, 451, 2);
        currentObj.Post_pakost(R.drawable.ouni2);
        currentObj.Draw(R.drawable.ouni1);
        currentObj.Look(R.drawable.luni1, R.drawable.luni1_en);
        currentObj.Pakost_Look(R.drawable.luni2, R.drawable.luni2_en);
        Level.obj.add(currentObj); Level.num_obj++;
        put0 = new Putevie_tochki (currentObj, Level.num_obj-1, 202, 433, 7,  R.drawable.mzl, 10);
        put0.Podhod(R.drawable.s_u1, R.drawable.s_u2, 20, 186, 471, true, true);
        Level.walk_put.add(put0);
        Level.walk_tochek++;
        currentObj = new LevelObject (745, 424, 8, 811, 491, 4);
        currentObj.Pakost(3, 750, 452, 2);
        currentObj.Draw(R.drawable.opor1);
        currentObj.Post_pakost(R.drawable.opor2);
        currentObj.Look(R.drawable.lpor1, R.drawable.lpor1_en);
        currentObj.Pakost_Look(R.drawable.lpor2, R.drawable.lpor2_en);
        // In this level remove_obj is cleared only for this object.
        currentObj.remove_obj = false;
        Level.obj.add(currentObj); Level.num_obj++;
        put0 = new Putevie_tochki (currentObj, Level.num_obj-1, 719, 435, 9,  R.drawable.mzl, 10);
        put0.Podhod(R.drawable.s_u1, R.drawable.s_u2, 20, 703, 473, true, true);
        Level.walk_put.add(put0);
        Level.walk_tochek++;
        currentObj = new LevelObject (142, 569, 2, 311, 623, 0);
        currentObj.Pakost(6, 204, 456, 2);
        currentObj.Draw(R.drawable.pol11); currentObj.Post_pakost(R.drawable.pol12);
        Level.obj.add(currentObj); Level.num_obj++;
        put0 = new Putevie_tochki (currentObj, Level.num_obj-1, 195, 440, 0,  R.drawable.mzl, 10);
        put0.Podhod(R.drawable.s32, 0, 23, 195, 455, true, true);
        Level.walk_put.add(put0);
        Level.walk_tochek++;
        currentObj = new LevelObject (898, 290, 2, 1293, 343, 0);
        // This object is given the same first Pakost argument, 6, as the floor object above, with
        // different coordinates.
        currentObj.Pakost(6, 930, 174, 2);
        currentObj.Draw(R.drawable.milo21); currentObj.Post_pakost(R.drawable.milo22);
        Level.obj.add(currentObj); Level.num_obj++;
        put0 = new Putevie_tochki (currentObj, Level.num_obj-1, 931, 168, 0,  R.drawable.mzl, 10);
        put0.Podhod(R.drawable.s33, R.drawable.s34, 24, 891, 178, true, true);
        Level.walk_put.add(put0);
        Level.walk_tochek++;
        action = false; w_change = false;
        returnDoor = false; objects = false;
    }

    // Maps a screen point to a room code: 100/200 for the floor, plus 10 or 20 for the part of it, 190 for the right edge below.
    public int lvl(float x1, float y1) {
        // room0 is a field rather than a local, so it is reset on each call and keeps the last
        // result afterwards.
        room0 = 0;
        // Both vertical bands are inclusive at their ends. A y between them (above 344 and below
        // 384 in design units) leaves room0 at 0, so no x range is checked.
        if (y1>=384* GameManager.k+ GameManager.y_sdvig && y1<=624* GameManager.k+ GameManager.y_sdvig) {
            room0 = 100;
        } else if (y1>=104* GameManager.k+ GameManager.y_sdvig && y1<=344* GameManager.k+ GameManager.y_sdvig) {
            room0 = 200;
        } else {
            room0 = 0;
        }
        if (room0 != 0) {
            if (room0 == 100) {
                // In the lower band an x in neither range keeps the plain 100. For example, with k
                // = 1 and no shift, x = 350 lies between 318 and 408.
                if (x1 >= 408 * GameManager.k + GameManager.x_sdvig && x1 <= 1208 * GameManager.k + GameManager.x_sdvig) {
                    room0 = room0 + 10;
                } else if (x1 >= 90 * GameManager.k + GameManager.x_sdvig && x1 <= 318 * GameManager.k + GameManager.x_sdvig) {
                    room0 = room0 + 20;
                }
            } else if (room0 == 200) {
                // In the upper band an x between 788 and 876 in design units keeps the plain 200.
                if (x1 >= 876 * GameManager.k + GameManager.x_sdvig && x1 <= 1351 * GameManager.k + GameManager.x_sdvig) {
                    room0 = room0 + 10;
                } else if (x1 >= 158 * GameManager.k + GameManager.x_sdvig && x1 <= 788 * GameManager.k + GameManager.x_sdvig) {
                    room0 = room0 + 20;
                }
            }
        }
        // This check runs last and overrides the band result. It uses a strict > and has no upper
        // y limit. With k = 1 and no shift, (1300, 500) first gets 100 because x is past 1208,
        // then becomes 190. (1300, 700) goes from 0 to 190, while (1300, 384) stays 100.
        if (y1> GameManager.k*384 + GameManager.y_sdvig && x1>1280* GameManager.k+ GameManager.x_sdvig) {
            room0 = 190;
        }
        // The returned code is one of 0, 100, 110, 120, 190, 200, 210 or 220.
        return room0;
    }
}
