/*
 * Fills the shared static state in Level for one game level and sorts screen points into rooms.
 * The constructor resets Level's counters and lists, then appends each scene object to Level.obj.
 * For objects given a Pakost, it builds a Putevie_tochki bound to that object's list index and
 * stores it in Level.put or Level.walk_put. Because each Putevie_tochki takes Level.num_obj-1 as
 * its index, its object must be added and counted before it is created. lvl scales fixed layout
 * coordinates by GameManager.k, shifts them by x_sdvig and y_sdvig, and returns a numeric room
 * code.
 */
package com.elmeren.hellishneighbours.LevelsWCB;

import com.elmeren.hellishneighbours.GameManager;
import com.elmeren.hellishneighbours.Level;
import com.elmeren.hellishneighbours.LevelObject;
import com.elmeren.hellishneighbours.Putevie_tochki;
import com.elmeren.hellishneighbours.R;
import com.elmeren.hellishneighbours.Sound;

import java.util.ArrayList;

/**
 * The objects live in Level's static fields rather than in this instance, so constructing a second
 * instance replaces the first one's objects.
 */
public class Level1WCB {
	
	int lvl,room;
	LevelObject currentObj;
	int num_obj;
	ArrayList obj;
	Sound sound;
	/**
	 * room0 holds lvl's working result and keeps the last returned code after each call.
	 */
	int walk_lvl,walk_room,room0;
	/**
	 * Static and reassigned for each Putevie_tochki, so after construction it refers to the last
	 * one built, at index 21.
	 */
	public static Putevie_tochki put0;
	boolean wody_return,sound_w;
	boolean action,w_change,returnDoor,objects;
	
