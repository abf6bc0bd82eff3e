/*
 * Builds the second level's scene into the static state of Level, and maps screen points to room
 * codes. The constructor resets Level's counters and replaces its obj, put and walk_put lists. It
 * then creates each LevelObject, appends it to Level.obj and increments Level.num_obj, so an
 * object's list index equals num_obj just before it was added. Waypoints are then built from those
 * objects and indices, and appended to Level.put or Level.walk_put with their counters raised in
 * step. lvl scales design-space bounds to the screen and returns a room code for a point.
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
 * Most of what the constructor builds goes into Level's static fields rather than into this
 * instance, so constructing another Level2 replaces those lists and counters.
 */
public class Level2 {
    LevelObject currentObj;
    /**
     * These are static, so each construction overwrites them. After the constructor, put0 refers
     * to the last waypoint built (the microwave walk point), while dop_put stays the armchair's
     * extra point.
     */
    public static Putevie_tochki put0, dop_put;
    public static Flag flag;
    int lvl, walk_lvl;
    int room0, room, num_obj, walk_room;
    ArrayList obj;
    Sound sound;
    /**
     * The constructor sets sound_w to true and action, w_change, returnDoor and objects to false;
     * wody_return keeps Java's default of false.
     */
    boolean sound_w, action, objects, returnDoor, wody_return, w_change;

