/*
 * Builds one level layout. It resets the shared static counters and lists in Level, places a fixed
 * set of LevelObjects, then loops with clock-seeded random draws that add optional objects and
 * Putevie_tochki points until Level.max_pac reaches the target maxP or more than 700 passes have
 * run. Ordinary points go to Level.put, walk points to Level.walk_put, alternative points to
 * Level.walk_peremena and the alarm point to Level.walk_alarm. Most optional blocks disable
 * themselves by setting their draw variable to -1, and every draw still live is rerolled at the
 * end of each pass. After the loop the reached count is copied to Menu and the point held in put01
 * has its progress topped up; lvl() separately maps a screen point to a room code.
 */
package com.elmeren.hellishneighbours;

import java.util.ArrayList;
import java.util.Random;

/**
 * All of the layout is built inside the constructor; the instance keeps only a few flags, the pass
 * counter and the room code last computed by lvl().
 */
public class LevelR {
	int  num_obj, lvl;
	LevelObject obj0;
	/**
	 * Both are static, so the points last built here stay reachable through LevelR after
	 * construction and are shared by every instance; inside the constructor they are scratch
	 * variables reused for each new point.
	 */
	public static Putevie_tochki put0,dop_put;
	Sound sound;
	/**
	 * i counts loop passes and drives both the pauses and the 700-pass limit; room0 is overwritten
	 * by every lvl() call and holds its last result.
	 */
	int room, walk_room, walk_lvl, room0,i=0;
	boolean sound_w, action,w_change,returnDoor,objects,wody_return;
	/**
	 * Becomes true only once the piano block (tochka3 == 0) has added its point, and gates the
	 * second ball block, which can then run on any later pass.
	 */
	boolean b=false;
	ArrayList obj;
	/**
	 * Set to the main point of most blocks as they run, so after the loop it holds the last such
	 * point built; it stays null until the first block that assigns it.
	 */
	Putevie_tochki put01;
	/**
	 * The parameter p is not read; the layout depends only on Menu.j, the clock-seeded draws and
	 * the static state reset below.
	 */
	public LevelR(int p) {
		i = 0;
		b=false;
		int Rpack=0;
		int maxP, prikol;
		boolean bb1 = false;
		// Every counter and list in Level is replaced here, so building a LevelR discards whatever
		// layout Level held before; everything below appends to these fresh lists and counts each
		// addition by hand.
		Level.max_pac=0;
        Level.min_proc=70;
        sound_w=true;
        Level.num_obj=0;
        Level.putev_tochek=0;
        Level.walk_tochek=0;
        Level.peremena_tochek=0;
        Level.obj=new ArrayList();
        Level.put=new ArrayList();
        Level.walk_put=new ArrayList();
        Level.walk_peremena=new ArrayList();
        Level.alarm_tochek=0;
        Level.walk_alarm=new ArrayList();
        
        boolean flom=false;
        
        Random rnd1 = new Random(System.currentTimeMillis() + 57);
        // maxP is the number of Level.max_pac increments the loop aims for: with Menu.j == -6 it
        // is random in 4..14, otherwise 2 - 2*Menu.j, so Menu.j = -1 gives 4 and Menu.j = -3 gives
        // 8.
        if (Menu.j==-6) maxP=rnd1.nextInt(11)+4;
        else maxP=2-Menu.j*2;
        // prikol reserves 3 for each gap between maxP points and splits the rest evenly,
        // truncating: maxP = 4 gives (100 - 9) / 4 = 22.75, stored as 22; maxP = 2 gives 97 / 2,
        // stored as 48. Every Putevie_tochki below receives it.
        prikol = (int) ((float)(100-(maxP-1)*3)/maxP);
        // The first fixed object; its point is the only one built before the loop and goes to
        // Level.walk_alarm, counted by alarm_tochek, instead of Level.put.
        obj0 = new LevelObject(815, 481, 8, 851, 508, 4);
		obj0.Pakost(399, 862, 481, 1);
		Level.obj.add(obj0);
		Level.num_obj++; 
		
		// Each Sound is built from a raw resource and an integer, then extended with addSound
		// calls of the same shape; the same pattern sets up the sounds of every point below.
		put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 784, 435, 13, R.drawable.mtel, prikol); 
		put0.Pakost_action2(R.drawable.s59, 39, 791, 437, false,false,true); 
		put0.sound_pac_action = new Sound(R.raw.na_shout3,14);
		put0.sound_pac_action.addSound(R.raw.na_shout3,25);
		put0.sound_pac_action.addSound(R.raw.na_shout3,14);
		put0.sound_pac_action.addSound(R.raw.na_shout3,25);
		Level.walk_alarm.add(put0); 
		Level.alarm_tochek++; 
		
		// The Preach object also gets x_p and y_p converted from layout to screen coordinates by
		// scaling with GameManager.k and adding the offsets; with k = 1.5 and zero offsets, (681,
		// 452) becomes (1022, 678) after Math.round.
		obj0 = new LevelObject(650, 422, 11, 758, 578, 5);
		obj0.Preach(R.drawable.w_pr,17,650,422);
		obj0.x_p=Math.round(GameManager.x_sdvig+(681*GameManager.k));
		obj0.y_p=Math.round(GameManager.y_sdvig+(452*GameManager.k));
		Level.obj.add(obj0);
		Level.num_obj++; 
		
		// Six plain objects with position and type numbers only; they are added directly and never
		// assigned to obj0.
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
		
		// Since the six objects above never went through obj0, obj_id here is set on the Preach
		// object, not on the last one added.
		LevelObject.obj_id0 = 1;
		obj0.obj_id=LevelObject.obj_id0;
		
		Level.sprite_obj = 0;
		
		// The searchable containers tumba, apteka, holod, bumaga, milo, tel and sumka are created
		// once and kept in locals, so the loop can later attach items to them through Predmet.
		LevelObject tumba = new LevelObject(961, 500, 7, 1010, 550, 4);
		tumba.Search(R.drawable.tumba, 935, 452,958,503);				 
		Level.obj.add(tumba);
		Level.num_obj++;
		
		LevelObject apteka = new LevelObject(100, 460, 7, 140, 520, 0);
		apteka.Search(R.drawable.aptechka, 107, 451,114,452);
		Level.obj.add(apteka);
		Level.num_obj++;
		
		LevelObject holod = new LevelObject(1250, 180, 7, 1297, 275, 4);
		holod.Search(R.drawable.holod, 1227, 174,1249,182);
		
		Level.obj.add(holod);
		Level.num_obj++;

		LevelObject bumaga = new LevelObject(298, 506, 7, 325, 547, 3);
		bumaga.Search(238, 451);
		bumaga.Post_Search(R.drawable.obum2);
		bumaga.Post_pakost(R.drawable.obum2);
		bumaga.Draw(R.drawable.obum2);
		Level.obj.add(bumaga);
		Level.num_obj++;

		// n is bumaga's index in Level.obj; the toilet point in the tochka2 == 0 path later uses
		// Level.obj.get(n) as its object.
		int n = Level.num_obj - 1;
		
		LevelObject milo = new LevelObject(89, 548, 7, 120, 579, 0);
		milo.Search(107, 451);
		milo.Draw(R.drawable.omilo2);
		Level.obj.add(milo);
		Level.num_obj++;
		
		
		LevelObject tel = new LevelObject(527, 173, 7, 555, 235, 6);
		tel.Draw(R.drawable.osot2);
		tel.Post_Search(R.drawable.osot2);
		tel.Search(494, 170);
		// Wody's static fields are reset each time a LevelR is built, before any branch runs.
		Wody.mgnoven_pakost = 30;
		Wody.res_mgnoven_pakost = R.drawable.s591;
		Wody.BMP_COLUMNS_mgnoven_pakost = 21;
		Wody.x_mgnoven_pakost = 0;
		Wody.y_mgnoven_pakost = 0;
		Wody.Walk_T = 0;
		Level.obj.add(tel);
		Level.num_obj++;
		
		
		LevelObject sumka = new LevelObject(1012, 505, 7, 1053, 559, 6);
		sumka.Draw(R.drawable.osum1);
		sumka.Search(990, 452);
		Level.obj.add(sumka);
		Level.num_obj++;
		
		
		// flag holds the Flag shared by the two points of a chained pair; each pair below creates
		// a new Flag, so pairs never share one.
		Flag flag = null;
		
		int chislo=0;
		
		// Each draw gets its own Random seeded from the clock plus a fixed offset, and its bound
		// sets the odds of the block that tests it: tochka5 < 7 out of 0..15 passes 7 times in 16,
		// tochka4 < 3 out of 0..7 passes 3 times in 8.
		Random rnd = new Random(System.currentTimeMillis());
		int tochka1 = rnd.nextInt(8);
        Random rnd2 = new Random(System.currentTimeMillis() + 43);
		int tochka2 = rnd2.nextInt(10);
        Random rnd3 = new Random(System.currentTimeMillis() + 21);
		int tochka3 = rnd3.nextInt(4);
        Random rnd4 = new Random(System.currentTimeMillis() + 1);
		int tochka4 = rnd4.nextInt(8);
        Random rnd5 = new Random(System.currentTimeMillis() + 17);
		int tochka5 = rnd5.nextInt(16);
        Random rnd6 = new Random(System.currentTimeMillis() + 33);
		int tochka6 = rnd6.nextInt(6);
        Random rnd7 = new Random(System.currentTimeMillis() + 82);
		int tochka7 = rnd7.nextInt(28);
		boolean b1,b2;
		