	public Level1WCB(){
		

		Level.max_pac=5;
		Level.min_proc=75;
		sound_w=true;
	
		// Counters and lists are reset together, and every add below is followed by one increment.
		// As a result num_obj, putev_tochek and walk_tochek match the sizes of obj, put and
		// walk_put.
		Level.num_obj=0;
		Level.putev_tochek=0;
		Level.walk_tochek=0;
		Level.obj = new ArrayList();
		Level.put = new ArrayList();
		Level.walk_put = new ArrayList();
			currentObj= new LevelObject(349,200,7,351,200,4);
			currentObj.Draw(R.drawable.okreslo1);
			
			// These six objects get only constructor arguments and take list indices 0 to 5.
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
			
		LevelObject.obj_id0=1;
		currentObj.obj_id=1;
		
		Level.sprite_obj=0;	
		
		
			currentObj= new LevelObject(650,422,8,758,578,5);
			// Same scaling lvl uses: with k=1.5 and x_sdvig=10, 681*1.5+10 = 1031.5, which rounds
			// to 1032.
			currentObj.x_p=Math.round(681*GameManager.k+GameManager.x_sdvig);
			currentObj.y_p=Math.round(452*GameManager.k+GameManager.y_sdvig);
			currentObj.Look(R.drawable.lshkaf,R.drawable.lshkaf);
			Level.obj.add(currentObj);
			Level.num_obj++;

			currentObj= new LevelObject(961,500,7,1010,550,4);
			currentObj.Search(R.drawable.tumba,935,452,958,503);
			// Predmet ids 1 to 7 are each given to exactly one object in this level; this object
			// holds two of them.
			currentObj.Predmet(1, R.drawable.pod1,R.drawable.pod2,R.drawable.pod3,R.drawable.pod4,R.drawable.pod4_en);
			currentObj.Predmet(6, R.drawable.nog1,R.drawable.nog2,R.drawable.nog3,R.drawable.nog4,R.drawable.nog4);
			Level.obj.add(currentObj);
			Level.num_obj++;

			currentObj= new LevelObject(100,450,7,140,520,0);
			currentObj.Search(R.drawable.aptechka,107,451,114,452);
			currentObj.Predmet(3, R.drawable.kley1,R.drawable.kley2,R.drawable.kley3,R.drawable.kley4,R.drawable.kley4_en);
			Level.obj.add(currentObj);
			Level.num_obj++;

			currentObj= new LevelObject(1250,180,7,1297,275,4);
			currentObj.Search(R.drawable.holod,1227,174,1249,182);
			currentObj.Predmet(2, R.drawable.yay1,R.drawable.yay2,R.drawable.yay3,R.drawable.yay4,R.drawable.yay4_en);
			currentObj.Predmet(4, R.drawable.kolb1,R.drawable.kolb2,R.drawable.kolb3,R.drawable.kolb4,R.drawable.kolb4);
			Level.obj.add(currentObj);
			Level.num_obj++;

			currentObj= new LevelObject(298,506,7,325,547,3);
			currentObj.Search(238, 451);
			currentObj.Post_Search(R.drawable.obum2);
			currentObj.Draw(R.drawable.obum1);
			currentObj.Predmet(5, R.drawable.bumaga1,R.drawable.bumaga2,R.drawable.bumaga3,R.drawable.bumaga4,R.drawable.bumaga4_en);
			Level.obj.add(currentObj);
			Level.num_obj++;

			currentObj= new LevelObject(728,137,7,798,302,4);
			currentObj.Search(704, 170);
			Level.obj.add(currentObj);
			Level.num_obj++;

			currentObj= new LevelObject(720,301,7,815,347,0);
			currentObj.Search(734,170);
			currentObj.Predmet(7, R.drawable.key1, R.drawable.key2, R.drawable.key3, R.drawable.key4, R.drawable.key4);
			Level.obj.add(currentObj);
			Level.num_obj++;

			currentObj= new LevelObject(369,223,8,427,297,0);
			// Pakost ids 0 to 4 are each used once, across five objects.
			currentObj.Pakost(1, 399,170,2);
			currentObj.Look(R.drawable.lkreslo11,R.drawable.lkreslo11_en);
			currentObj.Pakost_Look(R.drawable.lkreslo12,R.drawable.lkreslo12_en);
			Level.obj.add(currentObj);
			Level.num_obj++;

			// num_obj is 14 here, so this Putevie_tochki binds to index 13, the armchair object
			// just added.
			put0 = new Putevie_tochki(currentObj,Level.num_obj-1,298,153,3,R.drawable.mkreslo2,25);
			put0.Action(R.drawable.s5,70,296,188,3,13, 60);
			put0.Pakost_action(R.drawable.s10,57,326,182,false,true,true);
			// addSound appends in call order, so the list keeps the repeated step, remote, step
			// pattern as written.
			put0.sound_action=new Sound(R.raw.na_sitsdown1,2);
			put0.sound_action.addSound(R.raw.na_step1,38);
			put0.sound_action.addSound(R.raw.na_remote1,44);
			put0.sound_action.addSound(R.raw.na_step2,51);
			put0.sound_action.addSound(R.raw.na_step1,38);
			put0.sound_action.addSound(R.raw.na_remote1,46);
			put0.sound_action.addSound(R.raw.na_step2,51);
			put0.sound_action.addSound(R.raw.na_step1,38);
			put0.sound_action.addSound(R.raw.na_remote1,46);
			put0.sound_action.addSound(R.raw.na_step2,51);
			put0.sound_action.addSound(R.raw.na_step2,66);
			put0.sound_pac_action=new Sound(R.raw.na_sitsdown1,2);
	    	put0.sound_pac_action.addSound(R.raw.na_fart2,8);
	    	put0.sound_pac_action.addSound(R.raw.na_huh2,20);
	    	put0.sound_pac_action.addSound(R.raw.na_grrr1,39);
			Level.put.add(put0);
			Level.putev_tochek++;

			currentObj= new LevelObject(1322,251,8,1348,288,0);
			currentObj.Pakost(3, 1267,179,2);
			currentObj.Look(R.drawable.lbin1,R.drawable.lbin1_en);
			currentObj.Pakost_Look(R.drawable.lbin2,R.drawable.lbin2_en);
			currentObj.Post_pakost(R.drawable.obin2);
			currentObj.Post_post_pakost(R.drawable.obin3);
			currentObj.Draw(R.drawable.obin1);
			Level.obj.add(currentObj);
			Level.num_obj++;

			// Binds to index 14, the object added just above; this one also gets
			// Post_pakost_action.
			put0 = new Putevie_tochki(currentObj,Level.num_obj-1,1226,158,0,R.drawable.mbin2,30);
			put0.Action(R.drawable.s6,73,1241,191,3,47, 51);
			put0.Pakost_action(R.drawable.s8,95,1242,185,false,false,true);
			put0.Post_pakost_action(R.drawable.s_d,28,1253,198,1,13, 14);
			put0.sound_action=new Sound(R.raw.na_peep1,2);
			put0.sound_action.addSound(R.raw.na_peep2,18);
			put0.sound_action.addSound(R.raw.na_step1,22);
			put0.sound_action.addSound(R.raw.na_step1,25);
			put0.sound_action.addSound(R.raw.na_step1,29);
			put0.sound_action.addSound(R.raw.na_peep1,34);
			put0.sound_action.addSound(R.raw.na_peep3,48);
			put0.sound_action.addSound(R.raw.na_step1,49);
			put0.sound_action.addSound(R.raw.na_step1,49);
			put0.sound_action.addSound(R.raw.na_step1,49);
			put0.sound_action.addSound(R.raw.na_step2,51);
			put0.sound_action.addSound(R.raw.na_peep1,63);
			
			put0.sound_pac_action=new Sound(R.raw.na_peep1,2);
	    	put0.sound_pac_action.addSound(R.raw.na_peep2,18);
	    	put0.sound_pac_action.addSound(R.raw.na_step1,22);
	    	put0.sound_pac_action.addSound(R.raw.na_step1,25);
	    	put0.sound_pac_action.addSound(R.raw.na_step1,29);
	    	
	    	put0.sound_pac_action.addSound(R.raw.na_pipe1,37);
	    	put0.sound_pac_action.addSound(R.raw.na_pipe1,43);
	    	put0.sound_pac_action.addSound(R.raw.na_aaa_long2,53);
	    	put0.sound_pac_action.addSound(R.raw.na_pipe1,76);
	    	put0.sound_pac_action.addSound(R.raw.na_pipe1,83);
	    	put0.sound_pac_action.addSound(R.raw.na_plantdead1,88);
			Level.put.add(put0);
			Level.putev_tochek++;

			currentObj= new LevelObject(876,204,8,937,227,4);
			currentObj.Pakost(2, 885,174,2);
			currentObj.Post_pakost(R.drawable.omicro2);
			currentObj.Draw(R.drawable.omicro1);
			currentObj.Look(R.drawable.lmicro1,R.drawable.lmicro1_en);
			currentObj.Pakost_Look(R.drawable.lmicro2,R.drawable.lmicro2_en);
			Level.obj.add(currentObj);
			Level.num_obj++;

			// Uses Podhod instead of Action and goes into walk_put, so it counts toward
			// walk_tochek, not putev_tochek. It binds to index 15.
			put0 = new Putevie_tochki(currentObj,Level.num_obj-1,874,157,8,R.drawable.mzl,10);
			put0.Podhod(R.drawable.s_u1,R.drawable.s_u2,20,858,194,true,true);
			Level.walk_put.add(put0);
			Level.walk_tochek++;

			currentObj= new LevelObject(165,234,8,226,279,0);
			currentObj.Sprite(R.drawable.t1, 8, R.drawable.t2, 2, 162, 204);
			currentObj.Pakost(0, 174,175,2);
			currentObj.Pakost_Look(R.drawable.ltel2,R.drawable.ltel2_en);
			Level.obj.add(currentObj);
			Level.num_obj++;

			// Binds to index 16, the object with two sprites added above.
			put0 = new Putevie_tochki(currentObj,Level.num_obj-1,167,152,0,R.drawable.mzl,13);
			put0.Podhod(R.drawable.s_ispug,0,11,741, 201,false,true);
			Level.walk_put.add(put0);
			Level.walk_tochek++;

			currentObj= new LevelObject(1195,243,8,1273,315,4);
			currentObj.Look(R.drawable.lpec, R.drawable.lpec, 1167,174);
			currentObj.Sprite(R.drawable.dog, 109, R.drawable.dog, 109, 1153, 243);
			Level.obj.add(currentObj);
			Level.num_obj++;	

			currentObj= new LevelObject(650,229,8,711,284,6);
			currentObj.Look(R.drawable.lmish, R.drawable.lmish, 664,170);
			Level.obj.add(currentObj);
			Level.num_obj++;	

			currentObj= new LevelObject(1005,180,8,1049,231,4);
			currentObj.Look(R.drawable.lperch, R.drawable.lperch, 985,174);
			Level.obj.add(currentObj);
			Level.num_obj++;	

			currentObj= new LevelObject(1140,192,8,1193,237,4);
			currentObj.Look(R.drawable.lgad, R.drawable.lgad, 1137,174);
			Level.obj.add(currentObj);
			Level.num_obj++;	

			currentObj= new LevelObject(1153,266,8,1193,286,4);
			currentObj.Look(R.drawable.lmiska, R.drawable.lmiska, 1137,174);
			currentObj.Pakost(4, 1137,174,2);
			currentObj.Pakost_Look(R.drawable.lgad,R.drawable.lgad);
			Level.obj.add(currentObj);
			Level.num_obj++;	

			// Binds to index 21, the object with Look and Pakost added just above.
			put0 = new Putevie_tochki(currentObj,Level.num_obj-1,1107,157,8,R.drawable.mzl,10);
			put0.Podhod(R.drawable.s_u1,R.drawable.s_u2,20,1107,194,true,true);
			Level.walk_put.add(put0);
			Level.walk_tochek++; 

			// The last entry, index 22, bringing the total to 23 objects, has no Look, Search or
			// Pakost call.
			currentObj= new LevelObject(2153,266,8,2193,286,4);
			Level.obj.add(currentObj);
			Level.num_obj++;	
		
		// Flags are cleared last, after all lists are filled.
		action=false;
		w_change=false;
		returnDoor=false;
		objects=false;
		
	}
	