    public Level2() {
        // These statics are reset before anything is added. The counters must start at zero
        // because the indices used below are derived from Level.num_obj.
        Level.max_pac = 6;
        Level.min_proc = 55;
        Level.walk_tochek = 0;
        sound_w = true;
        Level.num_obj = 0;
        Level.putev_tochek = 0;
        Level.obj = new ArrayList();
        Level.put = new ArrayList();
        Level.walk_put = new ArrayList();
//level objects
        currentObj = new LevelObject(349, 200, 7, 351, 200, 4);
        //окошко
        currentObj.Draw(R.drawable.okreslo1);
        currentObj = new LevelObject(650, 422, 11, 758, 578, 5);
        currentObj.Preach(R.drawable.w_pr, 17, 650, 422);
        // x_p and y_p are scaled from design coordinates the same way lvl scales its bounds:
        // multiply by GameManager.k, then add the shift. For example, with k = 1.5 and x_sdvig =
        // 10, x_p = round(681 × 1.5 + 10) = round(1031.5) = 1032.
        currentObj.x_p = Math.round(681 * GameManager.k + GameManager.x_sdvig);
        currentObj.y_p = Math.round(452 * GameManager.k + GameManager.y_sdvig);
        Level.obj.add(currentObj);
        Level.num_obj++;
//двер на 1 этаж
        Level.obj.add(new LevelObject(327, 448, 3, 395, 609, 6));
        Level.num_obj++;
//дверь в туалет
        Level.obj.add(new LevelObject(461, 432, 4, 531, 546, 6));
        Level.num_obj++;
        //комната паши
        Level.obj.add(new LevelObject(451, 148, 4, 519, 262, 6));
        Level.num_obj++;
        //комната шашлычника
        Level.obj.add(new LevelObject(1059, 152, 4, 1124, 263, 6));
        Level.num_obj++;
        //комната рижского алкша
        Level.obj.add(new LevelObject(1071, 435, 4, 1134, 508, 6));
        Level.num_obj++;
        //закрытая дверь
        Level.obj.add(new LevelObject(811, 186, 3, 870, 305, 6));
        Level.num_obj++;
        // Because currentObj was last assigned the object at index 0, obj_id = 1 is set on that
        // object, not on the last door.
        LevelObject.obj_id0 = 1;
        currentObj.obj_id = 1;
//поиск предметов
        Level.sprite_obj = 0;
//шкаф над тумбочкой
        currentObj = new LevelObject(961, 500, 7, 1010, 550, 4);
        currentObj.Search(R.drawable.tumba, 935, 452, 958, 503);
        currentObj.Predmet(1, R.drawable.pila1, R.drawable.pila2, R.drawable.pila3, R.drawable.pila4, R.drawable.pila4_en);
        Level.obj.add(currentObj);
        Level.num_obj++;
//шкафчик в подъезде над огнетушителем
        currentObj = new LevelObject(100, 460, 7, 140, 520, 0);
        currentObj.Search(R.drawable.aptechka, 107, 451, 114, 452);
        currentObj.Predmet(2, R.drawable.slab1, R.drawable.slab2, R.drawable.slab3, R.drawable.slab4, R.drawable.slab4_en);
        Level.obj.add(currentObj);
        Level.num_obj++;
//холодильник на кухне
        currentObj = new LevelObject(1250, 180, 7, 1297, 275, 4);
        currentObj.Search(R.drawable.holod, 1227, 174, 1249, 182);
        currentObj.Predmet(3, R.drawable.yay1, R.drawable.yay2, R.drawable.yay3, R.drawable.yay4, R.drawable.yay4_en);
        Level.obj.add(currentObj);
        Level.num_obj++;
//мусорка в подъезде 1 этаж
        currentObj = new LevelObject(298, 506, 7, 325, 547, 3);
        currentObj.Search(238, 451);
        currentObj.Post_Search(R.drawable.obum2);
        currentObj.Post_pakost(R.drawable.obum2);
        currentObj.Draw(R.drawable.obum1);
        currentObj.Predmet(4, R.drawable.bumaga1, R.drawable.bumaga2, R.drawable.bumaga3, R.drawable.bumaga4, R.drawable.bumaga4_en);
        Level.obj.add(currentObj);
        Level.num_obj++;
// действие кресло
        int i = Level.num_obj;
        currentObj = new LevelObject(368 + 1, 222 + 1, 8, 400 + 27, 296 + 1, 0);
        currentObj.Pakost(1, 399, 170, 3);
        currentObj.SpecialPakost(R.drawable.kreslo, 62, 311, 211);
        currentObj.Look(R.drawable.lkreslo21, R.drawable.lkreslo21_en);
        currentObj.Pakost_Look(R.drawable.lkreslo22, R.drawable.lkreslo22_en);

        Level.obj.add(currentObj);
        Level.num_obj++;
        // Level.num_obj - 1 is the index just filled by add (here 11), which ties the waypoint to
        // the armchair's slot in Level.obj.
        put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 298, 153, 3, R.drawable.mkreslo, 25);
        put0.Only_Pakost_action(R.drawable.s26, 63, 327, 175, true, true);
//доп точка сесть/встать + флаг (знак вопроса)
        currentObj = new LevelObject(367, 201, 1, 368, 202, 0);
        dop_put = new Putevie_tochki(currentObj, Level.num_obj - 1, 298, 153, 3, R.drawable.mkreslo, 18);
// встать
        dop_put.Predmet(true);
        dop_put.Action(R.drawable.s13, 117, 327, 185, 57, 77, 78);
// пакость сесть/встать
        dop_put.Pakost_action(R.drawable.s15, 76, 292, 184, false, false, false);
// звуки при действии встать
        dop_put.sound_action = new Sound(R.raw.na_sitsdown1, 2);
        dop_put.sound_action.addSound(R.raw.na_step1, 12);
        dop_put.sound_action.addSound(R.raw.na_beer1, 18);
        dop_put.sound_action.addSound(R.raw.na_beer1, 20);
        dop_put.sound_action.addSound(R.raw.na_beer1, 22);
        dop_put.sound_action.addSound(R.raw.na_beer1, 24);
        dop_put.sound_action.addSound(R.raw.na_beer1, 26);
        dop_put.sound_action.addSound(R.raw.na_step1, 45);
        dop_put.sound_action.addSound(R.raw.na_remote1, 53);
        dop_put.sound_action.addSound(R.raw.na_step2, 58);
        dop_put.sound_action.addSound(R.raw.na_step1, 82);
        dop_put.sound_action.addSound(R.raw.na_beer1, 88);
        dop_put.sound_action.addSound(R.raw.na_beer1, 90);
        dop_put.sound_action.addSound(R.raw.na_beer1, 92);
        dop_put.sound_action.addSound(R.raw.na_beer1, 94);
        dop_put.sound_action.addSound(R.raw.na_beer1, 96);
// звуки при действии пакости сесть/встать
        dop_put.sound_pac_action = new Sound(R.raw.na_sitsdown1, 2);
        dop_put.sound_pac_action.addSound(R.raw.na_step1, 12);
        dop_put.sound_pac_action.addSound(R.raw.na_beer1, 18);
        dop_put.sound_pac_action.addSound(R.raw.na_beer1, 20);
        dop_put.sound_pac_action.addSound(R.raw.na_beer1, 22);
        dop_put.sound_pac_action.addSound(R.raw.na_beer1, 24);
        dop_put.sound_pac_action.addSound(R.raw.na_beer1, 26);
        dop_put.sound_pac_action.addSound(R.raw.na_huh2, 40);
        dop_put.sound_pac_action.addSound(R.raw.na_brrr1, 56);
        // flag must exist before FlagVverh, Flag and FlagVniz are called. The same instance goes
        // to the armchair extra point, the toilet action and the toilet pakost point.
        flag = new Flag();
        dop_put.FlagVverh(flag);
        put0.DopTochka(dop_put);
        Level.put.add(put0);
        Level.putev_tochek++;
//действие туалет
        put0 = new Putevie_tochki(Level.obj.get(i - 1), i - 1, 202, 433, 7, R.drawable.muni, 10);
        put0.Action(R.drawable.s14, 100, 218, 447, 1, 9, 64);
        put0.Pakost_action(R.drawable.s16, 103, 218, 447, false, false, false);
//звуки при действии в туалете
        put0.sound_action = new Sound(R.raw.na_huh2, 3);
        put0.sound_action.addSound(R.raw.na_shit_press1, 14);
        put0.sound_action.addSound(R.raw.na_shitting1, 18);
        put0.sound_action.addSound(R.raw.na_shit_ah1, 54);
        put0.sound_action.addSound(R.raw.obj_toi_flush11, 98);
//звуки при действии-пакости в туалете
        put0.sound_pac_action = new Sound(R.raw.na_huh2, 3);
        put0.sound_pac_action.addSound(R.raw.na_shit_press1, 18);
        put0.sound_pac_action.addSound(R.raw.na_shitting1, 26);
        put0.sound_pac_action.addSound(R.raw.na_shit_ah1, 54);
        put0.sound_pac_action.addSound(R.raw.obj_toi_flush11, 101);
        put0.Flag(flag);
        Level.put.add(put0);
        Level.putev_tochek++;
//пакость унитаз
        currentObj = new LevelObject(244, 487, 8, 292, 573, 3);
        currentObj.Pakost(4, 238, 451, 2);
        currentObj.Post_pakost(R.drawable.ouni2);
        currentObj.Draw(R.drawable.ouni1);
        currentObj.Look(R.drawable.luni1, R.drawable.luni1_en);
        currentObj.Pakost_Look(R.drawable.luni2, R.drawable.luni2_en);
        Level.obj.add(currentObj);
        Level.num_obj++;
        put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 202, 433, 7, R.drawable.muni, 10);
        put0.Podhod(false, true);
        put0.FlagVniz(flag);
        Level.put.add(put0);
        Level.putev_tochek++;
