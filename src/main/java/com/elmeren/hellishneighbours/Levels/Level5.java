/*
 * Builds level five by resetting the shared static tables in Level and filling them. Interactive
 * LevelObjects go into Level.obj, and Putevie_tochki waypoints go into Level.put, Level.walk_put
 * or Level.walk_alarm. Every waypoint is built with Level.num_obj-1, the index of the last object
 * added, so the order of adds and counter increments decides which object each waypoint refers to.
 * Some waypoints are linked through a shared Flag or an extra DopTochka point. Separately, lvl
 * maps a scaled screen point to a numeric floor-and-room code.
 */
package com.elmeren.hellishneighbours.Levels;

import com.elmeren.hellishneighbours.Flag;
import com.elmeren.hellishneighbours.GameManager;
import com.elmeren.hellishneighbours.Level;
import com.elmeren.hellishneighbours.LevelObject;
import com.elmeren.hellishneighbours.Putevie_tochki;
import com.elmeren.hellishneighbours.R;
import com.elmeren.hellishneighbours.Sound;
import com.elmeren.hellishneighbours.Wody;

import java.util.ArrayList;

public class Level5 
{
	/**
	 * room0 holds the code last computed by lvl, which overwrites it on every call.
	 */
	int lvl; int room; int walk_room; int walk_lvl; int room0;
	LevelObject currentObj; 
	Sound sound;
	boolean sound_w;
	boolean wody_return;
	boolean action;
	boolean w_change;
	boolean returnDoor;
	boolean objects;
	ArrayList obj;
	/**
	 * Static, so every new Level5 overwrites it. After the constructor it refers to the last walk
	 * waypoint built, the one at 931,168.
	 */
	public static Putevie_tochki put0; 
	/**
	 * The extra point attached to the waypoint at 1171,158 through DopTochka.
	 */
	public static Putevie_tochki dop_put; 
	/**
	 * One Flag instance shared by two waypoints: the one at 569,435 calls FlagVverh on it and the
	 * one at 202,433 calls FlagVniz.
	 */
	public static Flag flag;
	