	/**
	 * Returns 0 outside both floor bands and 100 or 200 inside a band. It adds 10 or 20 when x
	 * falls in a known room span, and returns 190 for the lower right corner.
	 */
	public int lvl(float x, float y){
		
		room0=0;
		// Bounds are inclusive and scaled like object positions. With k=1 and no shift, y=400
		// gives 100, y=200 gives 200, and y=360 falls between the bands and gives 0.
		if (y>=GameManager.k*384+GameManager.y_sdvig&&y<=624*GameManager.k+GameManager.y_sdvig) room0=100;else
		if (y>=104*GameManager.k+GameManager.y_sdvig&&y<=344*GameManager.k+GameManager.y_sdvig) room0=200; else 
			room0=0;
		if (room0!=0){
		if (room0==100){ //1 этаж
			// The first span wins. x=500 gives 110 and x=200 gives 120. A point between 318 and
			// 408 stays 100.
			if (x>=408*GameManager.k+GameManager.x_sdvig&&x<=1188*GameManager.k+GameManager.x_sdvig) room0+=10; else
			if (x>=84*GameManager.k+GameManager.x_sdvig&&x<=318*GameManager.k+GameManager.x_sdvig) room0+=20;
		} else
			if (room0==200){ //2 этаж
				// On the upper band, x=900 gives 210 and x=300 gives 220; x between 788 and 876
				// leaves 200.
				if (x>=876*GameManager.k+GameManager.x_sdvig&&x<=1351*GameManager.k+GameManager.x_sdvig) room0+=10; else
				if (x>=158*GameManager.k+GameManager.x_sdvig&&x<=788*GameManager.k+GameManager.x_sdvig) room0+=20;
			}
		}
		// Applied after the band logic and without an upper y bound, so it overrides any earlier
		// result. Both (1300,400) and (1300,700) give 190. y exactly 384 does not qualify, since
		// the test is strict.
		if (y>GameManager.k*384+GameManager.y_sdvig&&x>1280*GameManager.k+GameManager.x_sdvig) room0=190;
		return room0;
	}
	
	
}