//пакость пиво
        currentObj = new LevelObject(1141, 199, 8, 1184, 234, 4);
        currentObj.Look(R.drawable.lpivo1, R.drawable.lpivo1_en);
        currentObj.Pakost_Look(R.drawable.lpivo2, R.drawable.lpivo2_en);
        currentObj.Draw(R.drawable.opivo1);
        currentObj.Post_pakost(R.drawable.opivo2);
        currentObj.Pakost(2, 1137, 174, 2);
        // Unlike the searchable objects, which get an id plus drawables, the beer object receives
        // a SosedInventoryObject built with 99.
        currentObj.Predmet(new SosedInventoryObject(99));
        Level.obj.add(currentObj);
        Level.num_obj++;
        put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 1126, 157, 8, R.drawable.mpivo, 18);
        put0.Action(R.drawable.s12, 19, 1136, 176, 1, 3, 15);
        put0.sound_action = new Sound(R.raw.give_take2, 1);
        put0.sound_action.addSound(R.raw.give_take1, 6);
        put0.sound_action.addSound(R.raw.give_take1, 10);
        Level.put.add(put0);
        Level.putev_tochek++;
        // The first coordinate pair is written as the second pair minus an offset (292 - 127 =
        // 165, 279 - 45 = 234). This object and the microwave go into Level.walk_put and are
        // counted by walk_tochek instead of putev_tochek.
        currentObj = new LevelObject(292 - 127, 279 - 45, 8, 226, 279, 0);
        currentObj.Sprite(R.drawable.t1, 8, R.drawable.t2, 2, 162, 204);
        currentObj.Pakost(0, 174, 175, 2);
        currentObj.Pakost_Look(R.drawable.ltel2, R.drawable.ltel2_en);
        Level.obj.add(currentObj);
        Level.num_obj++;
        put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 167, 152, 0, R.drawable.mzl, 15);
        put0.Podhod(R.drawable.s_ispug, 0, 11, 741, 201, false, true);
        Level.walk_put.add(put0);
        Level.walk_tochek++;
        currentObj = new LevelObject(937 - 61, 227 - 23, 8, 937, 227, 4);
        currentObj.Pakost(3, 885, 174, 2);
        currentObj.Post_pakost(R.drawable.omicro2);
        currentObj.Draw(R.drawable.omicro1);
        currentObj.Look(R.drawable.lmicro1, R.drawable.lmicro1_en);
        currentObj.Pakost_Look(R.drawable.lmicro2, R.drawable.lmicro2_en);
        Level.obj.add(currentObj);
        Level.num_obj++;
        put0 = new Putevie_tochki(currentObj, Level.num_obj - 1, 874, 157, 8, R.drawable.mzl, 10);
        put0.Podhod(R.drawable.s_u1, R.drawable.s_u2, 20, 858, 194, true, true);
        Level.walk_put.add(put0);
        Level.walk_tochek++;
        action = false;
        w_change = false;
        returnDoor = false;
        objects = false;
    }

    /**
     * Maps a screen point to a room code. The hundreds digit picks the vertical band, the tens
     * digit picks the horizontal range within it, and 0 means neither band. Every bound is a
     * design coordinate multiplied by GameManager.k and shifted by x_sdvig or y_sdvig before
     * comparing.
     */
    public int lvl(float x, float y) {
        room0 = 0;
        //проверка уровня
        if ((y >= 384 * GameManager.k + GameManager.y_sdvig) && (y <= 624 * GameManager.k + GameManager.y_sdvig)) {
            room0 = 100;
        } else {
            if ((y >= 104 * GameManager.k + GameManager.y_sdvig) && (y <= 344 * GameManager.k + GameManager.y_sdvig)) {
                room0 = 200;
            } else {
                room0 = 0;
            }
        }
        //проверка коодинат по Х
        if (room0 != 0) {
            if (room0 == 100) {
                // In band 100, x from 408 to 1188 gives 110 and x from 100 to 318 gives 120; any
                // other x stays 100. For example, with k = 1 and no shift, (500, 400) returns 110.
                if ((x >= 408 * GameManager.k + GameManager.x_sdvig) && (x <= 1188 * GameManager.k + GameManager.x_sdvig)) {
                    room0 += 10;
                } else {
                    if ((x >= 100 * GameManager.k + GameManager.x_sdvig) && (x <= 318 * GameManager.k + GameManager.x_sdvig)) {
                        room0 += 20;
                    }
                }
            } else {
                if (room0 == 200) {
                    // In band 200, x from 876 to 1351 gives 210 and x from 158 to 788 gives 220;
                    // an x between 788 and 876 stays 200.
                    if ((x >= 876 * GameManager.k + GameManager.x_sdvig) && (x <= 1351 * GameManager.k + GameManager.x_sdvig)) {
                        room0 += 10;
                    } else if ((x >= 158 * GameManager.k + GameManager.x_sdvig) && (x <= 788 * GameManager.k + GameManager.x_sdvig)) {
                        room0 += 20;
                    }
                }
            }
        }
        // This override runs last and ignores the bands: any y strictly above 384 with x above
        // 1280 returns 190, even past y 624. With k = 1 and no shift, (1300, 500) first gets 100,
        // because 1300 is beyond 1188, and then becomes 190. A y of exactly 384 stays in band 100.
        if ((y > 384 * GameManager.k + GameManager.y_sdvig) && (x > 1280 * GameManager.k + GameManager.x_sdvig)) {
            room0 = 190;
        }
        return room0;
    }

}
