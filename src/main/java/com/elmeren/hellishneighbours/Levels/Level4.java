/*
 * Fills the shared static lists Level.obj, Level.put and Level.walk_put with one level's objects
 * and the path points tied to them, and lvl maps a screen point to a room code. Each path point
 * stores the index of an object in Level.obj, taken as Level.num_obj-1. So every point must be
 * built right after its object is added and the counter is incremented. The public static fields
 * put0, dop_put and flag are reachable from outside, and put0 and dop_put are reassigned as the
 * constructor goes.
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

public class Level4 {
    Sound sound;
    public static Putevie_tochki put0,dop_put;
    LevelObject currentObj;
    public static Flag flag;
    int room,currentRoom;
    int num_obj,lvl;
    int walk_room,walk_lvl;
    ArrayList obj;
    boolean action,objects,wody_return,w_change,sound_w,returnDoor;
    public Level4 ()
    {
        // Level's fields are static and shared, so the constructor first sets the limits, then
        // replaces the three lists and zeroes their counters; entries registered before are no
        // longer reachable through these lists.
        Level.max_pac=7;
        Level.min_proc=65;
        Level.walk_tochek=0;
        sound_w=true;
        Level.num_obj=0;
        Level.putev_tochek=0;
        Level.obj=new ArrayList();
        Level.put=new ArrayList();
        Level.walk_put=new ArrayList();
currentObj=new LevelObject(338,200,7,339,200,4);
currentObj.Draw(R.drawable.okreslo2);
// This object becomes index 0 of Level.obj. Its x_p and y_p are converted with the same k and
// x_sdvig/y_sdvig formula that lvl uses for its bounds.
currentObj=new LevelObject(650,422,11,758,578,5);
currentObj.Preach(R.drawable.w_pr,17,650,422);
currentObj.x_p= Math.round(681*GameManager.k+GameManager.x_sdvig);
currentObj.y_p=Math.round(452*GameManager.k+GameManager.y_sdvig);
Level.obj.add(currentObj);
Level.num_obj++;

// Six more objects take indexes 1 to 6, so Level.num_obj is 7 afterwards; every add in this
// constructor is paired with an increment, which keeps num_obj equal to Level.obj.size().
Level.obj.add(new LevelObject(327,448,3,395,609,6));
Level.num_obj++;
Level.obj.add(new LevelObject(461,432,4,531,546,6));
Level.num_obj++;
Level.obj.add(new LevelObject(451,148,4,519,262,6));
Level.num_obj++;
Level.obj.add(new LevelObject(1059,152,4,1124,263,6));
Level.num_obj++;
Level.obj.add(new LevelObject(1071,435,4,1134,508,6));
Level.num_obj++;
Level.obj.add(new LevelObject(811,186,3,870,305,6));
Level.num_obj++;
// currentObj still refers to the object at index 0, because the six adds above did not reassign
// it.
LevelObject.obj_id0=1;
currentObj.obj_id=1;
Level.sprite_obj=0;

// The objects at indexes 7 to 11 carry Predmet numbers 1 to 7, each used once. The later
// two-argument Search calls pass only a point and take their pictures from Post_Search and Draw.
currentObj=new LevelObject(961,500,7,1010,550,4);
currentObj.Search(R.drawable.tumba,935,452,958,503);
currentObj.Predmet(1,R.drawable.flom1,R.drawable.flom2,R.drawable.flom3,R.drawable.flom4,R.drawable.flom4_en);
currentObj.Predmet(2,R.drawable.kley1,R.drawable.kley2,R.drawable.kley3,R.drawable.kley4,R.drawable.kley4_en);
Level.obj.add(currentObj);
Level.num_obj++;

currentObj=new LevelObject(100,460,7,140,520,0);
currentObj.Search(R.drawable.aptechka,107,451,114,452);
currentObj.Predmet(3,R.drawable.vol1,R.drawable.vol2,R.drawable.vol3,R.drawable.vol4,R.drawable.vol4_en);
currentObj.Predmet(4,R.drawable.pena1,R.drawable.pena2,R.drawable.pena3,R.drawable.pena4,R.drawable.pena4_en);
Level.obj.add(currentObj);
Level.num_obj++;

currentObj=new LevelObject(1250,180,7,1297,275,4);
currentObj.Search(R.drawable.holod,1227,174,1249,182);
currentObj.Predmet(5,R.drawable.yay1,R.drawable.yay2,R.drawable.yay3,R.drawable.yay4,R.drawable.yay4_en);
Level.obj.add(currentObj);
Level.num_obj++;

currentObj=new LevelObject(298,506,7,325,547,3);
currentObj.Search(238,451);
currentObj.Post_Search(R.drawable.obum2);
currentObj.Draw(R.drawable.obum1);
currentObj.Predmet(6,R.drawable.bumaga1,R.drawable.bumaga2,R.drawable.bumaga3,R.drawable.bumaga4,R.drawable.bumaga4_en);
Level.obj.add(currentObj);
Level.num_obj++;


currentObj=new LevelObject(89,548,7,120,579,0);
currentObj.Search(107,451);
currentObj.Post_Search(R.drawable.omilo2);
currentObj.Draw(R.drawable.omilo1);
currentObj.Predmet(7,R.drawable.milo1,R.drawable.milo2,R.drawable.milo3,R.drawable.milo4,R.drawable.milo4_en);
Level.obj.add(currentObj);
Level.num_obj++;


currentObj=new LevelObject(1154,210,8,1186,234,4);
currentObj.Draw(R.drawable.opir1);
currentObj.Look(R.drawable.lkonf1,R.drawable.lkonf1_en,1137,174);
currentObj.Predmet(new SosedInventoryObject(1));
Level.obj.add(currentObj);
Level.num_obj++;
// Level.num_obj-1 is 12 here, the index of the object added just above.
put0=new Putevie_tochki(currentObj,Level.num_obj-1,1126,157,8,R.drawable.mpir,25);
put0.Action(R.drawable.s42,8,1138,174,1,1,7);
put0.sound_action=new Sound(R.raw.give_take1,3);
Level.put.add(put0);
Level.putev_tochek++;

// This object is not added to Level.obj, so Level.num_obj-1 still evaluates to 12, the index of
// the previous object.
currentObj=new LevelObject(894,170,8,929,205,4);
put0=new Putevie_tochki(currentObj,Level.num_obj-1,874,157,8,R.drawable.mmicro,16);
put0.Action(R.drawable.s44,18,887,176,40,7,11);
put0.sound_action=new Sound(R.raw.give_take2,2);
// Adds the same step sound 40 times at 8, a count equal to the fifth argument passed to Action
// above.
for (int yh=1;yh<=40;yh++)
    put0.sound_action.addSound(R.raw.na_step1,8);
put0.sound_action.addSound(R.raw.give_take2,14);
put0.SpecWalk(R.drawable.s2);
Level.put.add(put0);
Level.putev_tochek++;

currentObj=new LevelObject(1140,196,8,1154,234,4);
currentObj.Pakost(4,1137,174,2);
currentObj.Look(R.drawable.lsliv1,R.drawable.lsliv1_en);
currentObj.Pakost_Look(R.drawable.lsliv2,R.drawable.lsliv2_en);
currentObj.Draw(R.drawable.osliv1);
currentObj.Post_pakost(R.drawable.osliv2);
Level.obj.add(currentObj);
Level.num_obj++;

// Index 13, the object added just above; this becomes index 2 of Level.put.
put0=new Putevie_tochki(currentObj,Level.num_obj-1,1126,157,8,R.drawable.msliv,15);
put0.Action(R.drawable.s46,57,1115,157,1,4,50);
put0.SpecWalk(R.drawable.s2);
put0.Pakost_action(R.drawable.s47,71,1115,157,false,false,true);
put0.sound_action=new Sound(R.raw.give_take2,2);
put0.sound_action.addSound(R.raw.na_shake1,5);
put0.sound_action.addSound(R.raw.na_shake2,9);
put0.sound_action.addSound(R.raw.na_shake3,13);
put0.sound_action.addSound(R.raw.na_cream1,15);
put0.sound_action.addSound(R.raw.na_eats_hm1,30);
put0.sound_action.addSound(R.raw.na_eats1,38);
put0.sound_action.addSound(R.raw.na_eats2,44);
put0.sound_action.addSound(R.raw.na_eats3,50);
// Repeats the Action sound list, except that the last eating sound sits at 48 instead of 50 and
// na_brrr1 is appended at 52.
put0.sound_pac_action=new Sound(R.raw.give_take2,2);
put0.sound_pac_action.addSound(R.raw.na_shake1,5);
put0.sound_pac_action.addSound(R.raw.na_shake2,9);
put0.sound_pac_action.addSound(R.raw.na_shake3,13);
put0.sound_pac_action.addSound(R.raw.na_cream1,15);
put0.sound_pac_action.addSound(R.raw.na_eats_hm1,30);
put0.sound_pac_action.addSound(R.raw.na_eats1,38);
put0.sound_pac_action.addSound(R.raw.na_eats2,44);
put0.sound_pac_action.addSound(R.raw.na_eats3,48);
put0.sound_pac_action.addSound(R.raw.na_brrr1,52);
put0.Predmet(true);
Level.put.add(put0);
Level.putev_tochek++;

currentObj=new LevelObject(194,493,8,194,493,4);
currentObj.Draw(R.drawable.ovann21);
currentObj.Draw2(R.drawable.ovann11);
Level.obj.add(currentObj);
// no keeps 14, this object's index, for the second registration further down.
int no=Level.num_obj;
Level.num_obj++;
put0=new Putevie_tochki(currentObj,Level.num_obj-1,172,434,9,R.drawable.mrak,30);
put0.Action(R.drawable.s41,8,184,446,2,0,7);
put0.sound_action=new Sound(R.raw.give_take2,3);
put0.sound_action.addSound(R.raw.give_take2,3);
Level.put.add(put0);

// Read before the increment, so np is 3, the index this point just received in Level.put.
int np=Level.putev_tochek;
Level.putev_tochek++;




currentObj=new LevelObject(193,493,8,215,522,4);
currentObj.Post_pakost(R.drawable.okrem2);
currentObj.Pakost(2,183,451,2);
currentObj.Look(R.drawable.lkrem1,R.drawable.lkrem1_en);
currentObj.Pakost_Look(R.drawable.lkrem2,R.drawable.lkrem2_en);
Level.obj.add(currentObj);
Level.num_obj++;




// The point for index 15 is held back from Level.put until the point below is attached to it.
put0=new Putevie_tochki(currentObj,Level.num_obj-1,117,435,0,R.drawable.mrak,20);
put0.Action(R.drawable.s43,28,117,471,3,4,11);
put0.sound_action=new Sound(R.raw.na_shave1,4);
put0.sound_action.addSound(R.raw.na_shave1,4);
put0.sound_action.addSound(R.raw.na_shave1,4);
put0.sound_action.addSound(R.raw.na_aftershave1,15);
put0.sound_action.addSound(R.raw.na_aftershave2,19);
put0.Pakost_action(R.drawable.s48,27,116,471,false,false,true);
put0.sound_pac_action=new Sound(R.raw.na_aftershave1,2);
put0.sound_pac_action.addSound(R.raw.na_aaa_hurt5,5);

currentObj=new LevelObject(219,493,8,245,526,4);
currentObj.Post_pakost(R.drawable.odez2);
currentObj.Pakost(3,183,451,2);
currentObj.Look(R.drawable.ldez1,R.drawable.ldez1_en);
currentObj.Pakost_Look(R.drawable.ldez2,R.drawable.ldez2_en);
Level.obj.add(currentObj);
Level.num_obj++;




// extra path point, attached to the previous one instead of being listed on its own
dop_put=new Putevie_tochki(currentObj,Level.num_obj-1,117,435,0,R.drawable.mrak,15);
// Built for index 16, the object added just above, and also kept in the static field dop_put.
dop_put.Action(R.drawable.s45,24,121,470,10,10,11);
dop_put.sound_action=new Sound(R.raw.na_brush1,10);
dop_put.sound_action.addSound(R.raw.na_brush2,11);
dop_put.sound_action.addSound(R.raw.na_brush1,10);
dop_put.sound_action.addSound(R.raw.na_brush2,11);
dop_put.sound_action.addSound(R.raw.na_brush1,10);
dop_put.sound_action.addSound(R.raw.na_brush2,11);
dop_put.sound_action.addSound(R.raw.na_brush1,10);
dop_put.sound_action.addSound(R.raw.na_brush2,11);
dop_put.sound_action.addSound(R.raw.na_brush1,10);
dop_put.sound_action.addSound(R.raw.na_brush2,11);
dop_put.sound_action.addSound(R.raw.na_brush1,10);
    dop_put.sound_action.addSound(R.raw.na_brush2,11);
    dop_put.sound_action.addSound(R.raw.na_brush1,10);
    dop_put.sound_action.addSound(R.raw.na_brush2,11);
    dop_put.sound_action.addSound(R.raw.na_brush1,10);
    dop_put.sound_action.addSound(R.raw.na_brush2,11);
    dop_put.sound_action.addSound(R.raw.na_brush1,10);
    dop_put.sound_action.addSound(R.raw.na_brush2,11);
    dop_put.Pakost_action(R.drawable.s49,51,121,470,false,false,true);
    // These timings rise by one from 10 to 22, then go to 23 and 26, while the Action list above
    // alternates between 10 and 11.
    dop_put.sound_pac_action=new Sound(R.raw.na_brush1,10);
    dop_put.sound_pac_action.addSound(R.raw.na_brush2,11);
    dop_put.sound_pac_action.addSound(R.raw.na_brush1,12);
    dop_put.sound_pac_action.addSound(R.raw.na_brush2,13);
    dop_put.sound_pac_action.addSound(R.raw.na_brush1,14);
    dop_put.sound_pac_action.addSound(R.raw.na_brush2,15);
    dop_put.sound_pac_action.addSound(R.raw.na_brush1,16);
    dop_put.sound_pac_action.addSound(R.raw.na_brush2,17);
    dop_put.sound_pac_action.addSound(R.raw.na_brush1,18);
    dop_put.sound_pac_action.addSound(R.raw.na_brush2,19);
    dop_put.sound_pac_action.addSound(R.raw.na_brush1,20);
    dop_put.sound_pac_action.addSound(R.raw.na_brush2,21);
    dop_put.sound_pac_action.addSound(R.raw.na_brush1,22);

    dop_put.sound_pac_action.addSound(R.raw.na_boingfx1,23);
    dop_put.sound_pac_action.addSound(R.raw.na_breathin1,26);
// put0 still refers to the point for index 15, so dop_put is attached to that one.
put0.DopTochka(dop_put);

// Becomes index 4 of Level.put.
Level.put.add(put0);
Level.putev_tochek++;
// the bath object and its path point are registered a second time
Level.obj.add(Level.obj.get(no));
Level.num_obj++;
Level.put.add(Level.put.get(np));
Level.putev_tochek++;
// The objects at indexes 18 to 22 get their points in Level.walk_put instead of Level.put;
// walk_tochek counts them and ends at 5.
currentObj=new LevelObject(876,204,8,937,227,4);
currentObj.Pakost(5,885,174,2);
currentObj.Post_pakost(R.drawable.omicro2);
currentObj.Draw(R.drawable.omicro1);
currentObj.Look(R.drawable.lmicro1,R.drawable.lmicro1_en);
currentObj.Pakost_Look(R.drawable.lmicro2,R.drawable.lmicro2_en);
Level.obj.add(currentObj);
Level.num_obj++;

put0=new Putevie_tochki(currentObj,Level.num_obj-1,874,157,8,R.drawable.mzl,8);
put0.Podhod(R.drawable.s_u1,R.drawable.s_u2,20,858,194,true,true);
Level.walk_put.add(put0);
Level.walk_tochek++;

currentObj=new LevelObject(244,487,8,292,573,3);
currentObj.Pakost(6,238,451,2);
currentObj.Post_pakost(R.drawable.ouni2);
currentObj.Draw(R.drawable.ouni1);
currentObj.Look(R.drawable.luni1,R.drawable.luni1_en);
currentObj.Pakost_Look(R.drawable.luni2,R.drawable.luni2_en);
Level.obj.add(currentObj);
Level.num_obj++;

put0=new Putevie_tochki(currentObj,Level.num_obj-1,202,433,7,R.drawable.mzl,8);
put0.Podhod(R.drawable.s_u1,R.drawable.s_u2,20,186,471,true,true);
Level.walk_put.add(put0);
Level.walk_tochek++;
currentObj=new LevelObject(745,424,8,811,491,4);
currentObj.Pakost(1,750,452,2);
currentObj.Draw(R.drawable.opor1);
currentObj.Post_pakost(R.drawable.opor2);
currentObj.Look(R.drawable.lpor1,R.drawable.lpor1_en);
currentObj.Pakost_Look(R.drawable.lpor2,R.drawable.lpor2_en);
// Among the objects in this constructor, only this one sets remove_obj, and it sets it to false.
currentObj.remove_obj=false;
Level.obj.add(currentObj);
Level.num_obj++;

put0=new Putevie_tochki(currentObj,Level.num_obj-1,719,435,9,R.drawable.mzl,8);
put0.Podhod(R.drawable.s_u1,R.drawable.s_u2,20,703,473,true,true);
Level.walk_put.add(put0);
Level.walk_tochek++;


currentObj=new LevelObject(142,569,2,311,623,0);
// The Pakost numbers in this level run from 1 to 7, the value given to Level.max_pac; this object
// and the next both use 7.
currentObj.Pakost(7,204,456,2);
currentObj.Draw(R.drawable.pol11);
currentObj.Post_pakost(R.drawable.pol12);
Level.obj.add(currentObj);
Level.num_obj++;
put0=new Putevie_tochki(currentObj,Level.num_obj-1,195,440,0,R.drawable.mzl,8);
put0.Podhod(R.drawable.s32,0,23,195,455,true,true);
Level.walk_put.add(put0);
Level.walk_tochek++;


currentObj=new LevelObject(898,290,2,1293,343,0);
currentObj.Pakost(7,930,174,2);
currentObj.Draw(R.drawable.milo21);
currentObj.Post_pakost(R.drawable.milo22);
Level.obj.add(currentObj);
Level.num_obj++;
put0=new Putevie_tochki(currentObj,Level.num_obj-1,931,168,0,R.drawable.mzl,8);
// Passes 891 as the x value.
put0.Podhod(R.drawable.s33,R.drawable.s34,24,899-8,178,true,true);
Level.walk_put.add(put0);
Level.walk_tochek++;





        // Reached after all registration, with Level.num_obj at 23 and Level.putev_tochek at 6;
        // the fields not set here keep Java defaults.
        action=false;
        w_change=false;
        objects=false;
        returnDoor=false;
    }
    // returns a room code for a screen point: floor (100/200) plus room (10/20), 0 if outside
    public int lvl(float x,float y)
    {
        // The field is overwritten on every call and keeps the last result.
        currentRoom=0;
        // The y bands come first and decide between 100, 200 and 0; & evaluates both comparisons,
        // which have no side effects.
        if (y>=(384*GameManager.k+GameManager.y_sdvig) & y<=(624*GameManager.k+GameManager.y_sdvig))
            currentRoom=100;
        else
        if (y>=(104*GameManager.k+GameManager.y_sdvig) & y<=(344*GameManager.k+GameManager.y_sdvig))
            currentRoom=200;
        else
            currentRoom=0;
        if (currentRoom!=0) {
            // An x outside both ranges leaves 100. With k 1 and offsets 0, x=350 falls in the gap
            // between 318 and 408, so the result is 100.
            if (currentRoom==100)
            {
                if (x>=(408*GameManager.k+GameManager.x_sdvig) && x<=(1188*GameManager.k+GameManager.x_sdvig))
                {
                    currentRoom+=10;
                }
                else
                    if ((x>=(90*GameManager.k+GameManager.x_sdvig) & x<=(318*GameManager.k+GameManager.x_sdvig)))
                    {
                        currentRoom+=20;
                    }
            }
            else
                if (currentRoom==200) {
                    // An x between 788 and 876 in this band matches neither range, so the result
                    // stays 200.
                    if ((x >= (876 * GameManager.k + GameManager.x_sdvig) && x <= (1351 * GameManager.k + GameManager.x_sdvig))) {
                        currentRoom += 10;
                    } else if ((x >= (158 * GameManager.k + GameManager.x_sdvig) & x <= (788 * GameManager.k + GameManager.x_sdvig))) {
                        currentRoom += 20;
                    }
                }
        }
        // Checked after the bands and overriding them, even for y beyond 624. With k 1 and offsets
        // 0, (1300,700) first gives 0 and then 190, and (1300,500) gives 110 and then 190, while
        // (1250,500) stays 110.
        if (y>(384*GameManager.k+GameManager.y_sdvig))
            if (x>(1280*GameManager.k+GameManager.x_sdvig))
            {
                currentRoom=190;
            }
        return currentRoom;
    }
}