        Random rnd8 = new Random(System.currentTimeMillis() + 57);
		int tochkaK = rnd8.nextInt(30);
        Random rnd9 = new Random(System.currentTimeMillis() + 49);
		int tochkaM = rnd9.nextInt(20);
        Random rnd10 = new Random(System.currentTimeMillis() + 11);
		int tochkaU = rnd10.nextInt(26);
        Random rnd11 = new Random(System.currentTimeMillis() + 99);
		int tochkaMIC = rnd11.nextInt(22);
        Random rnd12 = new Random(System.currentTimeMillis() + 121);
		int tochkaTV = rnd12.nextInt(32);
        Random rnd13 = new Random(System.currentTimeMillis() + 143);
		int tochkaB = rnd13.nextInt(10);
		boolean telef=false;
 
		
		
		// b2 starts true only when tochka6 is 1. It gates the tochka2 == 3 block, whose Pakost id
		// 17 matches the Predmet(17, ...) that only the tochka6 == 1 block hands out.
		if (tochka6==1) b2=true; else b2=false;
		if (tochka2==4 && tochka3==0) b1=false; else b1=true;
		// Each pass tries the blocks in a fixed order and checks after nearly every block whether
		// max_pac has reached maxP, so the loop stops as soon as the target is met and no later
		// block runs in that pass.
		while (true) {

			// tochka1 values 0, 1 and 2 select one of three variants, each adding the same sprite
			// object at (165, 234); setting tochka1 to -1 excludes the other two on every later
			// pass, and values 3..7 place nothing here.
			if (tochka1 == 0) {
				obj0 = new LevelObject(165, 234, 1, 226, 279, 0);
				obj0.Sprite(R.drawable.t1, 8, R.drawable.t2, 2,162,204);
				Level.obj.add(obj0);
				Level.num_obj++;
				tochka1 = -1;
				Level.max_pac++;
				obj0 = new LevelObject(273, 213, 7, 273, 213, 4);
				obj0.Draw(R.drawable.okreslo3);
				// The id 1 passed to tumba.Predmet is the same id passed to the album's Pakost two
				// lines later; the same id matching is used for every container item below.
				tumba.Predmet(1, R.drawable.kleyb1, R.drawable.kleyb2, R.drawable.kleyb3, R.drawable.kleyb4,R.drawable.kleyb4_en);
				obj0 = new LevelObject(347, 256, 8, 393, 288, 0);
				obj0.Look(R.drawable.lalb1, R.drawable.lalb1_en);
				obj0.Pakost_Look(R.drawable.lalb2, R.drawable.lalb2_en);
				obj0.Pakost(1, 354, 175, 2);
				obj0.Draw(R.drawable.alb);
				obj0.Post_pakost(R.drawable.alb2);
				Level.obj.add(obj0);
				Level.num_obj++;
				// Level.num_obj - 1 is the index of the album object just added, which ties the
				// point to that entry of Level.obj.
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 343, 154, 0,
						R.drawable.malb,prikol);
				put01 = put0;
				put0.Action(R.drawable.s63, 43, 333, 200, 3, 2, 40);
				put0.Pakost_action(R.drawable.s691, 51,  309, 200, true,false,true);
				put0.sound_action = new Sound(R.raw.na_np_rustle1,3);
				put0.sound_action.addSound(R.raw.na_np_rustle1a,38);
				put0.sound_action.addSound(R.raw.na_hmpf1,10);
				put0.sound_action.addSound(R.raw.na_np_rustle1,38);
				put0.sound_action.addSound(R.raw.na_hmpf2,10);
				put0.sound_action.addSound(R.raw.na_np_rustle1a,38);
				put0.sound_pac_action = new Sound(R.raw.give_take1,5);
				put0.sound_pac_action.addSound(R.raw.give_take1,10);
				put0.sound_pac_action.addSound(R.raw.na_pulls1,16);
				put0.sound_pac_action.addSound(R.raw.na_rip_hat2,30);
				put0.sound_pac_action.addSound(R.raw.na_huh2,33);
				Level.put.add(put0);
				Level.putev_tochek++;
				// bb1 lets the candy chain after the branch chain run on a later coin flip, unless
				// the inner coin flip below places it first.
				bb1 = true;
				if (maxP<=Level.max_pac) break;
				
				// nextInt(2) gives 0 or 1, so the candy chain follows the album in this same pass
				// half the time.
				Random rnd14 = new Random(System.currentTimeMillis());
				chislo = rnd14.nextInt(2);
				if (chislo == 1) {
					// Clearing bb1 stops the later bb1 block from placing the candy chain a second
					// time.
					bb1=false;
					apteka.Predmet(2, R.drawable.sham1, R.drawable.sham2, R.drawable.sham3, R.drawable.sham4,R.drawable.sham4_en);
					Level.max_pac++;
					
					obj0 = new LevelObject(393, 238, 8, 435, 270, 0);
					obj0.Look(R.drawable.lkonf1, R.drawable.lkonf1_en);
					obj0.Pakost_Look(R.drawable.lkonf2, R.drawable.lkonf2_en);
					obj0.Pakost(2, 404, 175, 2);
					obj0.Draw(R.drawable.konf);
					obj0.Post_pakost(R.drawable.konf2);
					Level.obj.add(obj0);
					Level.num_obj++;
					
					/* Конфетки */
	                put0 = new Putevie_tochki(obj0, Level.num_obj-1, 413, 201, 0, R.drawable.mkonf
	                ,prikol);
	                put01 = put0;
	                put0.Action(R.drawable.s64, 15, 392, 190, 1, 9, 64);
	                put0.Pakost_action(R.drawable.s692, 32, 388, 190, false,false,false);
	                put0.sound_action = new Sound(R.raw.give_take1,2);
	                put0.sound_action.addSound(R.raw.na_slip_up1,6);
	                put0.sound_pac_action = new Sound(R.raw.give_take1,1);
	                put0.sound_pac_action.addSound(R.raw.na_slip_up1,5);
	                put0.sound_pac_action.addSound(R.raw.na_shock_bah1,12);
	                put0.sound_pac_action.addSound(R.raw.na_brrr1,13);
	                // The new Flag goes to FlagVverh on the candy point and to FlagVniz on the
	                // point at (202, 433), so both points hold the same Flag instance.
	                flag=new Flag();
	                put0.FlagVverh(flag);
	                Level.put.add(put0);
	                Level.putev_tochek ++;
	                
	                // This object is not added to Level.obj; the point gets Level.num_obj - 1,
	                // which is still the candy object's index.
	                obj0 = new LevelObject(244, 487, 8, 292, 573, 3);
	                put0 = new Putevie_tochki(obj0, Level.num_obj-1, 202, 433, 7, R.drawable.muni
	  	                      ,prikol); 
	  	  	            put0.Action(R.drawable.s_bl, 19, 213, 458, 2, 2, 16);
	  	  	            put0.sound_action = new Sound(R.raw.na_shock_bah1,3);
	  	  	            put0.sound_action.addSound(R.raw.na_puke1,6);
	  	  	            put0.sound_action.addSound(R.raw.na_shock_bah1,3);
	  	  	            put0.sound_action.addSound(R.raw.na_puke1,6);
		  	  	        put0.FlagVniz(flag);
		  	  	        Level.put.add(put0);
		  	  		    Level.putev_tochek ++;
				}
				if (maxP<=Level.max_pac) break;
			}
			else	if (tochka1 == 1) {				
				// Variant 1 places a single chair point, counted by one max_pac increment.
				obj0 = new LevelObject(165, 234, 1, 226, 279, 0);
				obj0.Sprite(R.drawable.t1, 8, R.drawable.t2, 2,162,204);
				Level.obj.add(obj0);
				Level.num_obj++;
				tochka1 = -1;
				
				
				// подушка
				tumba.Predmet(3, R.drawable.pod1, R.drawable.pod2, R.drawable.pod3, R.drawable.pod4,R.drawable.pod4_en);
				Level.max_pac++;
				// This okreslo1 object is drawn but never added to Level.obj; obj0 is reassigned
				// on the next line.
				obj0 = new LevelObject(349, 200, 7, 351, 200, 4);
				obj0.Draw(R.drawable.okreslo1);
				obj0 = new LevelObject(369, 223, 8, 427, 297, 0);
				obj0.Pakost(3, 399, 170, 2);
				obj0.Look(R.drawable.lkreslo11, R.drawable.lkreslo11_en);
				obj0.Pakost_Look(R.drawable.lkreslo12, R.drawable.lkreslo12_en);
				Level.obj.add(obj0);
				Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 298, 153, 3, R.drawable.mkreslo
				,prikol);
	            put0.Action(R.drawable.s5, 70, 296, 188, 3, 13, 60);
	            put0.Pakost_action(R.drawable.s10, 57, 326, 182, false,true,true);
	            put01 = put0;
	            put0.sound_action = new Sound(R.raw.na_sitsdown1,2);
	            put0.sound_action.addSound(R.raw.na_step1, 38);
	            put0.sound_action.addSound(R.raw.na_remote1, 44);
	            put0.sound_action.addSound(R.raw.na_step2,51);
	            put0.sound_action.addSound(R.raw.na_step1, 38);
	            put0.sound_action.addSound(R.raw.na_remote1, 46);
	            put0.sound_action.addSound(R.raw.na_step2,51);
	            put0.sound_action.addSound(R.raw.na_step1, 38);
	            put0.sound_action.addSound(R.raw.na_remote1, 46);
	            put0.sound_action.addSound(R.raw.na_step2,51);
	            put0.sound_action.addSound(R.raw.na_step2,66);
	            put0.sound_pac_action = new Sound(R.raw.na_sitsdown1,2);
	            put0.sound_pac_action.addSound(R.raw.na_fart2,8);
	            put0.sound_pac_action.addSound(R.raw.na_huh2,20);
	            put0.sound_pac_action.addSound(R.raw.na_grrr1,39);
	            Level.put.add(put0);
	            Level.putev_tochek ++;
	            if (maxP<=Level.max_pac) break;

			}
			else	if (tochka1 == 2) {				
				// Variant 2 increments max_pac at once, before any point exists; that increment
				// covers the saw-chair point that this variant always builds below.
				obj0 = new LevelObject(165, 234, 1, 226, 279, 0);
				obj0.Sprite(R.drawable.t1, 8, R.drawable.t2, 2,162,204);
				Level.obj.add(obj0);
				Level.num_obj++;
				Level.max_pac++;
				
				
				tochka1=-1;
				
			    // A coin flip can force tochka2 to 0 and so enable the beer path, unless tochka2
			    // has already been disabled with -1.
			    Random rnd14 = new Random(System.currentTimeMillis());
				 chislo = rnd14.nextInt(2);
				 if (chislo==1 && tochka2!=-1) tochka2=0;
			     // The beer path needs room for two more increments, beer and toilet: with maxP =
			     // 4 and max_pac = 1 after the increment above, 4 > 2 holds and the count reaches
			     // 2, then 3. With maxP = 2 the test fails and the else below sets tochka2 to -1,
			     // disabling every tochka2 block.
			     if (tochka2 == 0 && maxP>Level.max_pac+1 ) {
					// питьё
					apteka.Predmet(4, R.drawable.slab1, R.drawable.slab2, R.drawable.slab3, R.drawable.slab4,R.drawable.slab4_en);
	                obj0 = new LevelObject(1141, 199, 8, 1184, 234, 4);
	                obj0.Look(R.drawable.lpivo1,R.drawable.lpivo1_en);
	                obj0.Pakost_Look(R.drawable.lpivo2,R.drawable.lpivo2_en);
	                obj0.Draw(R.drawable.opivo1);
	                obj0.Post_pakost(R.drawable.opivo2);
	                obj0.Pakost(4,1137, 174, 2);
	                // The beer object carries a SosedInventoryObject(99) through Predmet.
	                obj0.Predmet(new SosedInventoryObject(99));
					Level.obj.add(obj0);
	                
					Level.num_obj++;
					put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 1126,
							157, 8, R.drawable.mpivo,prikol);
		            put0.Action(R.drawable.s12, 19, 1136, 176, 1, 3, 15);
		            put0.sound_action = new Sound(R.raw.give_take2,1);
		            put0.sound_action.addSound(R.raw.give_take1,6);
		            put0.sound_action.addSound(R.raw.give_take1,10);
		            Level.put.add(put0);
		            Level.putev_tochek ++;
					Level.max_pac++;
					
				} else {	if (maxP<=Level.max_pac+1) tochka2=-1; }
				 
			    
			    // Пила
				// интерактивный объект
				tumba.Predmet(5, R.drawable.pila1, R.drawable.pila2, R.drawable.pila3, R.drawable.pila4,R.drawable.pila4_en);
				obj0 = new LevelObject(349, 200, 7, 351, 200, 4);
				obj0.Draw(R.drawable.okreslo1);
				obj0=null;
				obj0 = new LevelObject(369, 223, 8, 427, 297, 0);
				obj0.Pakost(5, 399, 170, 3);
				obj0.SpecialPakost(R.drawable.kreslo, 62,311, 211);
				obj0.Look(R.drawable.lkreslo21, R.drawable.lkreslo21_en);
				obj0.Pakost_Look(R.drawable.lkreslo22, R.drawable.lkreslo22_en);
				Level.obj.add(obj0);
				Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 298,
						153, 3, R.drawable.mkreslo,prikol);
				// put0 gets only Only_Pakost_action; the ordinary action for this chair is carried
				// by dop_put, which DopTochka attaches below.
				put0.Only_Pakost_action(R.drawable.s26, 63, 327, 175,true,true);
				put01 = put0;
				// This object is not added to Level.obj, so dop_put reuses the chair's index,
				// Level.num_obj - 1.
				obj0 = new LevelObject(367, 201, 1, 368, 202, 0);
                dop_put = new Putevie_tochki(obj0, Level.num_obj-1, 298, 153, 3, R.drawable.mkreslo
                ,prikol);
                dop_put.Predmet(true);
                dop_put.Action(R.drawable.s13, 117, 327, 185, 57, 77, 78);
                dop_put.Pakost_action(R.drawable.s15, 76, 292, 184, false,false,false);
                dop_put.sound_action = new Sound(R.raw.na_sitsdown1,2);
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
                dop_put.sound_pac_action = new Sound(R.raw.na_sitsdown1,2);
                dop_put.sound_pac_action.addSound(R.raw.na_step1, 12);
                dop_put.sound_pac_action.addSound(R.raw.na_beer1, 18);
                dop_put.sound_pac_action.addSound(R.raw.na_beer1, 20);
                dop_put.sound_pac_action.addSound(R.raw.na_beer1, 22);
                dop_put.sound_pac_action.addSound(R.raw.na_beer1, 24);
                dop_put.sound_pac_action.addSound(R.raw.na_beer1, 26);
                dop_put.sound_pac_action.addSound(R.raw.na_huh2, 40);
                dop_put.sound_pac_action.addSound(R.raw.na_brrr1, 56);
                
                // tochka2 is still 0 only when the beer path ran in this pass; then
                // dop_put.FlagVverh and the toilet point's Flag(flag) below share one new Flag.
                if (tochka2==0) {
                	flag=new Flag();
                	dop_put.FlagVverh(flag);
                }
	     		
				// Only put0 enters Level.put; dop_put is reachable only through DopTochka.
				put0.DopTochka(dop_put);
				
				Level.put.add(put0);
				Level.putev_tochek ++;

				// The toilet point is the third increment of this path and uses bumaga's object at
				// index n; resetting tochka2 to -1 ends all tochka2 blocks.
				if (tochka2==0) {
					 tochka2=-1;
					put0 = new Putevie_tochki(Level.obj.get(n), n, 202, 433, 7,
							R.drawable.muni,prikol);
					put0.Action(R.drawable.s14, 100, 218, 447, 1, 9, 64);
					Level.max_pac++;
					put0.Pakost_action(R.drawable.s16, 103, 218, 447, false,false,false);
					put0.sound_action = new Sound(R.raw.na_huh2,3);
					put0.sound_action.addSound(R.raw.na_shit_press1,14);
					put0.sound_action.addSound(R.raw.na_shitting1,18);
					put0.sound_action.addSound(R.raw.na_shit_ah1,54);
					put0.sound_action.addSound(R.raw.obj_toi_flush11,98);
					put0.sound_pac_action = new Sound(R.raw.na_huh2,3);
					put0.sound_pac_action.addSound(R.raw.na_shit_press1,18);
					put0.sound_pac_action.addSound(R.raw.na_shitting1,26);
					put0.sound_pac_action.addSound(R.raw.na_shit_ah1,54);
					put0.sound_pac_action.addSound(R.raw.obj_toi_flush11,101);
					put0.Flag(flag);
					Level.put.add(put0);
					Level.putev_tochek ++;
					
				} 
				
			}
			if (maxP<=Level.max_pac) break;
			// This second chance at the candy chain runs only when variant 0 set bb1 and its own
			// coin flip did not place the chain; the block clears bb1, so the chain is placed at
			// most once.
			Random rnd14 = new Random(System.currentTimeMillis());
			 chislo = rnd14.nextInt(2);
			 if (chislo==1 && bb1) {
				bb1=false;
				apteka.Predmet(2, R.drawable.sham1, R.drawable.sham2, R.drawable.sham3, R.drawable.sham4,R.drawable.sham4_en);
				Level.max_pac++;
				
				obj0 = new LevelObject(393, 238, 8, 435, 270, 0);
				obj0.Look(R.drawable.lkonf1, R.drawable.lkonf1_en);
				obj0.Pakost_Look(R.drawable.lkonf2, R.drawable.lkonf2_en);
				obj0.Pakost(2, 404, 175, 2);
				obj0.Draw(R.drawable.konf);
				obj0.Post_pakost(R.drawable.konf2);
				Level.obj.add(obj0);
				Level.num_obj++;
				
				/* Конфетки */
                put0 = new Putevie_tochki(obj0, Level.num_obj-1, 413, 201, 0, R.drawable.mkonf
                ,prikol);
                put01 = put0;
                put0.Action(R.drawable.s64, 15, 392, 190, 1, 9, 64);
                put0.Pakost_action(R.drawable.s692, 32, 388, 190, false,false,false);
                put0.sound_action = new Sound(R.raw.give_take1,2);
                put0.sound_action.addSound(R.raw.na_slip_up1,6);
                put0.sound_pac_action = new Sound(R.raw.give_take1,1);
                put0.sound_pac_action.addSound(R.raw.na_slip_up1,5);
                put0.sound_pac_action.addSound(R.raw.na_shock_bah1,12);
                put0.sound_pac_action.addSound(R.raw.na_brrr1,13);
                flag=new Flag();
                put0.FlagVverh(flag);
                Level.put.add(put0);
                Level.putev_tochek ++;
                
                obj0 = new LevelObject(244, 487, 8, 292, 573, 3);
                put0 = new Putevie_tochki(obj0, Level.num_obj-1, 202, 433, 7, R.drawable.muni
  	                      ,prikol); 
  	  	  	            put0.Action(R.drawable.s_bl, 19, 213, 458, 2, 2, 16);
  	  	  	            put0.sound_action = new Sound(R.raw.na_shock_bah1,3);
  	  	  	            put0.sound_action.addSound(R.raw.na_puke1,6);
  	  	  	            put0.sound_action.addSound(R.raw.na_shock_bah1,3);
  	  	  	            put0.sound_action.addSound(R.raw.na_puke1,6);
	  	  	        put0.FlagVniz(flag);
	  	  	        Level.put.add(put0);
	  	  		    Level.putev_tochek ++;
	  	  	}
			 if (maxP<=Level.max_pac) break;
			 if (maxP<=Level.max_pac) break;
			 // The candle and the cake points together cost one max_pac increment, and the block
			 // disables tochka2.
			 if (tochka2==1) {
				tochka2=-1;
				tumba.Predmet(7, R.drawable.pitar1, R.drawable.pitar2, R.drawable.pitar3, R.drawable.pitar4,R.drawable.pitar4_en);
				Level.max_pac++;
				// Свечка
				obj0 = new LevelObject(894, 170, 8, 929, 205, 4);
				obj0.Draw(R.drawable.osvech1);
				obj0.Post_pakost(R.drawable.osvech2);
				obj0.Look(R.drawable.lsvech1,R.drawable.lsvech1_en);
				obj0.Pakost_Look(R.drawable.lsvech2,R.drawable.lsvech2_en);
				obj0.Pakost(7,885, 174, 2);
				// The candle object carries a SosedInventoryObject(1) through Predmet.
				obj0.Predmet(new SosedInventoryObject(1));
				Level.obj.add(obj0);
				Level.num_obj++;
	
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 874, 157, 8,R.drawable.msvech,prikol);
				put0.Action(R.drawable.s20, 20, 885, 176, 1, 4, 16);
				put0.sound_action = new Sound(R.raw.give_take2,1);
				put0.sound_action.addSound(R.raw.give_take1,7);
				put0.sound_action.addSound(R.raw.give_take1,10);
				Level.put.add(put0);
				Level.putev_tochek ++;

			
				// торт
	
	            obj0 = new LevelObject(1172, 227, 8, 1233, 321, 0);
	            // This Look overload takes two extra coordinates (1137, 179); the cake has no
	            // Pakost of its own.
	            obj0.Look(R.drawable.ltort1, R.drawable.ltort1_en, 1137, 179);
	            obj0.Draw(R.drawable.otort1);
	            obj0.Post_post_pakost(R.drawable.otort2);
	            Level.obj.add(obj0);
	            Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 1086, 157, 6,
						R.drawable.mtort,prikol);
				// The cake point sets Predmet(true) and, besides its actions, a
				// Post_pakost_action.
				put0.Predmet(true);
				put0.Action(R.drawable.s21, 56, 1101, 120, 3, 24, 35);
				put0.Pakost_action(R.drawable.s25, 46, 1100, 121, false,false,true);
				put01 = put0;
				put0.Post_pakost_action(R.drawable.s31, 56, 1101, 120, 3, 24, 36);
	            put0.sound_action = new Sound(R.raw.give_take2,2);
	            put0.sound_action.addSound(R.raw.give_take2,17);
	            put0.sound_action.addSound(R.raw.na_toot1,28);
	            put0.sound_action.addSound(R.raw.na_toot1,28);
	            put0.sound_action.addSound(R.raw.na_toot1,28);
	            put0.sound_action.addSound(R.raw.give_take2,52);
	            put0.sound_pac_action = new Sound(R.raw.give_take2,2);
	            put0.sound_pac_action.addSound(R.raw.give_take2,16);
	            put0.sound_pac_action.addSound(R.raw.na_toot1,27);
	            put0.sound_pac_action.addSound(R.raw.bowlboom1,33);
	            put0.sound_pac_action.addSound(R.raw.na_aaa_long2,35);
	            Level.put.add(put0);
	            Level.putev_tochek ++;
	            
	            if (maxP<=Level.max_pac) break;
			} else if (tochka2==2) {
				tochka2=-1;
				apteka.Predmet(8, R.drawable.pena1, R.drawable.pena2, R.drawable.pena3, R.drawable.pena4,R.drawable.pena4_en);
				Level.max_pac++;
				
                obj0 = new LevelObject(1154, 210, 8, 1186, 234, 4);
                obj0.Draw(R.drawable.opir1);
				obj0.Look(R.drawable.lkonf1, R.drawable.lkonf1_en,1137, 174);
				 obj0.Predmet(new SosedInventoryObject(1));
				Level.obj.add(obj0);
				Level.num_obj++;
				
                put0 = new Putevie_tochki(obj0, Level.num_obj-1, 1126, 157, 8, R.drawable.mpir
                ,prikol);
                put0.Action(R.drawable.s42, 8, 1138, 174, 1, 1, 7);
                put0.sound_action = new Sound(R.raw.give_take1,3);
                Level.put.add(put0);
                Level.putev_tochek ++;
				
				
				// Not added to Level.obj; the microwave point reuses the pie object's index.
				obj0 = new LevelObject(894, 170, 8, 929, 205, 4);
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 874, 157, 8,R.drawable.mmicro,prikol);
				put0.Action(R.drawable.s44, 18, 887, 176, 40, 7, 11);
				put0.sound_action = new Sound(R.raw.give_take2,2);
				// The loop adds 40 identical na_step1 entries, all with the value 8, before the
				// final give_take2 entry.
				for (int yh = 1; yh <= 40; yh++) 
                put0.sound_action.addSound(R.raw.na_step1, 8);
				put0.sound_action.addSound(R.raw.give_take2,14);
				put0.SpecWalk(R.drawable.s2);
				Level.put.add(put0);
				Level.putev_tochek ++;

				
				// The sliv object's Pakost id 8 matches apteka.Predmet(8, ...) at the start of
				// this block.
				obj0 = new LevelObject(1140, 196, 8, 1154, 234, 4);
				obj0.Pakost(8, 1137, 174, 2);
				obj0.Look(R.drawable.lsliv1,R.drawable.lsliv1_en);
				obj0.Pakost_Look(R.drawable.lsliv2,R.drawable.lsliv2_en);
				obj0.Draw(R.drawable.osliv1);
				obj0.Post_pakost(R.drawable.osliv2);
				Level.obj.add(obj0);
				Level.num_obj++;

				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 1126, 157, 8, R.drawable.msliv,prikol);
				put01 = put0;
				put0.Action(R.drawable.s46, 57, 1115, 157, 1, 4, 50);
				put0.SpecWalk(R.drawable.s2);
				put0.Pakost_action(R.drawable.s47, 71, 1115, 157, false,false,true);
				put0.sound_action = new Sound(R.raw.give_take2,2);
				put0.sound_action.addSound(R.raw.na_shake1,5);
				put0.sound_action.addSound(R.raw.na_shake2,9);
				put0.sound_action.addSound(R.raw.na_shake3,13);
				put0.sound_action.addSound(R.raw.na_cream1,15);
				put0.sound_action.addSound(R.raw.na_eats_hm1,30);
				put0.sound_action.addSound(R.raw.na_eats1,38);
				put0.sound_action.addSound(R.raw.na_eats2,44);
				put0.sound_action.addSound(R.raw.na_eats3,50);
				put0.sound_pac_action = new Sound(R.raw.give_take2,2);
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
				Level.putev_tochek ++;

			
				
				if (maxP<=Level.max_pac) break;

			}
			
			if (maxP<=Level.max_pac) break;
			 // Runs only with b2 true, that is once tochka6 has rolled 1, the value that selects
			 // the bathtub block which hands out item 17 for this Pakost(17, ...).
			 if (tochka2==3 && b2) {
					tochka2=-1;
	                // urna is a second searchable container, created only in this path and holding
	                // item 9.
	                LevelObject urna = new LevelObject(1154, 236, 7, 1192, 284, 4);
	                urna.Search(1137, 174);
	                urna.Post_Search(R.drawable.mus2);
	                urna.Draw(R.drawable.mus1);
	                urna.Predmet(9, R.drawable.but01, R.drawable.but02, R.drawable.but03, R.drawable.but04,R.drawable.but04_en);
	                Level.obj.add(urna);
	                Level.num_obj++;

					// The opud1 object is drawn but not added; the next obj0 is the one that
					// carries Pakost 17.
					obj0 = new LevelObject(1139, 193, 7, 1139, 193, 4);
					obj0.Draw(R.drawable.opud1);
					Level.max_pac++;
					obj0 = new LevelObject(1160, 201, 8, 1191, 234, 4);
					obj0.Look(R.drawable.lmol1, R.drawable.lmol1_en);
					obj0.Pakost_Look(R.drawable.lmol2, R.drawable.lmol2_en);
					obj0.Pakost(17,  1137, 174, 2);
					obj0.Draw(R.drawable.but);
					obj0.Post_pakost(R.drawable.but_m);
					Level.obj.add(obj0);
					Level.num_obj++;
					put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 1136,
							157, 9, R.drawable.mpud,prikol);
					put0.Action(R.drawable.s65, 38, 1140, 170, 4, 5, 37);
					put0.Pakost_action(R.drawable.s69, 39, 1140, 170, true,false,true);
					put01 = put0;
		            put0.sound_action = new Sound(R.raw.give_take1,2);
		            // The outer loop runs 4 times over o = 7, 11, ..., 35 (eight values), adding
		            // 32 mixer entries after the first give_take1.
		            for (int sd=0; sd<4; sd++) {
		            for (int o=7; o<=38; o+=4) {
		            put0.sound_action.addSound(R.raw.obj_mixer1,o);
		        }
		        }
		            // The pac loop runs o = 7, 11, ..., 39, which is nine values, so this Sound
		            // ends with nine mixer entries.
		            put0.sound_pac_action = new Sound(R.raw.give_take1,2);
		            for (int o=7; o<=39; o+=4) {
		            put0.sound_pac_action.addSound(R.raw.obj_mixer1,o);
		        }
		            Level.put.add(put0);
		            Level.putev_tochek ++;
				}
		 
			if (maxP<=Level.max_pac) break;
		 // The piano block also holds the first ball attempt, so that attempt can only run in the
		 // same pass in which the piano is placed.
		 if (tochka3 == 0) {
			 tochka3 = -1;
			 // The threshold block (tochkaK) also uses Pakost id 10; the flom flag ensures tumba
			 // receives item 10 only once, whichever block runs first.
			 if (flom==false) tumba.Predmet(10, R.drawable.flom1, R.drawable.flom2, R.drawable.flom3, R.drawable.flom4,R.drawable.flom4_en);
			 flom=true;
			 	 Level.max_pac++; 
				obj0 = new LevelObject(641, 183, 8, 759, 301, 1);
				obj0.Draw(R.drawable.opian1);
				obj0.Post_pakost(R.drawable.opian2);		
				obj0.Pakost(10, 694, 170, 2);
				obj0.Look(R.drawable.lnot1, R.drawable.lnot1_en);
				obj0.Pakost_Look(R.drawable.lnot2, R.drawable.lnot2_en);
				// remove_obj is set false both here and on the threshold object, the two objects
				// that share id 10.
				obj0.remove_obj=false;
				Level.obj.add(obj0);
				Level.num_obj++;		

				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 633, 153, 3, R.drawable.mpian,prikol);
				put0.Action(R.drawable.s52, 33, 663, 159, 13, 1, 5);
				put0.Pakost_action(R.drawable.s55, 44, 651, 134, true,true,true);
				put01 = put0;
				put0.sound_action = new Sound(R.raw.na_score1,1);
				// The loop adds 12 more na_score1 entries with value 1, making 13 with the one
				// from the constructor.
				for (int yt = 1; yt < 13; yt++) {
	           put0.sound_action.addSound(R.raw.na_score1,1);
	              }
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
	            // Setting b lets the second ball block run on any later pass in which tochka2
	            // rolls 4.
	            b=true;
				Level.put.add(put0);
				Level.putev_tochek ++;

			if (maxP<=Level.max_pac) break;
 
			// A coin flip can force tochka2 to 4 while both the ball draw and tochka2 are still
			// live.
			if (tochkaB!=-1 && tochka2!=-1) {
				Random rnd15 = new Random(System.currentTimeMillis());
				chislo = rnd15.nextInt(2);
				if (chislo==1) tochka2=4;
			}
			// The ball block gives tel item 30 if no block has yet, and sumka item 11 only if room
			// is left, so it costs one or two increments: with maxP = 5 and max_pac = 3, the
			// telephone makes 4, 5 > 4 still holds and item 11 makes 5.
			if (tochka2==4 && tochkaB!=-1 && tochka2!=-1) {
				tochkaB=-1; tochka2=-1;
				if (telef==false) {
						telef=true;
					tel.Draw(R.drawable.osot1);
					tel.Post_Search(R.drawable.osot2);
					tel.Search(494, 170);
					tel.Predmet(30, R.drawable.trubka1, R.drawable.trubka2, R.drawable.trubka3, R.drawable.trubka4,R.drawable.trubka4_en);
					Level.max_pac++;
					}
				if (maxP>Level.max_pac) {
					sumka.Predmet(11, R.drawable.shar1, R.drawable.shar2, R.drawable.shar3, R.drawable.shar4,R.drawable.shar4_en);
					Level.max_pac++;
					}
				obj0 = new LevelObject(1251, 302, 8, 1291, 337, 0);
				// The last argument of Sprite2 is the index in Level.put of the most recently
				// added point, which in this block is the piano point just added.
				obj0.Sprite2(R.drawable.osmyach1, 18,1255, 193, 10,Level.putev_tochek-1);
				obj0.Pakost(11,  1227, 179, 2);
				obj0.Look(R.drawable.lmiach1, R.drawable.lmiach1_en);
				obj0.Draw(R.drawable.omyach1);
				obj0.Post_post_pakost(R.drawable.omyach2);
				obj0.Post_pakost(R.drawable.omyach2);
				obj0.Pakost_Look(R.drawable.lmiach2, R.drawable.lmiach2_en);
				Level.obj.add(obj0);
				Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 1171, 158, 0,R.drawable.mdeti,prikol);
				put0.Action(R.drawable.s53, 30, 1162, 198, 1, 4, 16);
				put0.Pakost_action(R.drawable.s56, 46, 1162, 198, false,true,true);
				put0.Post_pakost_action(R.drawable.s57, 42, 1174, 198, 1, 4, 16);
				// The ball point gets OnlyAction after its action, pac action and post-pac action
				// are set.
				put0.OnlyAction();
				put01 = put0;
	            put0.sound_action = new Sound(R.raw.na_footbl1,15);
	            put0.sound_action.addSound(R.raw.obj_kids_yee1,18);
	            put0.sound_pac_action = new Sound(R.raw.na_footbl1,18);
	            put0.sound_pac_action.addSound(R.raw.na_slip_fall1,19);
	            put0.sound_pac_action.addSound(R.raw.na_aaa_long2,21);
	            put0.sound_post_pac_action = new Sound(R.raw.give_take1,6);
	            put0.sound_post_pac_action.addSound(R.raw.na_bwlthrow1,23);
	            put0.sound_post_pac_action.addSound(R.raw.bowlboom1,28);
	            put0.sound_post_pac_action.addSound(R.raw.obj_kids_aaa1,36);
				// The kids' object is not added to Level.obj; dop_put at (1285, 500) reuses the
				// ball's index and hangs off put0 through DopTochka.
				obj0 = new LevelObject(1251, 302, 8, 1291, 337, 0);
				obj0.Draw(R.drawable.omyach1);
				dop_put = new Putevie_tochki(obj0, Level.num_obj - 1, 1285, 500, 0,R.drawable.mdeti,prikol);
				dop_put.Action(R.drawable.s54, 38, 1254, 188, 1, 4, 16);
				dop_put.sound_action = new Sound(R.raw.na_shout2,1);
				put0.DopTochka(dop_put);
				Level.put.add(put0);
				Level.putev_tochek ++;
				
			}
		 }
			
				if (maxP<=Level.max_pac) break;
					// A second copy of the ball block, gated by b instead of tochka3 == 0 in this
					// pass; both copies set tochkaB to -1, so the ball is placed at most once.
					// This copy does not assign put01.
					if (tochka2==4 && tochkaB!=-1 && b) {
						tochkaB=-1; tochka2=-1;
						
						if (telef==false) {
								telef=true;
							tel.Draw(R.drawable.osot1);
							tel.Post_Search(R.drawable.osot2);
							tel.Search(494, 170);
							tel.Predmet(30, R.drawable.trubka1, R.drawable.trubka2, R.drawable.trubka3, R.drawable.trubka4,R.drawable.trubka4_en);
							Level.max_pac++;
							}
						if (maxP>Level.max_pac) {
							sumka.Predmet(11, R.drawable.shar1, R.drawable.shar2, R.drawable.shar3, R.drawable.shar4,R.drawable.shar4_en);
							Level.max_pac++;
							}
						obj0 = new LevelObject(1251, 302, 8, 1291, 337, 0);
						// Here the Sprite2 index is whatever point was added to Level.put last,
						// which need not be the piano's.
						obj0.Sprite2(R.drawable.osmyach1, 18,1255, 193, 10,Level.putev_tochek-1);
						obj0.Pakost(11,  1227, 179, 2);
						obj0.Look(R.drawable.lmiach1, R.drawable.lmiach1_en);
						obj0.Draw(R.drawable.omyach1);
						obj0.Post_post_pakost(R.drawable.omyach2);
						obj0.Post_pakost(R.drawable.omyach2);
						obj0.Pakost_Look(R.drawable.lmiach2, R.drawable.lmiach2_en);
						Level.obj.add(obj0);
						Level.num_obj++;
						put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 1171, 158, 0,R.drawable.mdeti,prikol);
						put0.Action(R.drawable.s53, 30, 1162, 198, 1, 4, 16);
						put0.Pakost_action(R.drawable.s56, 46, 1162, 198, false,true,true);
						put0.Post_pakost_action(R.drawable.s57, 42, 1174, 198, 1, 4, 16);
						put0.OnlyAction();
						put0.sound_action = new Sound(R.raw.na_footbl1,15);
						put0.sound_action.addSound(R.raw.obj_kids_yee1,18);
						put0.sound_pac_action = new Sound(R.raw.na_footbl1,18);
			            put0.sound_pac_action.addSound(R.raw.na_slip_fall1,19);
			            put0.sound_pac_action.addSound(R.raw.na_aaa_long2,21);
			            put0.sound_post_pac_action = new Sound(R.raw.give_take1,6);
			            put0.sound_post_pac_action.addSound(R.raw.na_bwlthrow1,23);
			            put0.sound_post_pac_action.addSound(R.raw.bowlboom1,28);
			            put0.sound_post_pac_action.addSound(R.raw.obj_kids_aaa1,36);
						obj0 = new LevelObject(1251, 302, 8, 1291, 337, 0);
						obj0.Draw(R.drawable.omyach1);
						dop_put = new Putevie_tochki(obj0, Level.num_obj - 1, 1285, 500, 0,R.drawable.mdeti,prikol);
						dop_put.Action(R.drawable.s54, 38, 1254, 188, 1, 4, 16);
						dop_put.sound_action = new Sound(R.raw.na_shout2,1);
						put0.DopTochka(dop_put);
						Level.put.add(put0);
						Level.putev_tochek ++;
						
					}

			if (maxP<=Level.max_pac) break;
			// The bin shares tochkaB with the ball, so whichever runs first excludes the other;
			// each roll passes 4 times in 10.
			if (tochkaB < 4 && tochkaB!=-1) {
				tochkaB=-1;
				obj0 = new LevelObject(1322, 251, 8, 1348, 288, 0);
				Level.max_pac++;
				tumba.Predmet(22, R.drawable.kley1, R.drawable.kley2, R.drawable.kley3, R.drawable.kley4,R.drawable.kley4_en);
				obj0.Pakost(22, 1267, 179, 2);
				obj0.Look(R.drawable.lbin1, R.drawable.lbin1_en);
				obj0.Pakost_Look(R.drawable.lbin2, R.drawable.lbin2_en);
				obj0.Post_pakost(R.drawable.obin2);
				obj0.Post_post_pakost(R.drawable.obin3);
				obj0.Draw(R.drawable.obin1);
				Level.obj.add(obj0);
				Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 1226, 158, 0,R.drawable.mbin,prikol);
				put0.Action(R.drawable.s6, 73, 1241, 191, 3, 47, 51);
				put0.Pakost_action(R.drawable.s8, 95, 1242, 185, false,false,true);
				put0.Post_pakost_action(R.drawable.s_d, 28, 1253, 198, 1, 13, 14);
				put01 = put0;
	            put0.sound_action = new Sound(R.raw.na_peep1,2);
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
	            put0.sound_pac_action = new Sound(R.raw.na_peep1,2);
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
				Level.putev_tochek ++;

			}
			if (maxP<=Level.max_pac) break;
						
			// The mousetrap and the plasticine point are chained by a new Flag through FlagVverh
			// and FlagVniz.
			if (tochka4 < 3 && tochka4!=-1) {
				// мышеловка
				tochka4=-1;
				tumba.Predmet(12, R.drawable.mishlov1, R.drawable.mishlov2, R.drawable.mishlov3, R.drawable.mishlov4,R.drawable.mishlov4_en);
				Level.max_pac++;

				obj0 = new LevelObject(1187, 481, 8, 1201, 535, 3);
				obj0.Pakost(12, 1135, 452, 2);
				obj0.Look(R.drawable.lpoch1, R.drawable.lpoch1_en);
				obj0.Pakost_Look(R.drawable.lpoch2, R.drawable.lpoch2_en);
				obj0.Draw(R.drawable.opoch1);
				Level.obj.add(obj0);
				Level.num_obj++;				
				
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 1104, 435, 3, R.drawable.mpoch,prikol);
				put0.Action(R.drawable.s22, 67, 1105, 463, 1, 13, 60);
				put0.Pakost_action(R.drawable.s24, 44, 1081, 425, false,false,true);
				put01 = put0;
				put0.sound_action = new Sound(R.raw.obj_open1,2);
				put0.sound_action.addSound(R.raw.na_np_rustle1,8);	
				put0.sound_action.addSound(R.raw.na_use1,14);	
				put0.sound_action.addSound(R.raw.na_happygrunt1,24);	
				put0.sound_action.addSound(R.raw.na_singin1,32);	
				put0.sound_action.addSound(R.raw.obj_close1,65);
				put0.sound_pac_action = new Sound(R.raw.obj_open1,3);
				put0.sound_pac_action.addSound(R.raw.na_np_rustle1,9);	
				put0.sound_pac_action.addSound(R.raw.na_use1,15);	
				put0.sound_pac_action.addSound(R.raw.na_mouse_trap1,20);	
				put0.sound_pac_action.addSound(R.raw.na_aaa_long2,24);
				flag=new Flag();
				put0.FlagVverh(flag);
				Level.put.add(put0);
				Level.putev_tochek ++;
				
				// Пластилин для мышеловки
				obj0 = new LevelObject(94, 456, 1, 95, 457, 0);
				put0 = new Putevie_tochki(obj0, Level.num_obj-1, 117, 435, 0, R.drawable.mplast,prikol);
					 put0.Action(R.drawable.s23, 32, 92, 457, 1, 13, 30);
					 put0.sound_action = new Sound(R.raw.obj_open1,2);
					 put0.sound_action.addSound(R.raw.na_use1,8);
					 put0.sound_action.addSound(R.raw.na_use1,16);
					  put0.FlagVniz(flag);
					 Level.put.add(put0);
			 	     Level.putev_tochek ++;

			}
			if (maxP<=Level.max_pac) break;
			// The fridge item 13 goes to the fial object's Pakost, and a new Flag chains it to the
			// point at (202, 433), like the candy chain.
			if (tochka5 < 7 && tochka5!=-1) {
				tochka5=-1;
				// Холодильник
				holod.Predmet(13, R.drawable.chees1, R.drawable.chees2, R.drawable.chees3, R.drawable.chees4,R.drawable.chees4_en);
				Level.max_pac++;

				obj0 = new LevelObject(540, 440, 8, 650, 565, 6);
				obj0.Pakost(13, 540, 452, 2);
				obj0.Draw(R.drawable.ofial1);
				obj0.Post_pakost(R.drawable.fial2);
				obj0.Look(R.drawable.lfial1, R.drawable.lfial1_en);
				obj0.Pakost_Look(R.drawable.lfial2, R.drawable.lfial2_en);
					
				Level.obj.add(obj0);
				Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 569, 435, 13, R.drawable.mfial,prikol);
				put0.Action(R.drawable.s51, 31, 560, 441, 15, 29, 30);
				put0.Pakost_action(R.drawable.s58, 34, 541, 431, false,false,true);
				put01 = put0;
				put0.sound_action = new Sound(R.raw.na_sniff2,2);
				put0.sound_action.addSound(R.raw.na_sniff2,11);
				put0.sound_action.addSound(R.raw.na_sniff2,20);
				put0.sound_action.addSound(R.raw.na_happygrunt1,29);
				put0.sound_pac_action = new Sound(R.raw.na_sniff2,2);
				put0.sound_pac_action.addSound(R.raw.na_sniff2,11);
				put0.sound_pac_action.addSound(R.raw.na_aaa_bah2,19);
				flag=new Flag();
				put0.FlagVverh(flag);
				Level.put.add(put0);
				Level.putev_tochek ++;
				
				obj0 = new LevelObject(244, 487, 8, 292, 573, 3);
				put0 = new Putevie_tochki(obj0, Level.num_obj-1, 202, 433, 7, R.drawable.muni
	                      ,prikol); 
	  	  	            put0.Action(R.drawable.s_bl, 19, 213, 458, 2, 2, 16);
	  	  	            put0.sound_action = new Sound(R.raw.na_shock_bah1,3);
	  	  	            put0.sound_action.addSound(R.raw.na_puke1,6);
	  	  	            put0.sound_action.addSound(R.raw.na_shock_bah1,3);
	  	  	            put0.sound_action.addSound(R.raw.na_puke1,6);
		  	  	        put0.FlagVniz(flag);
		  	  	        Level.put.add(put0);
		  	  		    Level.putev_tochek ++;				
			}

		
			if (maxP<=Level.max_pac) break;


			/* Интерактивные объекты квартиры  */
			if (tochka6==0) {
				tochka6=-1;
				
				
				Level.max_pac++;
				if (Level.max_pac<maxP ) {
					tumba.Predmet(14, R.drawable.kley1, R.drawable.kley2, R.drawable.kley3, R.drawable.kley4,R.drawable.kley4_en);
				Level.max_pac++;
				}
				apteka.Predmet(15, R.drawable.vol1, R.drawable.vol2, R.drawable.vol3, R.drawable.vol4,R.drawable.vol4_en);
				obj0 = new LevelObject(194, 493, 8, 194, 493, 4);
				obj0.Draw(R.drawable.ovann21);
				obj0.Draw2(R.drawable.ovann11);
				Level.obj.add(obj0);
				// no and np record the shelf object's index and its point's index so both can be
				// appended again at the end of this block.
				int no=Level.num_obj;
				Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 172, 434, 9, R.drawable.mrak,prikol);
				put0.Action(R.drawable.s41, 8, 184, 446, 2, 0, 7);
				put0.sound_action = new Sound(R.raw.give_take2,3);
	            put0.sound_action.addSound(R.raw.give_take2,3);
				Level.put.add(put0);
				int np=Level.putev_tochek;
				Level.putev_tochek ++;
				
				obj0 = new LevelObject(193, 493, 8, 215, 522, 4);
				obj0.Post_pakost(R.drawable.okrem2);
				obj0.Pakost(14, 183, 451, 2);
				obj0.Look(R.drawable.lkrem1, R.drawable.lkrem1_en);
				obj0.Pakost_Look(R.drawable.lkrem2, R.drawable.lkrem2_en);
				Level.obj.add(obj0);
				Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 117, 435, 0, R.drawable.mrak,prikol);
				put0.Action(R.drawable.s43, 28, 117, 471, 3, 4, 11);
				put0.sound_action = new Sound(R.raw.na_shave1,4);
	            put0.sound_action.addSound(R.raw.na_shave1,4);
	            put0.sound_action.addSound(R.raw.na_shave1,4);
	            put0.sound_action.addSound(R.raw.na_aftershave1,15);
	            put0.sound_action.addSound(R.raw.na_aftershave2,19);
	            put0.Pakost_action(R.drawable.s48, 27, 116, 471, false,false,true);
	            put0.sound_pac_action = new Sound(R.raw.na_aftershave1,2);
	            put0.sound_pac_action.addSound(R.raw.na_aaa_hurt5,5);
	            
	            
	            
	            obj0 = new LevelObject(219, 493, 8, 245, 526, 4);
				obj0.Post_pakost(R.drawable.odez2);
				obj0.Pakost(15, 183, 451, 2);
				obj0.Look(R.drawable.ldez1, R.drawable.ldez1_en);
				obj0.Pakost_Look(R.drawable.ldez2, R.drawable.ldez2_en);
				Level.obj.add(obj0);
				Level.num_obj++;
				dop_put = new Putevie_tochki(obj0, Level.num_obj - 1, 117, 435, 0, R.drawable.mrak,prikol);
				// put01 takes the cream point, not dop_put; the dez point is attached to it below.
				put01 = put0;
				dop_put.Action(R.drawable.s45, 24, 121, 470, 10, 10, 11);
	            dop_put.sound_action = new Sound(R.raw.na_brush1,10);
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
	            dop_put.sound_action.addSound(R.raw.na_brush1,10);
	            dop_put.sound_action.addSound(R.raw.na_brush2,11);
	            dop_put.Pakost_action(R.drawable.s49, 51, 121, 470, false,false,true);
	            dop_put.sound_pac_action  = new Sound(R.raw.na_brush1,10);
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
	            put0.DopTochka(dop_put);
				Level.put.add(put0);
				Level.putev_tochek ++;
				

				
				// The same object and point references are appended again at the end of Level.obj
				// and Level.put, and both counters are raised, so each appears twice in its list.
				Level.obj.add(Level.obj.get(no));
				Level.num_obj++;
				Level.put.add(Level.put.get(np));
				Level.putev_tochek ++;

				if (maxP<=Level.max_pac) break;
			} else	if (tochka6==1) {
				tochka6=-1;
				b2=true;
				
				
				Level.max_pac++;
				if (Level.max_pac<maxP ) {
				tumba.Predmet(18, R.drawable.vak1, R.drawable.vak2, R.drawable.vak3, R.drawable.vak4,R.drawable.vak4_en);
				Level.max_pac++;
				}
				apteka.Predmet(16, R.drawable.vol1, R.drawable.vol2, R.drawable.vol3, R.drawable.vol4,R.drawable.vol4_en);
				obj0 = new LevelObject(121, 426, 7, 121, 426, 4);
				obj0.Draw(R.drawable.ovann);
				obj0 = new LevelObject(121, 500, 8, 241, 564, 4);
				obj0.Look(R.drawable.lvann11, R.drawable.lvann11_en);
				obj0.Draw(R.drawable.ovann1);
				// The first bathtub object takes Pakost id 100, which no container in this file is
				// given through Predmet.
				obj0.Pakost(100, 163, 451, 2);
				Level.obj.add(obj0);
				Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 152, 434, 9, R.drawable.mvann,prikol);
				put0.Action(R.drawable.s61, 8, 162, 448, 1, 4, 4);
				put0.sound_action = new Sound(R.raw.na_turn_wheel1,1);
				// This point goes both to Level.put and to Level.walk_peremena.
				put0.walk_peremena=true;
				Level.put.add(put0);
				Level.putev_tochek ++;

				Level.walk_peremena.add(put0);
				Level.peremena_tochek ++;
				
				// Not added to Level.obj, so its point reuses the first bathtub's index; it
				// carries ReturnObject and Predmet(17, ...), the item that the pudding's
				// Pakost(17, ...) uses.
				obj0 = new LevelObject(121, 500, 8, 241, 564, 4);
				obj0.Pakost(16, 163, 451, 2);
				obj0.ReturnObject(9, 163, 451, 2);
				obj0.Look(R.drawable.lvann21, R.drawable.lvann21_en);
				obj0.Pakost_Look(R.drawable.lvann2, R.drawable.lvann2_en);
				obj0.Predmet(17, R.drawable.but1, R.drawable.but2, R.drawable.but3, R.drawable.but4,R.drawable.but4_en);
				obj0.Sprite(R.drawable.osvann, 6, R.drawable.osvann, 6, 121,500);
				obj0.Draw(R.drawable.ovann1);
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 152, 434, 9, R.drawable.mvann,prikol);
				put0.Action(R.drawable.s62, 38, 122, 432, 1, 4, 16);
				put01 = put0;
				put0.Pakost_action(R.drawable.s67, 81, 122, 432, false,false,false);
				put0.sound_action = new Sound(R.raw.give_take1,3);
				put0.sound_action.addSound(R.raw.na_singin2,10);
				put0.sound_action.addSound(R.raw.na_singin1,30);
				put0.sound_pac_action = new Sound(R.raw.give_take1,3);
				put0.sound_pac_action.addSound(R.raw.na_singin1,10);
				put0.sound_pac_action.addSound(R.raw.na_huh1,48);
				put0.sound_pac_action.addSound(R.raw.na_aaa_hurt1,50);
				put0.walk_peremena=true;
				obj0 = new LevelObject(207, 467, 8, 247, 502, 4);
				obj0.Pakost(18, 198, 451, 2);
				obj0.Look(R.drawable.lpol1, R.drawable.lpol1_en);
				obj0.Pakost_Look(R.drawable.lpol2, R.drawable.lpol2_en);
				obj0.Draw(R.drawable.pol);
				obj0.Post_pakost(R.drawable.pol2);
				Level.obj.add(obj0);
				Level.num_obj++;
				dop_put = new Putevie_tochki(obj0, Level.num_obj - 1, 152, 434, 9, R.drawable.mvann,prikol);
				dop_put.Action(R.drawable.s66, 43, 122, 420, 1, 2, 40);
				dop_put.Pakost_action(R.drawable.s68, 70, 122, 420, false,false,false);
				dop_put.sound_pac_action = new Sound(R.raw.na_desperate1,29);
				dop_put.walk_peremena=true;
				put0.DopTochka(dop_put);
				// This second bathtub point, with its dop_put, is added only to
				// Level.walk_peremena, not to Level.put.
				Level.walk_peremena.add(put0);
				Level.peremena_tochek ++;
				
            
			}
			if (maxP<=Level.max_pac) break;
			// The walk-point branches (microwave, toilet paper, threshold, soap) wait until put holds
			// a point, since the neighbour reaches walk_put only while walking his route.
			if (tochkaMIC < 10 && tochkaMIC!=-1 && Level.putev_tochek>0) {
				// Микроволновка
				tochkaMIC=-1;
				// The microwave item 19 from holod matches the Pakost(19, ...) below; the point
				// gets Podhod and goes to Level.walk_put.
				holod.Predmet(19, R.drawable.yay1, R.drawable.yay2, R.drawable.yay3, R.drawable.yay4,R.drawable.yay4_en);
				Level.max_pac++;
				obj0 = new LevelObject(876, 204, 8, 937, 227, 4);
				obj0.Pakost(19, 885, 174, 2);
				obj0.Post_pakost(R.drawable.omicro2);
				obj0.Draw(R.drawable.omicro1);
				obj0.Look(R.drawable.lmicro1, R.drawable.lmicro1_en);
				obj0.Pakost_Look(R.drawable.lmicro2, R.drawable.lmicro2_en);
				Level.obj.add(obj0);
				Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 874, 157, 8,R.drawable.mzl,prikol);
				put01 = put0;
				put0.Podhod(R.drawable.s_u1,R.drawable.s_u2,20,858, 194,true,true);
				Level.walk_put.add(put0);
				Level.walk_tochek ++;
			}
			if (maxP<=Level.max_pac) break;
			
			if (tochkaU < 12 && tochkaU!=-1 && Level.putev_tochek>0) {
				tochkaU=-1;
				bumaga.Post_Search(R.drawable.obum2);
				bumaga.Post_pakost(R.drawable.obum2);
				// bumaga's Draw changes from obum2, set before the loop, to obum1 when it is given
				// item 20 for the toilet object's Pakost(20, ...).
				bumaga.Draw(R.drawable.obum1);
				bumaga.Predmet(20, R.drawable.bumaga1, R.drawable.bumaga2, R.drawable.bumaga3, R.drawable.bumaga4,R.drawable.bumaga4_en);
				Level.max_pac++;

				obj0 = new LevelObject(244, 487, 8, 292, 573, 3);
				obj0.Pakost(20,  238, 451, 2);
				obj0.Post_pakost(R.drawable.ouni2);
				obj0.Draw(R.drawable.ouni1);
				obj0.Look(R.drawable.luni1,R.drawable.luni1_en);
				obj0.Pakost_Look(R.drawable.luni2,R.drawable.luni2_en);
				Level.obj.add(obj0);
				Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 202, 433, 7,R.drawable.mzl,prikol);
				put0.Podhod(R.drawable.s_u1,R.drawable.s_u2,20,186, 471,true,true);
				put01 = put0;
				Level.walk_put.add(put0);
				Level.walk_tochek ++;
			}
			
			if (maxP<=Level.max_pac) break;
			// Passes 14 times in 30; the flom check keeps tumba from getting item 10 twice if the
			// piano block already gave it.
			if (tochkaK < 14 && tochkaK!=-1 && Level.putev_tochek>0) {
				tochkaK=-1;
				if (flom==false) tumba.Predmet(10, R.drawable.flom1, R.drawable.flom2, R.drawable.flom3, R.drawable.flom4,R.drawable.flom4_en);
				flom=true;
				 Level.max_pac++;
				obj0 = new LevelObject(745, 424, 8, 811, 491, 4);
				obj0.Pakost(10, 750, 452, 2);
				obj0.Draw(R.drawable.opor1);
				obj0.Post_pakost(R.drawable.opor2);
				obj0.Look(R.drawable.lpor1, R.drawable.lpor1_en);
				obj0.Pakost_Look(R.drawable.lpor2, R.drawable.lpor2_en);
				obj0.remove_obj=false;
					
				Level.obj.add(obj0);
				Level.num_obj++;
				put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 719, 435, 9, R.drawable.mzl,prikol);
				put01 = put0;
				put0.Podhod(R.drawable.s_u1,R.drawable.s_u2,20,703, 473,true,true);
				Level.walk_put.add(put0);
				Level.walk_tochek ++;
			}
			if (maxP<=Level.max_pac) break;
			// milo's item 21 serves two floor objects that both carry Pakost 21, so one increment
			// covers two walk points.
			if (tochkaM < 9 && tochkaM!=-1 && Level.putev_tochek>0) {
				tochkaM=-1;
				milo.Post_Search(R.drawable.omilo2);
				milo.Draw(R.drawable.omilo1);
				milo.Predmet(21, R.drawable.milo1, R.drawable.milo2, R.drawable.milo3, R.drawable.milo4,R.drawable.milo4_en);
				Level.max_pac++;


				 // Each floor object is added to Level.obj and gets its own Podhod walk point; the
				 // first passes 0 as its second resource.
				 obj0 = new LevelObject(142, 569, 2, 311, 623, 0);
					obj0.Pakost(21, 204, 456, 2);
					obj0.Draw(R.drawable.pol11);
					obj0.Post_pakost(R.drawable.pol12);
					Level.obj.add(obj0);
					Level.num_obj++;
					put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 195, 440, 0, R.drawable.mzl,prikol);
					put01 = put0;
					put0.Podhod(R.drawable.s32,0,23, 195, 455,true,true);
					Level.walk_put.add(put0);
					Level.walk_tochek ++;

				 obj0 = new LevelObject(898, 290, 2, 1293, 343, 0);
					obj0.Pakost(21, 930, 174, 2);
					obj0.Draw(R.drawable.milo21);
					obj0.Post_pakost(R.drawable.milo22);
					Level.obj.add(obj0);
					Level.num_obj++;
					put0 = new Putevie_tochki(obj0, Level.num_obj - 1, 931, 168, 0, R.drawable.mzl,prikol);
					put01 = put0;
					put0.Podhod(R.drawable.s33,R.drawable.s34,24,891, 178,true,true);
					Level.walk_put.add(put0);
					Level.walk_tochek ++;
					
					 
			}
			if (maxP<=Level.max_pac) break;
			if (maxP<=Level.max_pac) break;
			
			// Телефон
			Random rnd15 = new Random(System.currentTimeMillis() + 93);
			int ttel = rnd15.nextInt(10);
			
			// This path adds the item and an increment but no point or object of its own.
			if (telef==false && ttel==2) {
					telef=true;
				tel.Draw(R.drawable.osot1);
				tel.Post_Search(R.drawable.osot2);
				tel.Search(494, 170);
				tel.Predmet(30, R.drawable.trubka1, R.drawable.trubka2, R.drawable.trubka3, R.drawable.trubka4,R.drawable.trubka4_en);
				Level.max_pac++;
				}
			if (maxP<=Level.max_pac) break;
			
			
			// Each draw still live is redrawn with a fresh clock seed; one already set to -1 stays
			// disabled for the rest of the loop.
			if (tochka1 != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 10);
				tochka1 = rnd16.nextInt(8);
			}
			if (tochka2 != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 7);
		   		tochka2 = rnd16.nextInt(10);
			}
			if (tochka3 != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 93);
				tochka3 = rnd16.nextInt(4);
			}
			if (tochka4 != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 14);
				tochka4 = rnd16.nextInt(8);
			}
			if (tochka5 != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 77);
				tochka5 = rnd16.nextInt(16);
			}
			if (tochka6 != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 19);
				tochka6 = rnd16.nextInt(6);
			}
			if (tochka7 != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 33);
				tochka7 = rnd16.nextInt(28);
			}
			if (tochkaK != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 47);
				tochkaK = rnd16.nextInt(30);
			}
			if (tochkaM != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 71);
				tochkaM = rnd16.nextInt(20);
			}
			if (tochkaU != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 101);
				tochkaU = rnd16.nextInt(26);
			}
			if (tochkaMIC != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 131);
				tochkaMIC = rnd16.nextInt(22);
			}
			if (tochkaTV != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 61);
				tochkaTV = rnd16.nextInt(32);
			}
			if (tochkaB != -1) {
				 Random rnd16 = new Random(System.currentTimeMillis() + 149);
				tochkaB = rnd16.nextInt(10);
			}
			// b2 is refreshed from the new tochka6 only while false, so once true it stays true.
			if (b2==false) {
				if (tochka6==1) b2=true; else b2=false;
			 }
			if (b1==false) {
			if (tochka2==4 && tochka3==0) b1=false; else b1=true;
		}
			
			// The pass counter is checked by the pause blocks and by the 700-pass limit below.
			i++;
			
			// Each Random is seeded from currentTimeMillis plus a fixed offset, so passes
			// finishing within the same millisecond reroll identical values; these
			// GameManager.sleep(1) calls at passes 100, 200, ..., 600 and 690 give the clock a
			// chance to advance. Only one of the checks can match in a given pass.
			try {
		        if (i==200) {
		            GameManager.sleep(1);
		    }

				}
			catch(InterruptedException e){
			e.printStackTrace();
			}
			
			try {
		        if (i==400) {
		            GameManager.sleep(1);
		    }

				}
			catch(InterruptedException e){
			e.printStackTrace();
			}
			
			try {
		        if (i==600) {
		            GameManager.sleep(1);
		    }

				}
			catch(InterruptedException e){
			e.printStackTrace();
			}
			
			try {
		        if (i==100) {
		            GameManager.sleep(1);
		    }

				}
			catch(InterruptedException e){
			e.printStackTrace();
			}
			
			try {
		        if (i==300) {
		            GameManager.sleep(1);
		    }

				}
			catch(InterruptedException e){
			e.printStackTrace();
			}
			
			try {
		        if (i==500) {
		            GameManager.sleep(1);
		    }

				}
			catch(InterruptedException e){
			e.printStackTrace();
			}
			
			try {
		        if (i==690) {
		            GameManager.sleep(1);
		    }

				}
			catch(InterruptedException e){
			e.printStackTrace();
			}
			

			// после 700 проходов расстановка прекращается
			if (i>700) break;


		}
			
 
		// When no chair variant ran, an okreslo2 object is drawn; like the other drawn-only
		// objects, it is not added to Level.obj.
		if (tochka1 != -1) {
		 obj0= new LevelObject(338, 200, 7, 339, 200, 4);
		obj0.Draw(R.drawable.okreslo2);
			}
		 	// These instance flags are reset only after the layout is finished.
		 	action=false;
	    	w_change=false;
	    	
	    	returnDoor=false;
	    	objects=false;
	        // Menu receives the count actually reached, which may be below the target if the
	        // 700-pass limit ended the loop; maxP is overwritten so the top-up below uses that
	        // real count.
	        Menu.Rpac=Level.max_pac;
	        Menu.max_pac=Menu.Rpac;
	       Rpack=Menu.max_pac;
		   maxP=Level.max_pac;
		   // недостающий до 100 прогресс добавляется последней точке
	       if (put01.progress_lvl*maxP+(maxP-1)*3<100) put01.progress_lvl=prikol+100-prikol*maxP-(maxP-1)*3; 	
	       int max_pac1=Menu.max_pac;
		
	
	}
	/**
	 * Returns 0 outside both bands, 100 or 200 for a band alone, 110, 120, 210 or 220 for a band
	 * plus a column, and 190 for the lower-right corner; all edges scale with GameManager.k and
	 * shift by the offsets, as in the constructor.
	 */
	public int lvl(float x, float y) {
        room0 = 0;
        // With k = 1 and zero offsets, y = 450 falls in the 384..624 band and gives 100, while y =
        // 200 falls in 104..344 and gives 200; the bounds are inclusive.
        if (y >= GameManager.y_sdvig + GameManager.k * 384 && y <= GameManager.y_sdvig + GameManager.k * 624)  room0 =  100;
	    else if (y >= GameManager.y_sdvig + GameManager.k * 104 && y <= GameManager.y_sdvig + GameManager.k * 344) room0 =  200;
	    else room0 =  0;
	    // In the lower band, x in 408..1200 adds 10 and x in 84..318 adds 20; in the upper band,
	    // 876..1351 adds 10 and 158..788 adds 20. An x in neither range leaves the bare band
	    // value, as with (350, 450), which returns 100.
	    if  (room0!=0) if (room0==100) {
	    	if (x>=GameManager.x_sdvig+GameManager.k*408 && x<=GameManager.x_sdvig+GameManager.k*1200) room0 +=10;
		    else if (x>=GameManager.x_sdvig+GameManager.k*84 && x<=GameManager.x_sdvig+GameManager.k*318) room0 +=20;
	    }
	    else if (room0==200) {
	    	if (x>=GameManager.x_sdvig+GameManager.k*876 && x<=GameManager.x_sdvig+GameManager.k*1351) room0 +=10;
		    else if (x>=GameManager.x_sdvig+GameManager.k*158 && x<=GameManager.x_sdvig+GameManager.k*788) room0 +=20;
	    }
	    // Overrides any earlier result and checks only y past the lower band's start and x past
	    // 1280: with k = 1, (1300, 450) first gives 100 because 1300 > 1200 and then 190, and
	    // (1300, 700) goes from 0 to 190 as well.
	    if (y>GameManager.y_sdvig+GameManager.k*384 && x>GameManager.x_sdvig+GameManager.k*1280) room0=190;
	    // The same value is also left in the field room0.
	    return room0;
	}
	
}