	/**
	 * The counters and lists are reset first because each waypoint index below assumes
	 * Level.num_obj starts from zero for this level.
	 */
	public Level5()
	{
		int yt;
		
		Level.max_pac=8; Level.min_proc=70;
		Level.walk_tochek = 0;
		Level.alarm_tochek=0; sound_w=true;
		Level.num_obj=0;
		Level.putev_tochek=0;
		// Fresh lists are created so that only this level's entries are counted; the counters set
		// just above then stay equal to each list's size.
		Level.obj = new ArrayList();
		Level.put = new ArrayList();
		Level.walk_put = new ArrayList();
		Level.walk_alarm = new ArrayList();

		// Each add to Level.obj is followed by num_obj++, so num_obj-1 is that object's index.
		// This first object gets index 0, and the alarm waypoint refers to it.
		currentObj = new LevelObject(815,481,8,851,508,4);
		currentObj.Pakost(399,862,481,1);
		Level.obj.add(currentObj);
		Level.num_obj++;
		put0 = new Putevie_tochki(currentObj, Level.num_obj-1,784,435,13,R.drawable.mtel,10);
		put0.Pakost_action2(R.drawable.s59, 39, 791, 437, false, false, true);
		//声音
		put0.sound_pac_action = new Sound(R.raw.na_shout3,14);
		// The entries are appended in order, with the second argument alternating between 14 and
		// 25.
		put0.sound_pac_action.addSound(R.raw.na_shout3,25);
		put0.sound_pac_action.addSound(R.raw.na_shout3,14);
		put0.sound_pac_action.addSound(R.raw.na_shout3,25);
		Level.walk_alarm.add(put0);
		Level.alarm_tochek++;
		// These two objects only get a Draw image and are not added to Level.obj, so they take no
		// index and num_obj stays at 1.
		currentObj = new LevelObject(338,200,7,339,200,4);
		currentObj.Draw(R.drawable.okreslo2);
		//窗户
		currentObj = new LevelObject(1326,175,7,1327,176,4);
		currentObj.Draw(R.drawable.okno);
		currentObj = new LevelObject(650,422,11,758,578,5);
		currentObj.Preach(R.drawable.w_pr,17,650,422);
		// Layout coordinates are scaled by GameManager.k, shifted, then rounded. With k=1.5 and
		// x_sdvig=20 this gives round(1041.5)=1042.
		currentObj.x_p=Math.round(681*GameManager.k+GameManager.x_sdvig);
		currentObj.y_p=Math.round(452*GameManager.k+GameManager.y_sdvig);
		Level.obj.add(currentObj);
		Level.num_obj++;
		
		Level.obj.add (new LevelObject(327,448,3,395,609,6));
		Level.num_obj++;
		Level.obj.add (new LevelObject(461,432,4,531,546,6));
		Level.num_obj++;
		Level.obj.add (new LevelObject(451,148,4,519,262,6));
		Level.num_obj++;
		Level.obj.add (new LevelObject(1059,152,4,1124,263,6));
		Level.num_obj++; 	
		Level.obj.add (new LevelObject(1071,435,4,1134,508,6));
		Level.num_obj++; 
		Level.obj.add (new LevelObject(811,186,3,870,305,6));
		Level.num_obj++;
		LevelObject.obj_id0=1;
		currentObj.obj_id=1;
		Level.sprite_obj=0;
		
		
		currentObj = new LevelObject(961,500,7,1010,550,4);
		currentObj.Search(R.drawable.tumba,935,452,958,503);
		// Predmet numbers run 1 to 8 over the searchable objects. The first argument of the later
		// Pakost calls falls in the same range (1, 2, 6, 5, 7, 8).
		currentObj.Predmet(1, R.drawable.flom1, R.drawable.flom2, R.drawable.flom3, R.drawable.flom4, R.drawable.flom4_en);
		Level.obj.add(currentObj);
		Level.num_obj++;
	
		currentObj = new LevelObject(1012,505,7,1053,559,6);
		currentObj.Draw(R.drawable.osum1);
		currentObj.Search(990, 452);
		currentObj.Predmet(2, R.drawable.shar1, R.drawable.shar2, R.drawable.shar3, R.drawable.shar4, R.drawable.shar4_en);
		Level.obj.add(currentObj);
		Level.num_obj++;
	
		currentObj = new LevelObject(527,173,7,555,235,6);
		currentObj.Draw(R.drawable.osot1);
		currentObj.Post_Search(R.drawable.osot2);
		currentObj.Search(494, 170);
		currentObj.Predmet(3,R.drawable.trubka1,R.drawable.trubka2,R.drawable.trubka3,R.drawable.trubka4,R.drawable.trubka4_en);
		// The Wody fields are static, so although they are set while this object is built, they
		// apply level-wide.
		Wody.mgnoven_pakost=3;
		Wody.res_mgnoven_pakost=R.drawable.s591;
		Wody.BMP_COLUMNS_mgnoven_pakost=21;
		Wody.x_mgnoven_pakost=0;
		Wody.y_mgnoven_pakost=0;
		Wody.Walk_T=0;
		Level.obj.add(currentObj);
		Level.num_obj++;
		
		currentObj = new LevelObject(100,460,7,140,520,0);
		currentObj.Search(R.drawable.aptechka,107, 451, 114, 452);
		Level.obj.add(currentObj);
		Level.num_obj++;
	
	// 冷柜
		currentObj = new LevelObject(1250,180,7,1297,275,4);
		currentObj.Search(R.drawable.holod,1227, 174,1249, 182);
		// A single container holds two items, numbers 5 and 6.
		currentObj.Predmet(5,R.drawable.yay1,R.drawable.yay2,R.drawable.yay3,R.drawable.yay4,R.drawable.yay4_en);
		currentObj.Predmet(6,R.drawable.chees1,R.drawable.chees2,R.drawable.chees3,R.drawable.chees4,R.drawable.chees4_en);
		Level.obj.add(currentObj);
		Level.num_obj++;
		
		currentObj = new LevelObject(298,506,7,325,547,3);
		currentObj.Search(238, 451);
		currentObj.Post_Search(R.drawable.obum2);
		currentObj.Draw(R.drawable.obum1);
		currentObj.Predmet(7,R.drawable.bumaga1,R.drawable.bumaga2,R.drawable.bumaga3,R.drawable.bumaga4,R.drawable.bumaga4_en);
		Level.obj.add(currentObj);
		Level.num_obj++;
		
		currentObj = new LevelObject(89,548,7,120,579,0);
		currentObj.Search(107, 451);
		currentObj.Post_Search(R.drawable.omilo2);
		currentObj.Draw(R.drawable.omilo1);
		currentObj.Predmet(8,R.drawable.milo1,R.drawable.milo2,R.drawable.milo3,R.drawable.milo4,R.drawable.milo4_en);
		Level.obj.add(currentObj);
		Level.num_obj++;
		
	// 钢琴
		currentObj = new LevelObject(641,183,8,759,301,1);
		currentObj.Draw(R.drawable.opian1);
		currentObj.Post_pakost(R.drawable.opian2);
		currentObj.Pakost(1, 694, 170, 2);
		currentObj.Look(R.drawable.lnot1, R.drawable.lnot1_en);
		currentObj.Pakost_Look(R.drawable.lnot2, R.drawable.lnot2_en);
		currentObj.remove_obj=false;
		Level.obj.add(currentObj);
		Level.num_obj++;
		// The object count is 16 after the add above, so this waypoint refers to index 15.
		put0 = new Putevie_tochki(currentObj, Level.num_obj-1,633,153,3,R.drawable.mpian,13);
		put0.Action(R.drawable.s52, 33, 663, 159, 13, 1, 5);
		put0.Pakost_action(R.drawable.s55, 44, 651, 134, true, true, true);
		//声音
		put0.sound_action = new Sound(R.raw.na_score1,1);
		// The loop adds 12 more copies, so together with the constructor's entry there are 13
		// entries whose second argument is 1.
		for (yt=1; yt<13; yt++) put0.sound_action.addSound(R.raw.na_score1,1);
		put0.sound_action.addSound(R.raw.na_huh1,8);
		put0.sound_action.addSound(R.raw.na_grrr1,13);
		put0.sound_pac_action = new Sound(R.raw.na_score2,1);
		put0.sound_pac_action.addSound(R.raw.na_score2,4);
		put0.sound_pac_action.addSound(R.raw.na_score2,8);
		put0.sound_pac_action.addSound(R.raw.na_score2,12);
		put0.sound_pac_action.addSound(R.raw.na_score2,16);
		put0.sound_pac_action.addSound(R.raw.na_score2,20);
		put0.sound_pac_action.addSound(R.raw.obj_close1,22);
		put0.sound_pac_action.addSound(R.raw.na_shock_bah1,23);
		put0.sound_pac_action.addSound(R.raw.na_aaa_long2,27);
		// This is the first entry in Level.put, and putev_tochek becomes 1.
		Level.put.add(put0);
		Level.putev_tochek++;
		
		
		
		currentObj = new LevelObject(1251,302,8,1291,337,0);
		// Level.putev_tochek-1 is 0 here, which is the index of the waypoint just added to
		// Level.put.
		currentObj.Sprite2(R.drawable.osmyach1,18,1255,193,10,Level.putev_tochek-1);
		currentObj.Pakost(2, 1227, 179, 2);
		currentObj.Look(R.drawable.lmiach1, R.drawable.lmiach1_en);
		currentObj.Draw(R.drawable.omyach1);
		currentObj.Post_post_pakost(R.drawable.omyach2);
		currentObj.Post_pakost(R.drawable.omyach2);
		currentObj.Pakost_Look(R.drawable.lmiach2, R.drawable.lmiach2_en);
		Level.obj.add(currentObj);
		Level.num_obj++;
		// This object takes index 16, which this waypoint uses.
		put0 = new Putevie_tochki(currentObj, Level.num_obj-1,1171,158,0,R.drawable.mdeti,15);
		put0.Action(R.drawable.s53, 30, 1162, 198, 1, 4,16);
		put0.Pakost_action(R.drawable.s56, 46, 1162, 198,false, true, true);
		put0.Post_pakost_action(R.drawable.s57,42, 1174, 198, 1, 4, 16);
		put0.OnlyAction();
		//声音
		put0.sound_action = new Sound(R.raw.na_footbl1, 15);
		put0.sound_action.addSound(R.raw.obj_kids_yee1, 18);
		put0.sound_pac_action = new Sound(R.raw.na_footbl1,18);
		put0.sound_pac_action.addSound(R.raw.na_slip_fall1,19);
		put0.sound_pac_action.addSound(R.raw.na_aaa_long2,21);
		put0.sound_post_pac_action = new Sound(R.raw.give_take1,6);
		put0.sound_post_pac_action.addSound(R.raw.na_bwlthrow1, 23);
		put0.sound_post_pac_action.addSound(R.raw.bowlboom1, 28);
		put0.sound_post_pac_action.addSound(R.raw.obj_kids_aaa1, 36);
		
		
		// A second object with the same rectangle carries only the picture and is not added to
		// Level.obj. dop_put therefore still gets index 16.
		currentObj = new LevelObject(1251,302,8,1291,337,0);
		currentObj.Draw(R.drawable.omyach1);
		dop_put = new Putevie_tochki(currentObj, Level.num_obj-1,1285,500,0,R.drawable.mdeti,25);
		dop_put.Action(R.drawable.s54, 38, 1254, 188, 1, 4,16);
		dop_put.sound_action = new Sound(R.raw.na_shout2, 1);
		put0.DopTochka(dop_put);
		// This waypoint is added only after DopTochka has attached dop_put, so it lands at index 1
		// of Level.put with the extra point already set.
		Level.put.add(put0);
		Level.putev_tochek++;
		
		
		currentObj = new LevelObject(540,440,8,650,565,6);
		currentObj.Pakost(6, 540, 452, 2);
		currentObj.Draw(R.drawable.ofial1);
		currentObj.Post_pakost(R.drawable.fial2);
		currentObj.Look(R.drawable.lfial1, R.drawable.lfial1_en);
		currentObj.Pakost_Look(R.drawable.lfial2, R.drawable.lfial2_en);
		Level.obj.add(currentObj);
		Level.num_obj++;
		// This object takes index 17.
		put0 = new Putevie_tochki(currentObj, Level.num_obj-1, 569, 435, 13, R.drawable.mfial,13);
		put0.Action(R.drawable.s51, 31, 560, 441, 15, 29, 30);
		put0.Pakost_action(R.drawable.s58, 34, 541, 431, false, false, true);
		//声音
		put0.sound_action = new Sound(R.raw.na_sniff2,2);
		put0.sound_action.addSound(R.raw.na_sniff2,11);
		put0.sound_action.addSound(R.raw.na_sniff2,20);
		put0.sound_action.addSound(R.raw.na_happygrunt1, 29);
		put0.sound_pac_action = new Sound(R.raw.na_sniff2,2);
		put0.sound_pac_action.addSound(R.raw.na_sniff2,11);
		put0.sound_pac_action.addSound(R.raw.na_aaa_bah2,19);

		flag = new Flag();
		put0.FlagVverh(flag);
		Level.put.add(put0);
		Level.putev_tochek++;
		
		currentObj = new LevelObject(244,487,8,292,573,3);
		// This object is not added to Level.obj, so the waypoint again gets index 17, the same as
		// the previous waypoint, which it is paired with through the shared Flag.
		put0 = new Putevie_tochki(currentObj, Level.num_obj-1, 202, 433, 7, R.drawable.muni,16);
		put0.Action(R.drawable.s_bl,19, 213, 458, 2, 2, 16);
		put0.sound_action = new Sound(R.raw.na_shock_bah1,3);
		put0.sound_action.addSound(R.raw.na_puke1, 6);
		put0.sound_action.addSound(R.raw.na_shock_bah1,3);
		put0.sound_action.addSound(R.raw.na_puke1, 6);
		put0.FlagVniz(flag);
		Level.put.add(put0);
		Level.putev_tochek++;
		
		
		currentObj = new LevelObject(876,204,8,937,227,4);
		currentObj.Pakost(5, 885, 174, 2);
		currentObj.Post_pakost(R.drawable.omicro2);
		currentObj.Draw(R.drawable.omicro1);
		currentObj.Look(R.drawable.lmicro1, R.drawable.lmicro1_en);
		currentObj.Pakost_Look(R.drawable.lmicro2, R.drawable.lmicro2_en);
		Level.obj.add(currentObj);
		Level.num_obj++;
		put0 = new Putevie_tochki(currentObj, Level.num_obj-1, 874, 157, 8, R.drawable.mzl,7);
		put0.Podhod(R.drawable.s_u1, R.drawable.s_u2, 20, 858, 194, true, true);
		// Waypoints built with Podhod go into walk_put and walk_tochek instead of Level.put. This
		// one refers to index 18.
		Level.walk_put.add(put0);
		Level.walk_tochek++;
		
		currentObj = new LevelObject(244,487,8,292,573,3);
		currentObj.Pakost(7, 238, 451, 2);
		currentObj.Post_pakost(R.drawable.ouni2);
		currentObj.Draw(R.drawable.ouni1);
		currentObj.Look(R.drawable.luni1, R.drawable.luni1_en);
		currentObj.Pakost_Look(R.drawable.luni2, R.drawable.luni2_en);
		Level.obj.add(currentObj);
		Level.num_obj++;
		put0 = new Putevie_tochki(currentObj, Level.num_obj-1, 202, 433, 7, R.drawable.mzl,7);
		put0.Podhod(R.drawable.s_u1, R.drawable.s_u2, 20, 186, 471, true, true);
		Level.walk_put.add(put0);
		Level.walk_tochek++;
		
		
		currentObj = new LevelObject(745,424,8,811,491,4);
		currentObj.Pakost(1, 750, 452, 2);
		currentObj.Draw(R.drawable.opor1);
		currentObj.Post_pakost(R.drawable.opor2);
		currentObj.Look(R.drawable.lpor1, R.drawable.lpor1_en);
		currentObj.Pakost_Look(R.drawable.lpor2, R.drawable.lpor2_en);
		currentObj.remove_obj=false;
		Level.obj.add(currentObj);
		Level.num_obj++;
		put0 = new Putevie_tochki(currentObj, Level.num_obj-1, 719, 435, 9, R.drawable.mzl,7);
		put0.Podhod(R.drawable.s_u1, R.drawable.s_u2, 20, 703, 473, true, true);
		Level.walk_put.add(put0);
		Level.walk_tochek++;
		
		currentObj = new LevelObject(142,569,2,311,623,0);
		currentObj.Pakost(8, 204, 456, 2);
		currentObj.Draw(R.drawable.pol11);
		currentObj.Post_pakost(R.drawable.pol12);
		Level.obj.add(currentObj);
		Level.num_obj++;
		put0 = new Putevie_tochki(currentObj, Level.num_obj-1, 195, 440, 0, R.drawable.mzl,7);
		// Unlike the other Podhod calls, the second image argument here is 0.
		put0.Podhod(R.drawable.s32, 0, 23, 195, 455, true, true);
		Level.walk_put.add(put0);
		Level.walk_tochek++;
		
		
		currentObj = new LevelObject(898,290,2,1293,343,0);
		currentObj.Pakost(8, 930, 174, 2);
		currentObj.Draw(R.drawable.milo21);
		currentObj.Post_pakost(R.drawable.milo22);
		Level.obj.add(currentObj);
		Level.num_obj++;
		put0 = new Putevie_tochki(currentObj, Level.num_obj-1, 931, 168, 0, R.drawable.mzl,7);
		put0.Podhod(R.drawable.s33, R.drawable.s34, 24, 891, 178, true, true);
		Level.walk_put.add(put0);
		Level.walk_tochek++;
		
		
		
		
		// All four state flags start false once the scene is built.
		action = false;
		w_change = false;
		returnDoor = false;
		objects = false;
		

	}
	
/**
 * Returns a code whose hundreds digit gives the floor band (1 for layout y 384 to 624, 2 for 104
 * to 344) and whose tens digit gives the room by x band (1 or 2). Points outside every band give
 * 0. Bounds are scaled and shifted the same way as x_p.
 */
public int lvl(float x, float y) {
		
		// Reset on each call so a previous result cannot carry over when no band matches.
		room0 = 0; 
	//определить левел
		if ((y>=384*GameManager.k+GameManager.y_sdvig) && (y<=624*GameManager.k+GameManager.y_sdvig)) room0=100;
		else if ((y>=104*GameManager.k+GameManager.y_sdvig) && (y<=344*GameManager.k+GameManager.y_sdvig)) room0=200;
		else room0=0;
		//определить комнату
		if (room0!=0) {
			if (room0==100)
			{
				// With k=1 and no shift, (500,450) gives 110 and (200,450) gives 120, while
				// (350,450) falls between the bands and stays 100.
				if ((x>=408*GameManager.k+GameManager.x_sdvig) && (x<=1188*GameManager.k+GameManager.x_sdvig)) room0+=10;
				else  if ((x>=90*GameManager.k+GameManager.x_sdvig) && (x<=318*GameManager.k+GameManager.x_sdvig)) room0+=20;
			} 
			else if (room0==200)
			{
				// On the upper band, (1000,200) gives 210, (400,200) gives 220, and (830,200) lies
				// in neither x range and stays 200.
				if ((x>=876*GameManager.k+GameManager.x_sdvig) && (x<=1351*GameManager.k+GameManager.x_sdvig)) room0+=10;
				else  if ((x>=158*GameManager.k+GameManager.x_sdvig) && (x<=788*GameManager.k+GameManager.x_sdvig)) room0+=20;
				
			}
		}
		
		// другой левел
		if ((y>GameManager.k*384+GameManager.y_sdvig) && (x>1280*GameManager.k+GameManager.x_sdvig)) room0=190;
		// The check just above runs last and only needs y beyond 384 scaled, with no upper limit.
		// So (1300,700) gives 190 even though the band tests gave 0. At y exactly 384 the strict
		// comparison skips it, and (1300,384) stays 100.
		return room0;
	}
	

}
